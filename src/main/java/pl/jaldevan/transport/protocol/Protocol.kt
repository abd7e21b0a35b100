package pl.jaldevan.transport.protocol

import kotlin.reflect.KClass

import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.converter.ConversionContract
import pl.jaldevan.transport.converter.InterProtocolConversionContract
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage
import pl.jaldevan.util.configuration.ProtocolConfiguration

/**
 * Represents a communication protocol which translates a raw message to a domain message (object).
 * Defines instances needed by the protocol to work correctly.
 */
interface Protocol<Raw : RawMessage, Domain: DomainMessage> {

    /** Converts a domain message to a raw message that can be used to communicate with external interface. */
    val contract: ConversionContract

    /** Contains other validators for domain messages the protocol can process. */
    val validators: Map<KClass<out DomainMessage>, DomainMessageValidator<out DomainMessage>>

    /** Contains type dependent conversion contracts for converting a domain message between protocols. */
    val interProtocolConversions: List<InterProtocolConversionContract<DomainMessage, DomainMessage>>

    /** Contains configuration needed by the protocol. */
    val configuration: ProtocolConfiguration
}
