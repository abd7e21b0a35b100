/*
 * Passes each raw message's data to an IPC communicator and closes that communicator when this is
 * closed.
 */
package pl.jaldevan.client.sdk.uscase

import pl.jaldevan.client.core.ipc.IPCCommunicator
import pl.jaldevan.client.sdk.usecase.SendMessage
import pl.jaldevan.transport.shared.message.RawMessage

internal class SendMessageImpl(private val send: IPCCommunicator) : SendMessage {

    /**
     * The data must be a String, or the cast throws.
     */
    override fun invoke(message: RawMessage.Raw) =
        send.invoke(message.data as String)

    override fun close() =
        send.close()
}
