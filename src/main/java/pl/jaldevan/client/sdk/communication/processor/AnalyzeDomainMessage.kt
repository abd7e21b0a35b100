/*
 * Passes each domain message through an interceptor and emits the interceptor's successful result.
 * When the result is a failure, the message is logged and dropped from the flow.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.Interceptor
import pl.jaldevan.util.logger.Logger

class AnalyzeDomainMessage(
    private val interceptor: Interceptor<DomainMessage>,
) : AnalyzeMessageProcessor {
    override fun transformFlow(flow: Flow<DomainMessage>): Flow<DomainMessage> = flow.map { message ->
        val result = interceptor.intercept(message)
        if (result.exceptionOrNull() != null) {
            Logger.w("Message $message is wasn't let for further transportation")
        }
        // A failure gives null here, and filterNotNull below removes it.
        result.getOrNull()
    }
        .filterNotNull()
}
