package pl.jaldevan.client.core.ipc.manager.connection

/**
 * Told when a service connection is lost or dies.
 */
interface ConnectionStateListener {
    /**
     * Returns nothing, so a listener can only observe the change.
     */
    fun onStateChanged(state: State)
}
