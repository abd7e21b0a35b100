/*
 * Converts card acquisition responses between RTRCardAcquisitionResponse and
 * RetailerAcquisitionResponse by handing each direction to a companion function of the domain
 * class, with no state kept between calls.
 */
package pl.jaldevan.retailer.converter.acquisition

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionResponse
import pl.jaldevan.retailer.message.response.RetailerAcquisitionResponse
import pl.jaldevan.transport.converter.Converter

class AcquisitionResponseConverter : Converter<RetailerAcquisitionResponse, RTRCardAcquisitionResponse> {

	override val domainType: KClass<RetailerAcquisitionResponse> = RetailerAcquisitionResponse::class

	override val rawType: KClass<RTRCardAcquisitionResponse> = RTRCardAcquisitionResponse::class

	/**
	 * Passes the raw response by its named parameter, from.
	 */
	override fun convertRaw(from: RTRCardAcquisitionResponse) =
		RetailerAcquisitionResponse.fromRTRAcquisitionResponse(
			from = from
		)

	/**
	 * The domain-to-raw direction passes its argument positionally, unlike convertRaw, and returns
	 * whatever the companion builds.
	 */
	override fun convertDomain(from: RetailerAcquisitionResponse) =
		RetailerAcquisitionResponse.toRTRAcquisitionResponse(from)
}
