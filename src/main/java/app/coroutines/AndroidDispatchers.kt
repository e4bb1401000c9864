/*
 * Provides a main-thread coroutine dispatcher built on an asynchronous Handler, or null if
 * creating it throws. createHandler picks the Handler by API level: on API 28 and up, the
 * createAsync factory reached through reflection. Below that, a (Looper, Callback, boolean)
 * constructor found by reflection, or a plain synchronous Handler when that constructor is
 * missing.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val mainDispatcher: HandlerDispatcher? = try {
  Looper.getMainLooper().createHandler(true).asCoroutineDispatcher()
} catch (t: Throwable) {
  null
}

/** like [Handler.createAsync] but available on older APIs */
fun Looper.createHandler(async: Boolean): Handler {
  if (!async) return Handler(this)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, this) as Handler
  }
  val constructor: Constructor<Handler> = try {
    Handler::class.java.getDeclaredConstructor(Looper::class.java,
        Handler.Callback::class.java,
        java.lang.Boolean.TYPE)
  } catch (noSuchMethod: NoSuchMethodException) {
    return Handler(this)
  }
  return constructor.newInstance(this, null, true)
}
