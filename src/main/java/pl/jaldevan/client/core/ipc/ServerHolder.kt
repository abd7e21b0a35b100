/*
 * Mutable slot for the current server binder; null means no server is held.
 */
package pl.jaldevan.client.core.ipc

import pl.jaldevan.app2app.INexoServer

class ServerHolder(
    private var server: INexoServer? = null,
) {
    
    fun bindServer(server: INexoServer?) {
        this.server = server
    }

    fun clear() {
        server = null
    }

    fun get(): INexoServer? {
        return server
    }
}
