/*
 * Binds the generic executor to a raw-to-domain processor so it can be used as a
 * ReceivingExecutor. Its internal constructor allows construction only inside this module.
 */
package pl.jaldevan.client.sdk.communication.execution

import pl.jaldevan.client.sdk.communication.processor.MessageProcessor
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

class ReceivingProcessingExecutor internal constructor(
    processingFlow: MessageProcessor<RawMessage.Raw, DomainMessage>,
) : MessageProcessingExecutor<RawMessage.Raw, DomainMessage>(
    processingFlow = processingFlow,
),
    ReceivingExecutor
