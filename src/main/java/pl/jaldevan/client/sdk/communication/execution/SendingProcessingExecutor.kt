/*
 * Binds the generic executor to a domain-to-raw processor so it can be used as a SendingExecutor.
 * Its internal constructor allows construction only inside this module.
 */
package pl.jaldevan.client.sdk.communication.execution

import pl.jaldevan.client.sdk.communication.processor.MessageProcessor
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

class SendingProcessingExecutor internal constructor(
    processingFlow: MessageProcessor<DomainMessage, RawMessage.Raw>,
) : MessageProcessingExecutor<DomainMessage, RawMessage.Raw>(
    processingFlow = processingFlow,
),
    SendingExecutor
