/*
 * Translates logout requests between the raw RTRLogoutRequest and the domain
 * RetailerLogoutRequest, keeping no state between calls.
 */
package pl.jaldevan.retailer.converter.logout

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRLogoutRequest
import pl.jaldevan.retailer.message.request.RetailerLogoutRequest
import pl.jaldevan.transport.converter.Converter

class LogoutRequestConverter : Converter<RetailerLogoutRequest, RTRLogoutRequest> {

    /**
     * KClass tokens naming the domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerLogoutRequest> = RetailerLogoutRequest::class
    override val rawType: KClass<RTRLogoutRequest> = RTRLogoutRequest::class

    /**
     * Both directions delegate wholly to mapping functions on RetailerLogoutRequest.
     */
    override fun convertRaw(from: RTRLogoutRequest): RetailerLogoutRequest {
        return RetailerLogoutRequest.fromRTRLogoutRequest(from)
    }

    override fun convertDomain(from: RetailerLogoutRequest): RTRLogoutRequest {
        return RetailerLogoutRequest.toRTRLogoutRequest(from)
    }
}
