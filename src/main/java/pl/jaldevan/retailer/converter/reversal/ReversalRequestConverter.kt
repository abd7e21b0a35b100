/*
 * Converts reversal requests between RetailerReversalRequest and RTRReversalRequest. It only
 * delegates, so the declared domainType and rawType are what a converter set uses to list what
 * this converter supports.
 */
package pl.jaldevan.retailer.converter.reversal

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRReversalRequest
import pl.jaldevan.retailer.message.request.RetailerReversalRequest
import pl.jaldevan.transport.converter.Converter

class ReversalRequestConverter : Converter<RetailerReversalRequest, RTRReversalRequest> {
    override val domainType: KClass<RetailerReversalRequest> = RetailerReversalRequest::class
    override val rawType: KClass<RTRReversalRequest> = RTRReversalRequest::class

    override fun convertRaw(from: RTRReversalRequest): RetailerReversalRequest =
        RetailerReversalRequest.fromRTRReversalRequest(from)

    override fun convertDomain(from: RetailerReversalRequest): RTRReversalRequest =
        RetailerReversalRequest.toRTRReversalRequest(from)
}
