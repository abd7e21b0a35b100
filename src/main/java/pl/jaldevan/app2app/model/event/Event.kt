package pl.jaldevan.app2app.model.event

/**
 * An event of the payment application, known by the number it notifies with notifyEvent;
 * IPC_CONNECTION_LOST is raised by the SDK itself when the binding to the payment application is
 * lost.
 */
open class Event(val value: Int) {

    class IPC_CONNECTION_LOST : Event(IPC_CONNECTION_LOST_VALUE)

    companion object {
        /**
         * -1 is reserved for a lost binding. Any other number stays a plain Event.
         */
        private const val IPC_CONNECTION_LOST_VALUE = -1

        /**
         * Maps -1 to the subclass so callers can check for a lost connection by type.
         */
        fun fromValue(value: Int): Event =
            if (value == IPC_CONNECTION_LOST_VALUE) IPC_CONNECTION_LOST() else Event(value)
    }
}
