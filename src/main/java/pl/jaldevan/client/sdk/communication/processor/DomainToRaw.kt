/*
 * Turns each domain message into a raw message, one output for each input. The retailer converter
 * converts the message first, and the raw writer then writes the converted value.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.conversion.contract.RetailerRawDomainConverter
import pl.jaldevan.retailer.conversion.contract.RetailerRawWriter
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.shared.message.DomainMessage

class DomainToRaw(
    private val rawToDomainConverter: RetailerRawDomainConverter,
    private val rawWriter: RetailerRawWriter,
) : DomainToRawMessageProcessor {
    override fun transformFlow(flow: Flow<DomainMessage>): Flow<RetailerRawMessageType.Raw> = flow.map {
        // Every input must be a RetailerMessage. Any other DomainMessage makes the cast throw
        // ClassCastException, which fails the collecting flow.
        rawWriter.write(rawToDomainConverter.convertDomain(it as RetailerMessage))
    }
}
