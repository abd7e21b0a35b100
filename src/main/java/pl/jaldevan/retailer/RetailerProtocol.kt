/*
 * Binds the retailer configuration, the validators and the conversion contract into a Protocol
 * that works on RetailerRawMessageType raw messages and DomainMessage domain messages. Validators
 * are keyed by message class, so at most one validator applies to each class.
 */
package pl.jaldevan.retailer

import kotlin.reflect.KClass

import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.conversion.contract.RetailerConversionContract
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.converter.InterProtocolConversionContract
import pl.jaldevan.transport.protocol.Protocol
import pl.jaldevan.transport.shared.message.DomainMessage

class RetailerProtocol(
    override val configuration: RetailerConfiguration,
    override val validators: Map<KClass<out DomainMessage>, DomainMessageValidator<out DomainMessage>>,
    override val contract: RetailerConversionContract
) : Protocol<RetailerRawMessageType, DomainMessage> {
    /**
     * No conversions into other protocols are declared, so this list is always empty.
     */
    override val interProtocolConversions: List<InterProtocolConversionContract<DomainMessage, DomainMessage>> =
        emptyList()
}
