package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatches execution onto the main thread.
 */
@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay
