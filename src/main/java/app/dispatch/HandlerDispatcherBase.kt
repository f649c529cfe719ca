/*
 * Sealed base for main coroutine dispatchers that also implement Delay.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay
