/*
 * Converts balance inquiry requests between RTRBalanceInquiryRequest and
 * RetailerBalanceInquiryRequest, each direction being one call to a companion function of the
 * domain class.
 */
package pl.jaldevan.retailer.converter.balance

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRBalanceInquiryRequest
import pl.jaldevan.retailer.message.request.RetailerBalanceInquiryRequest
import pl.jaldevan.transport.converter.Converter

class BalanceInquiryRequestConverter : Converter<RetailerBalanceInquiryRequest, RTRBalanceInquiryRequest> {

	/**
	 * Declared with exact KClass types, so a mismatched class literal would fail to compile.
	 */
	override val domainType: KClass<RetailerBalanceInquiryRequest> = RetailerBalanceInquiryRequest::class

	override val rawType: KClass<RTRBalanceInquiryRequest> = RTRBalanceInquiryRequest::class

	override fun convertRaw(from: RTRBalanceInquiryRequest) =
		RetailerBalanceInquiryRequest.fromRTRBalanceInquiryRequest(from)

	override fun convertDomain(from: RetailerBalanceInquiryRequest) =
		RetailerBalanceInquiryRequest.toRTRBalanceInquiryRequest(from)
}
