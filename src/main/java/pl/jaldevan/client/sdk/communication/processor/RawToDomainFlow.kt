package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.transport.shared.message.RawMessage

// Maps each raw message of the source flow to a retailer domain message.
internal class RawToDomainFlow(
    private val source: Flow<RawMessage.Raw>,
    private val domain: RawToDomain,
) : Flow<RetailerMessage> {

    /**
     * Each collection wraps its own collector, so the mapping runs once per collector and per
     * source message.
     */
    override suspend fun collect(collector: FlowCollector<RetailerMessage>) =
        source.collect(RawToDomainCollector(collector, domain))
}
