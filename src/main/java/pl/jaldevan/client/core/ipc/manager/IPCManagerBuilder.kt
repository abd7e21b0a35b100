/*
 * Singleton builder that collects a server holder, an event handler and a connection config, then
 * creates an IPCManagerImpl from them.
 */
package pl.jaldevan.client.core.ipc.manager

import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.ServerHolder
import pl.jaldevan.client.core.ipc.manager.connection.config.ConnectionConfig

object IPCManagerBuilder {
    private var serverHolder: ServerHolder = ServerHolder()
    /**
     * build throws UninitializedPropertyAccessException unless bindEventHandler and bindSDKConfig
     * were called first. The holder defaults to a fresh instance. Because this is an object, bound
     * values carry over to later builds.
     */
    private lateinit var eventHandler: EventHandler
    private lateinit var config: ConnectionConfig

    fun bindServerHolder(serverHolder: ServerHolder): IPCManagerBuilder =
        apply {
            this.serverHolder = serverHolder
        }

    fun bindEventHandler(eventHandler: EventHandler): IPCManagerBuilder =
        apply {
            this.eventHandler = eventHandler
        }

    fun bindSDKConfig(sdkConfiguration: SDKConfiguration): IPCManagerBuilder =
        apply {
            config = sdkConfiguration.connectionConfiguration
        }
    
    fun build(): IPCManager = IPCManagerImpl(serverHolder, config, eventHandler)
}
