package pl.jaldevan.transport.shared

import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * Represents a client capable of sending a domain message to a server.
 */
interface ClientMessageSendingProcessor {

    /** Sends a domain message to a server. */
    suspend fun sendMessage(message: DomainMessage)
}
