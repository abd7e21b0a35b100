/*
 * Translates login requests between the raw RTRLoginRequest and the domain RetailerLoginRequest
 * without holding any state.
 */
package pl.jaldevan.retailer.converter.login

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRLoginRequest
import pl.jaldevan.retailer.message.request.RetailerLoginRequest
import pl.jaldevan.transport.converter.Converter

class LoginRequestConverter : Converter<RetailerLoginRequest, RTRLoginRequest>{

    /**
     * KClass tokens naming the domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerLoginRequest> = RetailerLoginRequest::class
    override val rawType: KClass<RTRLoginRequest> = RTRLoginRequest::class

    /**
     * Both directions delegate wholly to mapping functions on RetailerLoginRequest.
     */
    override fun convertRaw(from: RTRLoginRequest): RetailerLoginRequest {
        return RetailerLoginRequest.fromRTRRetailerLoginRequest(from)
    }

    override fun convertDomain(from: RetailerLoginRequest): RTRLoginRequest {
        return RetailerLoginRequest.toRTRRetailerLoginRequest(from)
    }
}
