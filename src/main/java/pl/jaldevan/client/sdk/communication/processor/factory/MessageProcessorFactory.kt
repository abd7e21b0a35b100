/*
 * Creates processors wired to the raw reader, the raw writer and the converter of the retailer
 * protocol's contract, and each create call returns a new instance.
 */
package pl.jaldevan.client.sdk.communication.processor.factory

import pl.jaldevan.client.sdk.communication.processor.AnalyzeDomainMessage
import pl.jaldevan.client.sdk.communication.processor.DomainToRaw
import pl.jaldevan.client.sdk.communication.processor.RawToDomain
import pl.jaldevan.retailer.RetailerProtocol
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.Interceptor

class MessageProcessorFactory(
    private val protocol: RetailerProtocol
) {
    fun createRawToDomain(): RawToDomain = RawToDomain(
        protocol.contract.rawReader,
        protocol.contract.rawToDomainConverter
    )

    /**
     * The analyzer depends only on the given interceptor, not on the protocol.
     */
    fun createAnalyzer(interceptor: Interceptor<DomainMessage>) = AnalyzeDomainMessage(interceptor)

    /**
     * Takes the same rawToDomainConverter that createRawToDomain uses.
     */
    fun createDomainToRaw(): DomainToRaw = DomainToRaw(
        protocol.contract.rawToDomainConverter,
        protocol.contract.rawWriter
    )
}
