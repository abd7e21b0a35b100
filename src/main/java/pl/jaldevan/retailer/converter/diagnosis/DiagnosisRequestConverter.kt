/*
 * Translates diagnosis requests between the raw RTRDiagnosisRequest form and the domain
 * RetailerDiagnosisRequest form, and holds no state of its own between calls.
 */
package pl.jaldevan.retailer.converter.diagnosis

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisRequest
import pl.jaldevan.retailer.message.request.RetailerDiagnosisRequest
import pl.jaldevan.transport.converter.Converter

class DiagnosisRequestConverter : Converter<RetailerDiagnosisRequest, RTRDiagnosisRequest> {

    /**
     * KClass tokens that expose which domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerDiagnosisRequest> = RetailerDiagnosisRequest::class
    override val rawType: KClass<RTRDiagnosisRequest> = RTRDiagnosisRequest::class

    /**
     * Both directions delegate wholly to mapping functions on RetailerDiagnosisRequest, so any
     * change to the field mapping belongs there.
     */
    override fun convertRaw(from: RTRDiagnosisRequest): RetailerDiagnosisRequest {
        return RetailerDiagnosisRequest.fromRTRDiagnosisRequest(from)
    }

    override fun convertDomain(from: RetailerDiagnosisRequest): RTRDiagnosisRequest {
        return RetailerDiagnosisRequest.toRTRDiagnosisRequest(from)
    }
}
