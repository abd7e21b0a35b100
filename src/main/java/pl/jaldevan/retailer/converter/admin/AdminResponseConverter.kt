/*
 * Converts admin responses between RTRAdminResponse and RetailerAdminResponse; unlike the request
 * converter, no parser is involved, and the whole object goes to the companion.
 */
package pl.jaldevan.retailer.converter.admin

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.retailer.message.response.RetailerAdminResponse
import pl.jaldevan.transport.converter.Converter

class AdminResponseConverter : Converter<RetailerAdminResponse, RTRAdminResponse> {

	override val domainType: KClass<RetailerAdminResponse> = RetailerAdminResponse::class

	override val rawType: KClass<RTRAdminResponse> = RTRAdminResponse::class

	/**
	 * The full raw response is passed by the named parameter from.
	 */
	override fun convertRaw(from: RTRAdminResponse) =
		RetailerAdminResponse.fromRTRAdminResponse(
			from = from
		)

	override fun convertDomain(from: RetailerAdminResponse) =
		RetailerAdminResponse.toRTRAdminResponse(from)
}
