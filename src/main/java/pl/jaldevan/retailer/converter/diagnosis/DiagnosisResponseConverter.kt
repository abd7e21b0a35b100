/*
 * Translates diagnosis responses between the raw RTRDiagnosisResponse and the domain
 * RetailerDiagnosisResponse; it keeps no state, so calls in either direction do not depend on each
 * other.
 */
package pl.jaldevan.retailer.converter.diagnosis

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.retailer.message.response.RetailerDiagnosisResponse
import pl.jaldevan.transport.converter.Converter

class DiagnosisResponseConverter : Converter<RetailerDiagnosisResponse, RTRDiagnosisResponse> {

    /**
     * KClass tokens naming the domain and raw types handled here.
     */
    override val domainType: KClass<RetailerDiagnosisResponse> = RetailerDiagnosisResponse::class
    override val rawType: KClass<RTRDiagnosisResponse> = RTRDiagnosisResponse::class

    /**
     * Delegates to the mapping functions on RetailerDiagnosisResponse.
     */
    override fun convertRaw(from: RTRDiagnosisResponse): RetailerDiagnosisResponse {
        return RetailerDiagnosisResponse.fromRTRDiagnosisResponse(from)
    }

    override fun convertDomain(from: RetailerDiagnosisResponse): RTRDiagnosisResponse {
        return RetailerDiagnosisResponse.toRTRDiagnosisResponse(from)
    }
}
