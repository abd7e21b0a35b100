/*
 * Fixes RawWriter to retailer types; write turns a RetailerRawMessageType into its nested Raw
 * type.
 */
package pl.jaldevan.retailer.conversion.contract

import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.converter.RawWriter

interface RetailerRawWriter :
	RawWriter<RetailerRawMessageType, RetailerRawMessageType.Raw> {

	override fun write(rawType: RetailerRawMessageType): RetailerRawMessageType.Raw
}
