/*
 * Builds a receiving or sending executor around chains of four processors joined with + in the
 * order written. Incoming traffic goes raw-to-domain, then validation, then analysis. Outgoing
 * traffic goes validation, then analysis, then domain-to-raw. Every executor reuses the same four
 * injected processor instances.
 */
package pl.jaldevan.client.sdk.communication.processor.factory

import pl.jaldevan.client.sdk.communication.execution.ProcessingExecutor
import pl.jaldevan.client.sdk.communication.execution.ReceivingProcessingExecutor
import pl.jaldevan.client.sdk.communication.execution.SendingProcessingExecutor
import pl.jaldevan.client.sdk.communication.factory.MessageProcessingExecutorFactory
import pl.jaldevan.client.sdk.communication.factory.ProcessingExecutorBuildRequest
import pl.jaldevan.client.sdk.communication.processor.AnalyzeMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.DomainToRawMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.RawToDomainMessageProcessor
import pl.jaldevan.client.sdk.communication.processor.ValidatorMessageProcessor

class MessageProcessingExecutorFactoryImpl(
    private val domainToRaw: DomainToRawMessageProcessor,
    private val rawToDomain: RawToDomainMessageProcessor,
    private val analyzeDomainMessage: AnalyzeMessageProcessor,
    private val validatorDomainMessage: ValidatorMessageProcessor
) : MessageProcessingExecutorFactory {

    /**
     * Each call creates a new executor. Because this when has no else branch, a new request
     * subtype will not compile until it is handled here.
     */
    override fun <I, O> provideExecutor(request: ProcessingExecutorBuildRequest): ProcessingExecutor<I, O> {
        @Suppress("UNCHECKED_CAST")
        return when (request) {
            is ProcessingExecutorBuildRequest.ReceivingMessageProcessing -> ReceivingProcessingExecutor(
                rawToDomain + validatorDomainMessage + analyzeDomainMessage
            ) as ProcessingExecutor<I, O>

            is ProcessingExecutorBuildRequest.SendingMessageProcessing -> SendingProcessingExecutor(
                validatorDomainMessage + analyzeDomainMessage + domainToRaw
            ) as ProcessingExecutor<I, O>
        }
    }
}
