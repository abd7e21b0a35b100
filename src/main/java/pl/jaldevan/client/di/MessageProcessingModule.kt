/*
 * Declares a Koin module for message processing: the sending and receiving executors both come
 * from a MessageProcessingExecutorFactory that the Koin graph must supply, ValidateDomainMessage
 * serves as the ValidatorMessageProcessor, and a validator map is keyed by message class.
 */
package pl.jaldevan.client.di

import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.jaldevan.client.sdk.communication.execution.ReceivingExecutor
import pl.jaldevan.client.sdk.communication.execution.SendingExecutor
import pl.jaldevan.client.sdk.communication.factory.MessageProcessingExecutorFactory
import pl.jaldevan.client.sdk.communication.factory.ProcessingExecutorBuildRequest
import pl.jaldevan.client.sdk.communication.processor.ValidateDomainMessage
import pl.jaldevan.client.sdk.communication.processor.ValidatorMessageProcessor
import pl.jaldevan.retailer.analyze.validator.PaymentRequestValidator
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

val messageProcessingModule: Module =
    module {
        // As a singleton, the factory is called once and later lookups reuse that executor.
        single<SendingExecutor> {
            // The result is cast, so a factory returning another type fails with
            // ClassCastException on first resolution.
            get<MessageProcessingExecutorFactory>()
                .provideExecutor<DomainMessage, RawMessage.Raw>(ProcessingExecutorBuildRequest.SendingMessageProcessing) as SendingExecutor
        }
        // Same as sending, with the types swapped: raw messages in, domain messages out.
        single<ReceivingExecutor> {
            get<MessageProcessingExecutorFactory>()
                .provideExecutor<RawMessage.Raw, DomainMessage>(ProcessingExecutorBuildRequest.ReceivingMessageProcessing) as ReceivingExecutor
        }
        single<ValidatorMessageProcessor> {
            ValidateDomainMessage(
                get()
            )
        }

        // Validators keyed by the domain message type they check
        factory<Map<KClass<out DomainMessage>, DomainMessageValidator<out DomainMessage>>> {
            // As a factory, each lookup builds a new map and PaymentRequestValidator.
            mapOf(
                RetailerPaymentRequest::class to PaymentRequestValidator()
            )
        }
    }
