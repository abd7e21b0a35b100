/*
 * Implements the client side of the INexoClient binder. The application name and package come from
 * the SDK configuration, and the version is a fixed string. The legacy foreground request forwards
 * to the state-based request with an idle state. Message, event and foreground-state handling are
 * left abstract for subclasses.
 */
package pl.jaldevan.client.core.ipc

import pl.jaldevan.app2app.INexoClient
import pl.jaldevan.app2app.model.state.IPCTransactionState
import pl.jaldevan.app2app.model.state.IdleTransactionState
import pl.jaldevan.client.core.configuration.SDKConfiguration

abstract class ClientStub(
    private val configuration: SDKConfiguration,
) : INexoClient.Stub() {

    override fun getApplicationName(): String {
        return configuration.clientApplicationInfo.applicationName
    }

    override fun getPackage(): String {
        return configuration.clientApplicationInfo.applicationPackage
    }

    @Deprecated(
        message = "Deprecated since library version 0.0.3",
        replaceWith = ReplaceWith("requestForegroundState(IdleTransactionState())")
    )
    override fun requestForeground() {
        requestForegroundState(IdleTransactionState())
    }

    override fun getClientVersion(): String {
        return "0.0.4"
    }

    abstract override fun onMessage(message: String?)

    abstract override fun notifyEvent(event: Int)

    abstract override fun requestForegroundState(state: IPCTransactionState?)
}
