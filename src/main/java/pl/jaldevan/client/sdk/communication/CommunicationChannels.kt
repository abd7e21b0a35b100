/*
 * Holds the five shared flows the SDK communicates through, exposed as a read-only map keyed by
 * channel tag. Writers fetch a flow as mutable through getInternalFlow and emit to it. Readers get
 * the same object, typed only as SharedFlow, through getPublicFlow.
 */
package pl.jaldevan.client.sdk.communication

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.app2app.model.state.IPCTransactionState
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag.EVENT_STATE_CHANNEL
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag.FOREGROUND_STATE_CHANNEL
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag.HEARTBEAT_SENDING_CHANNEL
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag.MESSAGE_RECEIVING_CHANNEL
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag.MESSAGE_SENDING_CHANNEL
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

/**
 * Default flows have no replay and no buffer. A value emitted while nobody collects is lost, and
 * an emitter waits for slow collectors.
 */
internal class CommunicationChannels(
    internalMessageSendingFlow: MutableSharedFlow<DomainMessage> = MutableSharedFlow(),
    internalMessageReceivingFlow: MutableSharedFlow<RawMessage.Raw> = MutableSharedFlow(),
    internalForegroundStateFlow: MutableSharedFlow<IPCTransactionState> = MutableSharedFlow(),
    internalEventStateFlow: MutableSharedFlow<Event> = MutableSharedFlow(),
    internalHeartbeatFlow: MutableSharedFlow<RawMessage.Raw> = MutableSharedFlow()
) : Map<CommunicationChannelTag, SharedFlow<Any>> by mapOf(
                MESSAGE_RECEIVING_CHANNEL to internalMessageReceivingFlow,
                MESSAGE_SENDING_CHANNEL to internalMessageSendingFlow,
                FOREGROUND_STATE_CHANNEL to internalForegroundStateFlow,
                EVENT_STATE_CHANNEL to internalEventStateFlow,
                HEARTBEAT_SENDING_CHANNEL to internalHeartbeatFlow
            ) {

    /**
     * Type is erased, so the cast checks only for MutableSharedFlow. A wrong Type surfaces later
     * as a ClassCastException where values are read.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <Type> getInternalFlow(tag: CommunicationChannelTag): MutableSharedFlow<Type>? =
        this[tag] as? MutableSharedFlow<Type>

    /**
     * This returns the same object as getInternalFlow, and null only for a tag absent from the
     * map.
     */
    @Suppress("UNCHECKED_CAST")
    fun <Type> getPublicFlow(tag: CommunicationChannelTag): SharedFlow<Type>? = this.get(tag) as? SharedFlow<Type>
}
