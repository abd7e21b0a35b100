/*
 * Marks a message processor that turns raw transport messages into domain messages.
 */
package pl.jaldevan.client.sdk.communication.processor

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface RawToDomainMessageProcessor : MessageProcessor<RawMessage.Raw, DomainMessage>
