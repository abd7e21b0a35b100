/*
 * Fixes the executor's types: domain messages in, raw messages out.
 */
package pl.jaldevan.client.sdk.communication.execution

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface SendingExecutor : ProcessingExecutor<DomainMessage, RawMessage.Raw>
