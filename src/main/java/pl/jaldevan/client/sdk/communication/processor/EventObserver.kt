package pl.jaldevan.client.sdk.communication.processor

import pl.jaldevan.client.core.ipc.EventHandler

/**
 * The client application's listener for server events and foreground requests; the handler lets
 * it bring an activity to the foreground.
 */
fun interface EventObserver {
    /**
     * A fun interface, so any lambda taking a handler and an event can serve as an observer.
     */
    fun observe(eventHandler: EventHandler, event: ObservableEvent)

    companion object {
        /**
         * An observer that ignores every event.
         */
        fun stub(): EventObserver = EventObserver { _, _ -> }
    }
}
