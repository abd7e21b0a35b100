/*
 * Converts abort requests between RTRAbortRequest and RetailerAbortRequest, handing both
 * directions to companion functions of RetailerAbortRequest.
 */
package pl.jaldevan.retailer.converter.abort

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRAbortRequest
import pl.jaldevan.retailer.message.request.RetailerAbortRequest
import pl.jaldevan.transport.converter.Converter

class AbortRequestConverter : Converter<RetailerAbortRequest, RTRAbortRequest> {

	/**
	 * Both class references are typed to the generic arguments, so the compiler keeps them in step
	 * with the converter's declared pair.
	 */
	override val domainType: KClass<RetailerAbortRequest> = RetailerAbortRequest::class

	override val rawType: KClass<RTRAbortRequest> = RTRAbortRequest::class

	override fun convertRaw(from: RTRAbortRequest) =
		RetailerAbortRequest.fromRTRAbortRequest(from)

	override fun convertDomain(from: RetailerAbortRequest) =
		RetailerAbortRequest.toRTRAbortRequest(from)
}
