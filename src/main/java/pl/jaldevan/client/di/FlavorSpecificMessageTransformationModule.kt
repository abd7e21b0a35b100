/*
 * Wires the message transformation layer into Koin as singletons, with all three processors built
 * by one shared MessageProcessorFactory. Koin resolves definitions when they are first requested,
 * so their order in this block does not matter.
 */
package pl.jaldevan.client.di

import org.koin.dsl.module
import pl.jaldevan.client.core.Client
import pl.jaldevan.client.sdk.communication.factory.MessageProcessingExecutorFactory
import pl.jaldevan.client.sdk.communication.processor.AnalyzeMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.DomainToRawMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.RawToDomainMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.factory.MessageProcessingExecutorFactoryImpl
import pl.jaldevan.client.sdk.communication.processor.factory.MessageProcessorFactory
import pl.jaldevan.client.sdk.uscase.SendMessageImpl
import pl.jaldevan.client.sdk.usecase.SendMessage
import pl.jaldevan.retailer.retailerTransportModule

val flavorSpecificMessageTransformationModule = module {
    // Brings in the retailer transport definitions so the get() calls below can resolve them.
    includes(retailerTransportModule)

    // sdk
    single<SendMessage> { SendMessageImpl(get()) }

    // processors
    single<DomainToRawMessageProcessor> {
        get<MessageProcessorFactory>().createDomainToRaw()
    }

    single<AnalyzeMessageProcessor> {
        get<MessageProcessorFactory>().createAnalyzer(get())
    }

    single<RawToDomainMessageProcessor> {
        get<MessageProcessorFactory>().createRawToDomain()
    }

    single<MessageProcessingExecutorFactory> {
        // Each get() is matched to a definition by the constructor parameter's type. A type with
        // no definition fails when this singleton is first resolved.
        MessageProcessingExecutorFactoryImpl(
            get(), get(), get(), get()
        )
    }

    single { Client(get()) }

    single {
        MessageProcessorFactory(get())
    }
}
