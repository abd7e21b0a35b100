/*
 * Defines a Koin module that wires IPC communication: the IPC manager is built from configuration,
 * a server holder and an event handler, and message sending is backed by the processing bus.
 */
package pl.jaldevan.client.di

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.jaldevan.client.core.StartMessageProcessing
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.ServerHolder
import pl.jaldevan.client.core.ipc.manager.IPCManager
import pl.jaldevan.client.core.ipc.manager.IPCManagerBuilder
import pl.jaldevan.client.core.messanger.MessageProcessingBus
import pl.jaldevan.transport.shared.ClientMessageSendingProcessor

/**
 * With createdAtStart false, each single is created on first request rather than when Koin starts.
 */
public val aidlIPCCommunicationModule: Module = module(createdAtStart = false) {
    // SDKConfiguration, EventHandler and MessageProcessingBus are not defined here, so another
    // loaded module must supply them or this lookup fails.
    single<IPCManager> {
        IPCManagerBuilder.bindSDKConfig(get<SDKConfiguration>())
            .bindServerHolder(get<ServerHolder>())
            .bindEventHandler(get<EventHandler>())
            .build()
    }
    single<ServerHolder> { ServerHolder() }
    single<ClientMessageSendingProcessor> {
        StartMessageProcessing(get<MessageProcessingBus>())
    }
}
