/*
 * Translates logout responses between the raw RTRLogoutResponse and the domain
 * RetailerLogoutResponse, keeping no state between calls.
 */
package pl.jaldevan.retailer.converter.logout

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRLogoutResponse
import pl.jaldevan.retailer.message.response.RetailerLogoutResponse
import pl.jaldevan.transport.converter.Converter

class LogoutResponseConverter : Converter<RetailerLogoutResponse, RTRLogoutResponse> {

    /**
     * KClass tokens naming the domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerLogoutResponse> = RetailerLogoutResponse::class
    override val rawType: KClass<RTRLogoutResponse> = RTRLogoutResponse::class

    /**
     * Both directions delegate wholly to the mapping functions on RetailerLogoutResponse.
     */
    override fun convertRaw(from: RTRLogoutResponse): RetailerLogoutResponse {
        return RetailerLogoutResponse.fromRTRLogoutResponse(from)
    }

    override fun convertDomain(from: RetailerLogoutResponse): RTRLogoutResponse {
        return RetailerLogoutResponse.toRTRLogoutResponse(from)
    }
}
