package pl.jaldevan.app2app.model.state

/**
 * No transaction is running.
 */
class IdleTransactionState : IPCTransactionState(NAME) {
    companion object {
        /**
         * toTransactionState matches on this name, so both sides must use the same text.
         */
        const val NAME = "IDLE"
    }
}
