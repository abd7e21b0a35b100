/*
 * Fixes RawReader's type parameters to the nested Raw type and RetailerRawMessageType.
 */
package pl.jaldevan.retailer.conversion.contract

import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.transport.converter.RawReader

interface RetailerRawReader :
	RawReader<RetailerRawMessageType.Raw, RetailerRawMessageType>
