/*
 * Coroutine exception handler that, on API 26 and 27 only, passes each exception to the
 * uncaught-exception pre-handler returned by a static Thread method reached through reflection.
 * The lookup runs on first use and its result is cached in _preHandler, including null when the
 * method is missing, not public static, or the lookup throws.
 */
package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

  // Holds `this` until the lookup has run, then the found method or null
  @Volatile private var _preHandler: Any? = this

  private val preHandler: Method?
    get() {
      val current = _preHandler
      // Any value other than the sentinel, null included, is returned without repeating the
      // reflection.
      if (current !== this) return current as Method?
      return try {
        val preHandlerMethod = Thread::class.java.getDeclaredMethod(
            "getUncaughtExceptionPreHandler")
        if (Modifier.isPublic(preHandlerMethod.modifiers) && Modifier.isStatic(
                preHandlerMethod.modifiers)) {
          preHandlerMethod
        } else null
      } catch (_: Throwable) {
        null
      }.also { _preHandler = it }
    }

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (Build.VERSION.SDK_INT in 26..27) {
      val beforeHandler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
      beforeHandler?.uncaughtException(Thread.currentThread(), exception)
    }
  }
}
