/*
 * Converts reversal responses between the retailer domain type and RTRReversalResponse. It
 * delegates both directions to RetailerReversalResponse and advertises the two classes through
 * domainType and rawType.
 */
package pl.jaldevan.retailer.converter.reversal

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRReversalResponse
import pl.jaldevan.retailer.message.response.RetailerReversalResponse
import pl.jaldevan.transport.converter.Converter

class ReversalResponseConverter : Converter<RetailerReversalResponse, RTRReversalResponse> {

    override val domainType: KClass<RetailerReversalResponse> = RetailerReversalResponse::class
    override val rawType: KClass<RTRReversalResponse> = RTRReversalResponse::class

    override fun convertRaw(from: RTRReversalResponse): RetailerReversalResponse =
        RetailerReversalResponse.fromRTRReversalResponse(from)

    override fun convertDomain(from: RetailerReversalResponse): RTRReversalResponse =
        RetailerReversalResponse.toRTRReversalResponse(from)
}
