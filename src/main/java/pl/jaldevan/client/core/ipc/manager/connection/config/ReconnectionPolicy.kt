package pl.jaldevan.client.core.ipc.manager.connection.config

/**
 * RECONNECT holds its own timeout and retry count, separate from the connection timeout in
 * ConnectionConfig.
 */
sealed class ReconnectionPolicy {

    /**
     * Flag application to reconnect
     */
    class RECONNECT(val timeOutMillis: Long, val retries: Int) : ReconnectionPolicy()

    /**
     * Flag application to reset and not reconnect to App2App
     */
    object RESET : ReconnectionPolicy()
}
