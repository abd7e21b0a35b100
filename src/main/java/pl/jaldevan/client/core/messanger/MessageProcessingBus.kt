/*
 * Sends outgoing traffic through two caller-supplied shared flows, one for heartbeats and one for
 * domain messages, so each has its own collectors.
 */
package pl.jaldevan.client.core.messanger

import kotlinx.coroutines.flow.MutableSharedFlow
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

public class MessageProcessingBus(
    private val messageProcessor: MutableSharedFlow<DomainMessage>,
    private val heartbeatProcessor: MutableSharedFlow<RawMessage.Raw>
) {
    public suspend fun sendHeartBeat(value: String) {
        // The heartbeat string is wrapped as a raw message first, and emit may suspend when the
        // flow's buffer is full.
        heartbeatProcessor.emit(RetailerRawMessageType.Raw(value))
    }

    public suspend fun sendMessage(message: DomainMessage) {
        messageProcessor.emit(message)
    }
}
