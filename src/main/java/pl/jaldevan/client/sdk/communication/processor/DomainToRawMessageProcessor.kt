/*
 * A processor stage that takes domain messages in and gives raw messages out.
 */
package pl.jaldevan.client.sdk.communication.processor

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface DomainToRawMessageProcessor : MessageProcessor<DomainMessage, RawMessage.Raw>
