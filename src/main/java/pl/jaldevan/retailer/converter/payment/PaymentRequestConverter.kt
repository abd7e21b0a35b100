/*
 * Converts payment requests between the retailer domain type and its RTR form. Each direction is
 * handed to a conversion function on RetailerPaymentRequest, so this class keeps no state and
 * holds no mapping logic of its own.
 */
package pl.jaldevan.retailer.converter.payment

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRPaymentRequest
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.transport.converter.Converter

class PaymentRequestConverter : Converter<RetailerPaymentRequest, RTRPaymentRequest> {

    override val domainType: KClass<RetailerPaymentRequest> = RetailerPaymentRequest::class
    override val rawType: KClass<RTRPaymentRequest> = RTRPaymentRequest::class

    override fun convertRaw(from: RTRPaymentRequest): RetailerPaymentRequest =
        RetailerPaymentRequest.fromRTRRetailerPaymentRequest(from)

    override fun convertDomain(from: RetailerPaymentRequest): RTRPaymentRequest =
        RetailerPaymentRequest.toRTRRetailerPaymentRequest(from)
}
