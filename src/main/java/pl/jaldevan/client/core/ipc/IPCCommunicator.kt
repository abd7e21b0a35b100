/*
 * Sends raw string requests to the remote server, binding the client stub to it first when needed.
 * When no server is held, it binds the service and retries once. A server whose isClientBound call
 * throws is treated as dead and dropped from the shared holder. close releases both the client
 * binding and the service binding.
 */
package pl.jaldevan.client.core.ipc

import android.content.Context
import android.os.RemoteException
import pl.jaldevan.client.core.ipc.manager.IPCManager
import pl.jaldevan.util.logger.Logger

internal class IPCCommunicator(
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val ipcManager: IPCManager,
    private val clientStub: ClientStub,
) : AutoCloseable {

    fun invoke(rawStringRequest: String) {
        invoke(rawStringRequest, 0)
    }

    /**
     * recursion counts the attempts. With MAX_RETRY at 1, a first call with no server binds and
     * retries, because 0+1<=1. A retry that still finds no server stops, because 1+1>1, and the
     * request is not sent.
     */
    private fun invoke(rawStringRequest: String, recursion: Int = 0) {
        Logger.d("Send data: $rawStringRequest")

        // Any throwable from the remote call, such as a DeadObjectException, marks the cached
        // binder as stale. Clearing it sends this call down the rebind path below.
        ifServerDead { serverHolder.clear() }

        serverHolder.get()
            ?.let {
                if (!isClientBound()) {
                    it.bindClient(clientStub)
                }
                it.onMessageReceived(rawStringRequest)
            } ?: {
                // No server available: bind the service and retry once
                ipcManager.bindService(context)?.let { serverHolder.bindServer(it) }
                if (recursion + 1 <= MAX_RETRY) {
                    invoke(rawStringRequest, recursion + 1)
                }
            }.invoke()
    }

    private fun ifServerDead(doAction: (Throwable) -> Unit): Result<Boolean?> =
        runCatching { serverHolder.get()?.isClientBound(clientStub) }
            .onFailure { doAction(it) }

    private fun isClientBound(): Boolean =
        runCatching { serverHolder.get()?.isClientBound(clientStub) ?: false }
            .onFailure { Logger.d("Client's process is absent: ${it.message}") }
            .getOrDefault(false)

    /**
     * Order matters: the client is unbound through the server before the service connection is
     * dropped and the holder cleared, which happens also when the server is dead.
     */
    @Throws(RemoteException::class)
    override fun close() {
        try {
            serverHolder.get()?.unbindClient(clientStub)
        } finally {
            ipcManager.unbindService(context)
            serverHolder.clear()
        }
    }

    companion object {
        private const val MAX_RETRY = 1
    }
}
