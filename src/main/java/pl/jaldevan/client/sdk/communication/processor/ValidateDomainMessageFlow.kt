/*
 * Wraps a source of domain messages so that collecting it routes every element through a
 * validating collector, yielding nullable results for later filtering.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.jaldevan.transport.shared.message.DomainMessage

internal class ValidateDomainMessageFlow(
    private val source: Flow<DomainMessage>,
    private val validator: ValidateDomainMessage,
) : Flow<DomainMessage?> {

    override suspend fun collect(collector: FlowCollector<DomainMessage?>) =
        source.collect(ValidateDomainMessageCollector(collector, validator))
}
