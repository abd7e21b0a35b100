/*
 * Manages the service connection to the server. bindService connects through Connect with a
 * timeout and a result handler, and a successful result stores the binder in the shared holder. A
 * DeadObjectException or IPCNullBindingException starts a reconnect through Reconnect unless one
 * is already active. The context is held weakly so that later handlers can unbind without
 * retaining it.
 */
package pl.jaldevan.client.core.ipc.manager

import android.content.Context
import android.content.Intent
import android.os.DeadObjectException
import pl.jaldevan.app2app.INexoServer
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.ServerHolder
import pl.jaldevan.client.core.ipc.manager.connection.ConnectionResultHandler
import pl.jaldevan.client.core.ipc.manager.connection.config.ConnectionConfig
import pl.jaldevan.client.core.ipc.manager.exception.IPCBindingExceptionHandler
import pl.jaldevan.client.core.ipc.manager.exception.IPCNullBindingException
import pl.jaldevan.client.core.ipc.manager.usecase.Connect
import pl.jaldevan.client.core.ipc.manager.usecase.Reconnect
import pl.jaldevan.util.logger.Logger
import java.lang.ref.WeakReference

class IPCManagerImpl(
    private val serverHolder: ServerHolder,
    private val config: ConnectionConfig,
    eventHandler: EventHandler,
) : IPCManager {

    private val connect = Connect(config, eventHandler)
    private val reconnect = Reconnect(connect, serverHolder)
    /**
     * The lambda reads contextRef only when it is invoked, not at construction. It unbinds the
     * service and then cancels the pending connection.
     */
    private val exceptionHandler = IPCBindingExceptionHandler {
        contextRef.get()?.let { unbindService(it) }
        connect.connection?.cancel()
    }
    private var contextRef = WeakReference<Context>(null)

    override fun bindService(context: Context): INexoServer? {
        Logger.d("[IPC] Trying to bind server")
        contextRef = WeakReference(context)
        return connect(
            timeOutMillis = config.timeOutMillis,
            context = context,
            resultHandler = connectionResultHandler,
            exceptionHandler = exceptionHandler
        )
    }

    private val connectionResultHandler = object : ConnectionResultHandler {
        override fun handleResult(result: Result<INexoServer>) {
            if (result.isSuccess) {
                serverHolder.bindServer(result.getOrNull())
                Logger.d("[IPC] Service connected")
            } else {
                Logger.d("[IPC] Connection Info: ${result.exceptionOrNull()?.message}")
                // Prevents a second reconnection from starting while one is running. Other failure
                // types are only logged.
                if (reconnect.isActive().not()) {
                    when (result.exceptionOrNull()) {
                        is DeadObjectException,
                        is IPCNullBindingException -> reconnect()

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Tears the connection down first by unbinding and stopping the server's service, found by
     * action and package, so that Reconnect starts against a fresh service. It does nothing if the
     * context has been collected.
     */
    private fun reconnect() {
        contextRef.get()?.let {
            unbindService(it)
            it.stopService(
                Intent(config.serviceBindingAction).setPackage(
                    config.packageName,
                )
            )
            Logger.d("[IPC] Reconnection")
            reconnect(
                context = it,
                config = config,
                exceptionHandler = exceptionHandler,
                connectionResultHandler = connectionResultHandler
            )
        }
    }

    override fun unbindService(context: Context) {
        Logger.w("[IPC] Disconnecting")
        // Any exception is swallowed. Once a step throws, the steps after it are not run.
        runCatching {
            connect.connection?.let { context.unbindService(it) }
            connect.connection?.cancel()
            serverHolder.bindServer(null)
        }
    }
}
