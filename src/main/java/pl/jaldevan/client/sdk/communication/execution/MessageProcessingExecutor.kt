/*
 * Turns calls to process into a stream. Each message goes into a shared flow, and the processor's
 * transformFlow builds the output flow from it. Messages reach the output only while something is
 * collecting flow.
 */
package pl.jaldevan.client.sdk.communication.execution

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import pl.jaldevan.client.sdk.communication.processor.MessageProcessor

open class MessageProcessingExecutor<I, O : Any>(
    private val processingFlow: MessageProcessor<I, O>,
) : ProcessingExecutor<I, O> {
    private val mutableSharedFlow = MutableSharedFlow<I>()

    // Built once: incoming messages are passed through unchanged and nulls dropped before processing.
    override val flow: Flow<O> = processingFlow.transformFlow(
        object : Flow<I> {
            override suspend fun collect(collector: FlowCollector<I>) =
                mutableSharedFlow.collect { collector.emit(it) }
        }.filterNotNull(),
    )

    /**
     * The shared flow has no replay and no buffer. Emit suspends until every current collector has
     * the message, and with no collector the message is lost.
     */
    override suspend fun process(message: I) = mutableSharedFlow.emit(message)
}
