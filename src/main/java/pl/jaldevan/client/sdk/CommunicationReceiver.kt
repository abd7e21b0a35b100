/*
 * Receives callbacks through ClientStub and republishes each usable payload on a shared flow from
 * CommunicationChannels, chosen by a channel tag. Each callback only launches a coroutine and
 * returns. The coroutine builds a tag-value pair and passes it to emitToChannel, and one shared
 * handler logs any failure.
 */
package pl.jaldevan.client.sdk

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.app2app.model.state.IPCTransactionState
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.core.ipc.ClientStub
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag
import pl.jaldevan.client.sdk.communication.CommunicationChannels
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.util.logger.Logger

/**
 * The scope uses the IO dispatcher and is never cancelled here. Separate launches may run on
 * different threads, so emissions need not keep call order.
 */
internal class CommunicationReceiver(
    configuration: SDKConfiguration,
    private val channels: CommunicationChannels
) : ClientStub(configuration), CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Exceptions thrown in launched coroutines end here and are logged with their context, not
     * rethrown.
     */
    private val exceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d("Exception on: $context")
            exception.printStackTrace()
        }
    }

    override fun onMessage(message: String?) {
        launch(exceptionHandler) {
            message?.let { RetailerRawMessageType.Raw(it) }
                ?.let { CommunicationChannelTag.MESSAGE_RECEIVING_CHANNEL to it }
                ?.let { emitToChannel(it.second, it.first) }
        }
    }

    override fun requestForegroundState(state: IPCTransactionState?) {
        launch(exceptionHandler) {
            state?.toTransactionState()?.let { CommunicationChannelTag.FOREGROUND_STATE_CHANNEL to it }
                ?.let { emitToChannel(it.second, it.first) }
        }
    }

    /**
     * No null check is made, so whatever Event.fromValue returns is emitted.
     */
    override fun notifyEvent(event: Int) {
        launch(exceptionHandler) {
            Event.fromValue(event)
                .let { CommunicationChannelTag.EVENT_STATE_CHANNEL to it }
                .let { emitToChannel(it.second, it.first) }
        }
    }

    /**
     * A missing tag, or a flow that isn't mutable, emits nothing. Emitting on a default flow
     * suspends until current subscribers take the value, and it drops the value when there are
     * none.
     */
    private suspend fun <Type> emitToChannel(
        value: Type,
        channelTag: CommunicationChannelTag
    ) {
        channels.getInternalFlow<Type>(channelTag)?.emit(value)
    }
}
