/*
 * Routes each outgoing domain message to the processing bus, sending heartbeats by their raw
 * payload and all other messages unchanged.
 */
package pl.jaldevan.client.core

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pl.jaldevan.client.core.messanger.MessageProcessingBus
import pl.jaldevan.client.sdk.extension.HeartBeatFunctionalityChecker
import pl.jaldevan.retailer.BypassDomainMessage
import pl.jaldevan.transport.shared.ClientMessageSendingProcessor
import pl.jaldevan.transport.shared.message.DomainMessage

class StartMessageProcessing(
    private val messageProcessingBus: MessageProcessingBus
) : ClientMessageSendingProcessor, HeartBeatFunctionalityChecker {

    override suspend fun sendMessage(message: DomainMessage) {
        when {
            // The heartbeat send runs in a launched child coroutine, but coroutineScope still
            // waits for it before sendMessage returns.
            message.isHeartBeat() -> coroutineScope {
                launch { messageProcessingBus.sendHeartBeat((message as BypassDomainMessage).unknownRawMessage) }
            }
            else -> messageProcessingBus.sendMessage(message)
        }
    }
}
