/*
 * A stage that rewrites a whole message flow. With a + b, the output flow of a becomes the input
 * of b, giving one processor from a's input to b's output.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow

fun interface MessageProcessor<I, O : Any> {
    operator fun <NO : Any> plus(messageProcessor: MessageProcessor<O, NO>): MessageProcessor<I, NO> =
        object : MessageProcessor<I, NO> {
            override fun transformFlow(inputFlow: Flow<I>): Flow<NO> = this@MessageProcessor.transformFlow(inputFlow)
                .let { messageProcessor.transformFlow(it) }
        }

    fun transformFlow(flow: Flow<I>): Flow<O>
}
