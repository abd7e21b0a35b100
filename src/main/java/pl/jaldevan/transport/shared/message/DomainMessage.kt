package pl.jaldevan.transport.shared.message

import pl.jaldevan.util.domain.Message

/**
 * Represents a domain message: an interpreted message (object) that a protocol converts to and from
 * its raw form.
 */
interface DomainMessage : Message
