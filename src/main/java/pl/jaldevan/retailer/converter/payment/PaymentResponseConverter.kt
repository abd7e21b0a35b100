/*
 * Converts payment responses between the retailer domain type and its RTR form. Both directions
 * call functions on RetailerPaymentResponse. The class itself holds no state and adds no mapping
 * rules.
 */
package pl.jaldevan.retailer.converter.payment

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRPaymentResponse
import pl.jaldevan.retailer.message.response.RetailerPaymentResponse
import pl.jaldevan.transport.converter.Converter

class PaymentResponseConverter : Converter<RetailerPaymentResponse, RTRPaymentResponse> {

    override val domainType: KClass<RetailerPaymentResponse> = RetailerPaymentResponse::class
    override val rawType: KClass<RTRPaymentResponse> = RTRPaymentResponse::class

    override fun convertRaw(from: RTRPaymentResponse): RetailerPaymentResponse =
        RetailerPaymentResponse.fromRTRRetailerPaymentResponse(from)

    override fun convertDomain(from: RetailerPaymentResponse): RTRPaymentResponse =
        RetailerPaymentResponse.toRTRRetailerPaymentResponse(from)
}
