/*
 * Activity and fragment helpers. showPlayStoreReview requests and launches the Play review flow in
 * the activity's lifecycleScope, and logs the activity if either step fails. viewBindingRating
 * returns a delegate that caches the value from initialise. It registers itself as an observer on
 * each new view lifecycle owner, so it drops that value when the current view lifecycle is
 * destroyed.
 */
package fds.com.app_fds_core.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import concurrency.DispatcherProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Displays the in-app Play Store rate/review prompt, if available.
 */
fun FragmentActivity.showPlayStoreReview(): Job = lifecycleScope.launch(DispatcherProvider.dispatcher()) {
    val manager = ReviewManagerFactory.create(this@showPlayStoreReview)
    try {
        val reviewInfo = manager.requestReview()
        manager.launchReview(this@showPlayStoreReview, reviewInfo)
    } catch (e: Exception) {
        // Failures from requesting or launching the review are swallowed here; only the activity's
        // string form is logged.
        Logger.log("${this@showPlayStoreReview}")
    }
}

/**
 * Delegate responsible for creating and caching an instance of [initialise], destroying this
 * instance when the Fragment's view's lifecycle is destroyed.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
inline fun <T : Any> Fragment.viewBindingRating(
        crossinline initialise: () -> T?
): ReadOnlyProperty<Fragment, T?> = object : ReadOnlyProperty<Fragment, T?>, DefaultLifecycleObserver {

    private var value: T? = null
    private var owner: LifecycleOwner? = null

    init {
        viewLifecycleOwnerLiveData.observe(this@viewBindingRating, this::onViewLifecycleChanged)
    }

    private fun onViewLifecycleChanged(lifecycleOwner: LifecycleOwner) {
        // Detaching from the previous view owner keeps its destroy event from clearing a value
        // created for the newer view.
        owner?.lifecycle?.removeObserver(this)

        lifecycleOwner.lifecycle.addObserver(this)
        owner = lifecycleOwner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        value = null
    }

    override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
    ): T? = value ?: initialise().also { value = it }
}
