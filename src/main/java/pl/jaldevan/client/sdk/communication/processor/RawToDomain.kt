/*
 * Supplies a raw reader and a domain converter to a lazy flow wrapper that turns raw transport
 * messages into domain messages.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import pl.jaldevan.retailer.conversion.contract.RetailerRawDomainConverter
import pl.jaldevan.retailer.conversion.contract.RetailerRawReader
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

class RawToDomain(
    internal val rawRetailerConverter: RetailerRawReader,
    internal val domainRetailerConverter: RetailerRawDomainConverter,
) : RawToDomainMessageProcessor {

    /**
     * Nothing is converted until the returned flow is collected, and each collection collects the
     * source again.
     */
    override fun transformFlow(flow: Flow<RawMessage.Raw>): Flow<DomainMessage> = RawToDomainFlow(flow, this)
}
