/*
 * Maps card acquisition requests between RTRCardAcquisitionRequest and RetailerAcquisitionRequest;
 * the converter holds no state, and each direction is a single call into the domain class's
 * companion.
 */
package pl.jaldevan.retailer.converter.acquisition

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionRequest
import pl.jaldevan.retailer.message.request.RetailerAcquisitionRequest
import pl.jaldevan.transport.converter.Converter

class AcquisitionRequestConverter : Converter<RetailerAcquisitionRequest, RTRCardAcquisitionRequest> {

	override val domainType: KClass<RetailerAcquisitionRequest> = RetailerAcquisitionRequest::class

	override val rawType: KClass<RTRCardAcquisitionRequest> = RTRCardAcquisitionRequest::class

	/**
	 * Anything the companion throws on a malformed raw request propagates unchanged, since no
	 * handling is added here.
	 */
	override fun convertRaw(from: RTRCardAcquisitionRequest) =
		RetailerAcquisitionRequest.fromRTRAcquisitionRequest(from)

	override fun convertDomain(from: RetailerAcquisitionRequest) =
		RetailerAcquisitionRequest.toRTRAcquisitionRequest(from)
}
