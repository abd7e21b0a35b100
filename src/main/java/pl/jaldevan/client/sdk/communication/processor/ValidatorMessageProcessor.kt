/*
 * Marks a processor whose input and output are both domain messages.
 */
package pl.jaldevan.client.sdk.communication.processor

import pl.jaldevan.transport.shared.message.DomainMessage

interface ValidatorMessageProcessor : MessageProcessor<DomainMessage, DomainMessage>
