/*
 * Fixes the executor's types: raw messages in, domain messages out.
 */
package pl.jaldevan.client.sdk.communication.execution

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface ReceivingExecutor : ProcessingExecutor<RawMessage.Raw, DomainMessage>
