/*
 * Narrows RawDomainConverter to retailer types: convertDomain turns a RetailerMessage into a
 * RetailerRawMessageType, and convertRaw does the reverse.
 */
package pl.jaldevan.retailer.conversion.contract

import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.converter.RawDomainConverter

interface RetailerRawDomainConverter : RawDomainConverter<RetailerRawMessageType, RetailerMessage> {

	override fun convertDomain(from: RetailerMessage): RetailerRawMessageType

	override fun convertRaw(from: RetailerRawMessageType): RetailerMessage
}
