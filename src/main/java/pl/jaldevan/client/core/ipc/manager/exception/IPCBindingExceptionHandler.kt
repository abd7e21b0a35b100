/*
 * Coroutine exception handler for the binding work: a TimeoutCancellationException is logged as a
 * timeout and then calls onTimedOut, while any other exception is only logged with its message.
 */
package pl.jaldevan.client.core.ipc.manager.exception

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.TimeoutCancellationException
import pl.jaldevan.util.logger.Logger

/**
 * Exception handler for the whole binding process.
 */
internal class IPCBindingExceptionHandler(
    private val onTimedOut: () -> Unit,
) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is TimeoutCancellationException) {
            Logger.w("[IPC] Connection timed out")
            onTimedOut()
        } else {
            // Non-timeout errors stop here; onTimedOut is not called for them.
            Logger.w("[IPC] Error occurred: ${exception.message}")
        }
    }
}
