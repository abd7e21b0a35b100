package pl.jaldevan.client.core.ipc.manager.exception

/**
 * The payment application's service disconnected.
 */
class IPCConnectionInterruptedException(message: String) : Exception(message)
