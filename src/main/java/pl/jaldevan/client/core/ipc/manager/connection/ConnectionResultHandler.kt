package pl.jaldevan.client.core.ipc.manager.connection

import pl.jaldevan.app2app.INexoServer

/**
 * Receives every outcome of a service connection: the server, or why there is none.
 */
interface ConnectionResultHandler {
    /**
     * Success holds the bound server. Failure holds the exception saying why there is none.
     */
    fun handleResult(result: Result<INexoServer>)
}
