package pl.jaldevan.client.core.ipc.manager.exception

/**
 * The payment application's service returned no binder.
 */
class IPCNullBindingException(message: String) : Exception(message)
