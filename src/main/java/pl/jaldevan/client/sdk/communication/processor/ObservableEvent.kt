/*
 * Sealed set of two events: one wraps an Event, the other carries an IPCTransactionState. A when
 * over it needs only these two branches.
 */
package pl.jaldevan.client.sdk.communication.processor

import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.app2app.model.state.IPCTransactionState

sealed interface ObservableEvent {
    class ServerEvent(
        val event: Event,
    ) : ObservableEvent

    class TransactionStateChanged(
        val state: IPCTransactionState,
    ) : ObservableEvent
}
