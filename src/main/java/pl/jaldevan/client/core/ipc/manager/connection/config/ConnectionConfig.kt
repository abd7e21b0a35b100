package pl.jaldevan.client.core.ipc.manager.connection.config

/**
 *  serviceBindingAction - the intent service binding action for establishing a connection with the Nexo
 *  packageName - the package name of the app 2 app server application
 *  timeOutMillis - connection timeout
 *  reconnectionPolicy - application specific policy on what to do in these cases below:
 *
 *  1. App 2 App server disconnection
 *  2. Null binding
 *  3. Binding died
 */
data class ConnectionConfig(
    val packageName: String,
    val serviceBindingAction: String,
    val timeOutMillis: Long,
    val reconnectionPolicy: ReconnectionPolicy,
)
