/*
 * Contract for sending one raw message per call, where closing releases the sender.
 */
package pl.jaldevan.client.sdk.usecase

import pl.jaldevan.transport.shared.message.RawMessage

interface SendMessage : AutoCloseable {

    operator fun invoke(message: RawMessage.Raw)
}
