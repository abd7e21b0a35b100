/*
 * Tells whether a domain message is a heartbeat: only a BypassDomainMessage whose
 * unknownRawMessage is empty or whitespace counts.
 */
package pl.jaldevan.client.sdk.extension

import pl.jaldevan.retailer.BypassDomainMessage
import pl.jaldevan.transport.shared.message.DomainMessage

interface HeartBeatFunctionalityChecker {
    fun DomainMessage.isHeartBeat() = when (this) {
        is BypassDomainMessage -> unknownRawMessage.isBlank()
        else -> false
    }
}
