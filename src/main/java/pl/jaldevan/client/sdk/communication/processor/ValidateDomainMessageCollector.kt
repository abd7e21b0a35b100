/*
 * Validates each incoming message and passes the result to the downstream collector, with null for
 * rejected ones.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.FlowCollector
import pl.jaldevan.transport.shared.message.DomainMessage

internal class ValidateDomainMessageCollector(
    private val collector: FlowCollector<DomainMessage?>,
    private val receiver: ValidateDomainMessage,
) : FlowCollector<DomainMessage> {

    override suspend fun emit(value: DomainMessage) {
        collector.emit(receiver.validateMessage(value))
    }
}
