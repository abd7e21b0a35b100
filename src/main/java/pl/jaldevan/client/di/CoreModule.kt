/*
 * Registers the client's core singletons with Koin, so each type is built once on first request
 * and then shared. The single CommunicationChannels instance links them: BindChannels gets it
 * directly and MessageProcessingBus takes two of its internal flows.
 */
package pl.jaldevan.client.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.jaldevan.client.core.StartMessageProcessing
import pl.jaldevan.client.core.ipc.ClientStub
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.IPCCommunicator
import pl.jaldevan.client.core.messanger.MessageProcessingBus
import pl.jaldevan.client.sdk.CommunicationReceiver
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag
import pl.jaldevan.client.sdk.communication.CommunicationChannels
import pl.jaldevan.client.sdk.communication.execution.ReceivingExecutor
import pl.jaldevan.client.sdk.communication.execution.SendingExecutor
import pl.jaldevan.client.sdk.usecase.BindChannels
import pl.jaldevan.client.sdk.usecase.SendMessage
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.util.configuration.ProtocolConfiguration

val coreModule = module {
    single {
        // These are resolved by type, so SendMessage, both executors and EventHandler must be
        // registered in a loaded module before BindChannels is first requested.
        val channels = get<CommunicationChannels>()
        val handler = get<EventHandler>()
        val sendingExecutor = get<SendingExecutor>()
        val receivingExecutor = get<ReceivingExecutor>()
        val sendMessage = get<SendMessage>()
        BindChannels(
            channels,
            handler,
            sendMessage,
            sendingExecutor,
            receivingExecutor
        )
    }

    single {
        EventHandler(
            androidContext(),
            get()
        )
    }

    // Requests for ClientStub are served by a CommunicationReceiver.
    single<ClientStub> { CommunicationReceiver(get(), get()) }

    single {
        IPCCommunicator(
            androidContext(),
            get(),
            get(),
            get(),
        )
    }

    single { CommunicationChannels() }

    // The retailer configuration is picked out of the registered protocol configurations.
    single {
        // If the list holds no RetailerConfiguration, firstOrNull yields null and the cast to the
        // non-null type throws when this is first resolved.
        get<List<ProtocolConfiguration>>().firstOrNull { it is RetailerConfiguration } as RetailerConfiguration
    }

    single {
        // The !! makes creation throw if either tag has no internal flow.
        MessageProcessingBus(
            get<CommunicationChannels>().getInternalFlow(CommunicationChannelTag.MESSAGE_SENDING_CHANNEL)!!,
            get<CommunicationChannels>().getInternalFlow(CommunicationChannelTag.HEARTBEAT_SENDING_CHANNEL)!!
        )
    }

    single {
        StartMessageProcessing(
            get()
        )
    }
}
