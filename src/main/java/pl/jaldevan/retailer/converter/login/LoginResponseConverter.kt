/*
 * Translates login responses between the raw RTRLoginResponse and the domain RetailerLoginResponse
 * without holding any state.
 */
package pl.jaldevan.retailer.converter.login

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.RTRLoginResponse
import pl.jaldevan.retailer.message.response.RetailerLoginResponse
import pl.jaldevan.transport.converter.Converter

class LoginResponseConverter : Converter<RetailerLoginResponse, RTRLoginResponse> {

    /**
     * KClass tokens naming the domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerLoginResponse> = RetailerLoginResponse::class
    override val rawType: KClass<RTRLoginResponse> = RTRLoginResponse::class

    /**
     * Both directions delegate wholly to mapping functions on RetailerLoginResponse.
     */
    override fun convertRaw(from: RTRLoginResponse): RetailerLoginResponse {
        return RetailerLoginResponse.fromRTRLoginResponse(from)
    }

    override fun convertDomain(from: RetailerLoginResponse): RTRLoginResponse {
        return RetailerLoginResponse.toRTRLoginResponse(from)
    }
}
