/*
 * Binds to the server service named by ConnectionConfig and returns its interface, or null. invoke
 * runs a suspendCancellableCoroutine on a fresh single-thread dispatcher under a timeout. It
 * builds an IPCServiceConnection whose onDone passes every result to resultHandler and resumes the
 * coroutine with the first one, then calls bindService. The latest connection is kept in the
 * public connection field. LOST or DIED state changes become IPC_CONNECTION_LOST server events.
 */
package pl.jaldevan.client.core.ipc.manager.usecase

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.jaldevan.app2app.INexoServer
import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.manager.connection.ConnectionResultHandler
import pl.jaldevan.client.core.ipc.manager.connection.ConnectionStateListener
import pl.jaldevan.client.core.ipc.manager.connection.IPCServiceConnection
import pl.jaldevan.client.core.ipc.manager.connection.State
import pl.jaldevan.client.core.ipc.manager.connection.config.ConnectionConfig
import pl.jaldevan.client.sdk.communication.processor.ObservableEvent
import pl.jaldevan.util.logger.Logger

/**
 * Bind to Nexo server.
 */
internal class Connect(
    private val connectionConfig: ConnectionConfig,
    private val eventHandler: EventHandler,
) {

    private val connectionStateHandler: ConnectionStateListener =
        object : ConnectionStateListener {
            // IPCServiceConnection only reports LOST or DIED, so in practice each report raises
            // the event and the else branch only logs.
            override fun onStateChanged(state: State) { when (state) {
                State.LOST, State.DIED -> eventHandler.handle(ObservableEvent.ServerEvent(Event.IPC_CONNECTION_LOST()))
                else -> Logger.d("[IPC] Ignored state ${state.name}")
            } }
        }

    /**
     * Overwritten on every invoke, so it holds the connection of the most recent attempt.
     */
    var connection: IPCServiceConnection? = null

    operator fun invoke(
        timeOutMillis: Long,
        context: Context,
        resultHandler: ConnectionResultHandler,
        exceptionHandler: CoroutineExceptionHandler,
    ): INexoServer? {
        // Each attempt gets its own single-thread dispatcher, closed once the attempt has ended.
        val dispatcher = Util.singleThreadContext()
        return Util.doWithTimeout(
            coroutineContext = dispatcher,
            exceptionHandler = exceptionHandler,
            timeoutMillis = timeOutMillis,
        ) {
            suspendCancellableCoroutine { cont ->
                val intent: Intent = connectionConfig.createIntent()
                // Stored before bindService, so the field is set even if a callback runs
                // immediately.
                val connection = createConnection(cont, resultHandler).also {
                    this@Connect.connection = it
                }
                // BIND_AUTO_CREATE starts the service if it is not already running.
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            }
        }.also { dispatcher.close() }
    }

    private fun createConnection(
        cont: CancellableContinuation<INexoServer>,
        resultHandler: ConnectionResultHandler,
    ): IPCServiceConnection {
        return IPCServiceConnection(
            connectionStateListener = connectionStateHandler,
        ) { result ->
            resultHandler.handleResult(result)
            // A continuation may resume only once; later callbacks, such as a disconnect after
            // success, or ones after a timeout still reach resultHandler but skip resuming.
            if (cont.isActive) cont.resumeWith(result)
        }
    }

    private fun ConnectionConfig.createIntent(): Intent {
        // setPackage makes the intent explicit, which Android requires for bindService.
        return Intent(serviceBindingAction).setPackage(packageName)
    }
}
