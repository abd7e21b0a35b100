/*
 * A per-element collector checks each raw message's type, parses it with the raw reader, converts
 * the result with the domain converter and forwards the domain message downstream.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.FlowCollector
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.shared.message.RawMessage

internal class RawToDomainCollector(
    private val collector: FlowCollector<RetailerMessage>,
    private val domain: RawToDomain,
) : FlowCollector<RawMessage.Raw> {

    override suspend fun emit(value: RawMessage.Raw) {
        // Any other raw type throws IllegalArgumentException, which propagates out of the source
        // collection and stops it.
        require(value is RetailerRawMessageType.Raw) { "Message $value could not be handled" }
        val raw = domain.rawRetailerConverter.parse(value)
        val message = domain.domainRetailerConverter.convertRaw(raw)
        collector.emit(message)
    }
}
