/*
 * Pumps messages and state between the shared communication channels and their consumers, with one
 * long-lived collector per channel. invoke() starts five bindings. Received raw messages go to
 * outputMessageProcessor. Domain messages to send go to inputMessageProcessor, whose output flow
 * is handed to sendMessage. Heartbeats go straight to sendMessage, and foreground and event state
 * are wrapped as ObservableEvent for eventHandler. Each inner collector runs in its own scope
 * built with a shared exception handler; a failure cancels that scope, and the handler swaps in a
 * new scope and binds the channel again.
 */
package pl.jaldevan.client.sdk.usecase

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.app2app.model.state.IPCTransactionState
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag
import pl.jaldevan.client.sdk.communication.CommunicationChannels
import pl.jaldevan.client.sdk.communication.execution.ReceivingExecutor
import pl.jaldevan.client.sdk.communication.execution.SendingExecutor
import pl.jaldevan.client.sdk.communication.processor.ObservableEvent
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage
import pl.jaldevan.util.logger.Logger

internal class BindChannels(
    private val communicationChannels: CommunicationChannels,
    private val eventHandler: EventHandler,
    private val sendMessage: SendMessage,
    private val inputMessageProcessor: SendingExecutor,
    private val outputMessageProcessor: ReceivingExecutor,
) : CoroutineScope by CoroutineScope(Dispatchers.IO), AutoCloseable {

    /**
     * Binds each channel in its own coroutine, started undispatched so that every collector is
     * subscribed when this returns; calling this more than once starts duplicate collectors for
     * every channel.
     */
    operator fun invoke() {
        bindMessageOutputChannel()
        bindMessageInputChannel()
        bindForegroundStateChannel()
        bindEventStateChannel()
        bindHeartBeatChannel()
    }

    /**
     * Must stay above the scope properties, because property initializers run in declaration order
     * and those scopes read this handler when they are built.
     */
    private val coroutineExceptionsHandler =
        CoroutineExceptionHandler { context, exception ->
            coroutineExceptionLogger(context, exception)
        }

    private fun bindEventStateChannel(): Job {
        // A null public flow lets the coroutine finish at once. A non-null item that is not an
        // Event throws on the cast, which cancels eventStateChannel and leads to a rebind through
        // the handler.
        return eventStateChannel.launch(start = CoroutineStart.UNDISPATCHED) {
            communicationChannels.getPublicFlow<Any?>(CommunicationChannelTag.EVENT_STATE_CHANNEL)
                ?.filterNotNull()
                ?.map { ObservableEvent.ServerEvent(it as Event) }
                ?.collect(eventCollector)
        }
    }

    /**
     * These are vars so the handler can replace a failed scope. Each scope gets its own Job from
     * the CoroutineScope factory, so a failure in one channel does not cancel the others.
     */
    private var inputCollectionScope =
        CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)
    private var outputCollectionScope =
        CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)

    private var foregroundStateChannel =
        CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)
    private var eventStateChannel =
        CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)
    private var heartbeatChannel =
        CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)

    /**
     * The current scope objects: a scope recreated after a failure takes the old one's place.
     */
    private val scopes
        get() = listOf(
            inputCollectionScope,
            outputCollectionScope,
            foregroundStateChannel,
            eventStateChannel,
            heartbeatChannel
        )
    /**
     * The input and output bindings are tracked here, so their outer jobs can be cancelled before
     * that channel is rebound.
     */
    private val _jobs = mutableMapOf<CoroutineScope, Job>()

    private fun bindForegroundStateChannel(): Job {
        return foregroundStateChannel.launch(start = CoroutineStart.UNDISPATCHED) {
            communicationChannels.getInternalFlow<Any?>(
                CommunicationChannelTag.FOREGROUND_STATE_CHANNEL
            )
                ?.filterNotNull()
                ?.map { ObservableEvent.TransactionStateChanged(it as IPCTransactionState) }
                ?.collect(eventCollector)
        }
    }

    /**
     * Shared by the foreground and event bindings. handle runs on the collecting coroutine, so an
     * exception from it fails that channel's scope.
     */
    private val eventCollector =
        FlowCollector<ObservableEvent> { eventHandler.handle(it) }

    private fun bindMessageInputChannel(): Job {
        return launch(start = CoroutineStart.UNDISPATCHED) {
                // Started undispatched so the processor's output is already being collected before
                // the first domain message reaches process. It is launched on
                // inputCollectionScope, so it is not a child of the outer job.
                inputCollectionScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    inputMessageProcessor.flow.collect {
                        sendMessage(it)
                    }
                }

                // Null items are skipped. This outer collector lives in the class scope, which has
                // no exception handler, so only failures in the per-channel scopes reach
                // coroutineExceptionLogger.
                communicationChannels.getInternalFlow<DomainMessage?>(
                    CommunicationChannelTag.MESSAGE_SENDING_CHANNEL
                )?.collect {
                    if (it != null) {
                        inputMessageProcessor.process(it)
                    }
                }
            }.also {
                // Recorded so a rebind can cancel the old sending-channel feeder and avoid two
                // feeders on the same flow.
                _jobs[inputCollectionScope] = it
            }
    }

    private fun bindHeartBeatChannel(): Job {
        return launch(start = CoroutineStart.UNDISPATCHED) {
            heartbeatChannel.launch(start = CoroutineStart.UNDISPATCHED) {
                communicationChannels.getInternalFlow<RawMessage.Raw?>(
                    CommunicationChannelTag.HEARTBEAT_SENDING_CHANNEL
                )
                    ?.collect {
                        // Logged for every item, including nulls, which are then not sent.
                        Logger.d("[ECR]: Heartbeat forwarded")
                        if (it != null) {
                            sendMessage(it)
                        }
                    }
            }
        }
    }

    private fun bindMessageOutputChannel(): Job {
        return launch(start = CoroutineStart.UNDISPATCHED) {
            outputCollectionScope.launch(start = CoroutineStart.UNDISPATCHED) {
                // The terminal collect() only drives the processor's flow and discards what it
                // emits.
                outputMessageProcessor.flow.collect()
            }
            communicationChannels.getInternalFlow<RawMessage.Raw?>(
                CommunicationChannelTag.MESSAGE_RECEIVING_CHANNEL
            )?.collect {
                if (it != null) {
                    outputMessageProcessor.process(it)
                }
            }
        }.also {
            _jobs[outputCollectionScope] = it
        }
    }

    // Replaces the first no longer active scope with a fresh one and binds its channel again.
    private fun coroutineExceptionLogger(context: CoroutineContext, exception: Throwable) {
        Logger.d("Transport channel exception: $exception")
        // The list order decides which scope is handled, and only one is rebuilt per call. For
        // example, if a non-IPCTransactionState item arrives on the foreground channel, the cast
        // fails and cancels foregroundStateChannel. If the two collection scopes are still active,
        // that scope is the first inactive one, and only the foreground channel is rebound.
        scopes.firstOrNull { !it.isActive }?.let {
            // Each branch compares against the field's current value, which is the same object the
            // scopes list just read.
            when (it) {
                inputCollectionScope -> {
                    // The old feeder runs in the class scope, like the output's outer job.
                    _jobs[inputCollectionScope]?.cancel()
                    // The field must be assigned before rebinding, because bindMessageInputChannel
                    // launches on whatever inputCollectionScope holds at that moment.
                    recreateCoroutineScope {
                        inputCollectionScope = it
                    }
                    bindMessageInputChannel()
                }
                outputCollectionScope -> {
                    _jobs[outputCollectionScope]?.cancel()
                    recreateCoroutineScope {
                        outputCollectionScope = it
                    }
                    bindMessageOutputChannel()
                }
                foregroundStateChannel -> {
                    recreateCoroutineScope {
                        foregroundStateChannel = it
                    }
                    bindForegroundStateChannel()
                }
                eventStateChannel -> {
                    recreateCoroutineScope {
                        eventStateChannel = it
                    }
                    bindEventStateChannel()
                }
                heartbeatChannel -> {
                    recreateCoroutineScope {
                        heartbeatChannel = it
                    }
                    bindHeartBeatChannel()
                }
                else -> {

                }
            }
        } ?: Logger.d("No matching scope found")
    }

    /**
     * The new scope carries the same handler, so a later failure in it is recovered in the same
     * way.
     */
    private fun recreateCoroutineScope(initBlock: (CoroutineScope) -> Unit) {
        initBlock.invoke(
            CoroutineScope(Dispatchers.IO + coroutineExceptionsHandler)
        )
    }

    override fun close() {
        // Cancelling the per-channel scopes stops the inner collectors, which are not children of
        // the outer jobs. cancel() then stops the outer collectors in the class scope, and
        // sendMessage is closed last.
        scopes.forEach { it.cancel() }
        cancel()
        sendMessage.close()
    }
}
