/*
 * Converts balance inquiry responses between RTRBalanceInquiryResponse and
 * RetailerBalanceInquiryResponse; the converter is stateless and takes no constructor arguments,
 * so one instance can be reused for every conversion.
 */
package pl.jaldevan.retailer.converter.balance

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRBalanceInquiryResponse
import pl.jaldevan.retailer.message.response.RetailerBalanceInquiryResponse
import pl.jaldevan.transport.converter.Converter

class BalanceInquiryResponseConverter : Converter<RetailerBalanceInquiryResponse, RTRBalanceInquiryResponse> {

	override val domainType: KClass<RetailerBalanceInquiryResponse> = RetailerBalanceInquiryResponse::class

	override val rawType: KClass<RTRBalanceInquiryResponse> = RTRBalanceInquiryResponse::class

	/**
	 * The whole raw response goes to the companion by its named parameter,
	 * from.
	 */
	override fun convertRaw(from: RTRBalanceInquiryResponse) =
		RetailerBalanceInquiryResponse.fromRTRBalanceInquiryResponse(
			from = from,
		)

	/**
	 * Raw output comes entirely from toRTRBalanceInquiryResponse; nothing is added or checked here
	 * before it is returned.
	 */
	override fun convertDomain(from: RetailerBalanceInquiryResponse) =
		RetailerBalanceInquiryResponse.toRTRBalanceInquiryResponse(from)
}
