/*
 * Converts admin requests, running the data through the injected AdminRequestExtensionParser in
 * both directions before the domain class's companion builds the result.
 */
package pl.jaldevan.retailer.converter.admin

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.admin.RTRAdminRequest
import pl.jaldevan.retailer.message.request.RetailerAdminRequest
import pl.jaldevan.retailer.parser.admin.AdminRequestExtensionParser
import pl.jaldevan.transport.converter.Converter

class AdminRequestConverter(private val parser: AdminRequestExtensionParser) : Converter<RetailerAdminRequest, RTRAdminRequest> {

	override val domainType: KClass<RetailerAdminRequest> = RetailerAdminRequest::class

	override val rawType: KClass<RTRAdminRequest> = RTRAdminRequest::class

	/**
	 * Only serviceIdentification is decoded and handed on, so other fields of the raw request do
	 * not reach fromRTRAdminRequest here.
	 */
	override fun convertRaw(from: RTRAdminRequest) =
		RetailerAdminRequest.fromRTRAdminRequest(
			from = parser.decode(from.serviceIdentification)
		)

	/**
	 * Mirrors convertRaw: only adminExtension is encoded, and that encoded value is all
	 * toRTRAdminRequest receives.
	 */
	override fun convertDomain(from: RetailerAdminRequest) =
		RetailerAdminRequest.toRTRAdminRequest(
			from = parser.encode(from.adminExtension)
		)
}
