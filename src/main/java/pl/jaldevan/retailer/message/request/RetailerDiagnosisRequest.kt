/*
 * Copies the three diagnosis fields one to one between the RTR diagnosis request and a retailer
 * request, with no defaults or checks, so nulls pass through unchanged.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisRequest
import pl.jaldevan.retailer.RetailerRequest

data class RetailerDiagnosisRequest(
    val poiID: String? = null,
    val hostDiagnosisFlag: Boolean? = null,
    val acquirerID: List<String>? = null
): RetailerRequest {
    companion object {
        fun fromRTRDiagnosisRequest(from: RTRDiagnosisRequest) = RetailerDiagnosisRequest(
            poiID = from.poiID,
            hostDiagnosisFlag = from.hostDiagnosisFlag,
            acquirerID = from.acquirerID
        )

        /**
         * Inverse of fromRTRDiagnosisRequest, so a round trip gives the same field values.
         */
        fun toRTRDiagnosisRequest(from: RetailerDiagnosisRequest) = RTRDiagnosisRequest(
            poiID = from.poiID,
            hostDiagnosisFlag = from.hostDiagnosisFlag,
            acquirerID = from.acquirerID
        )
    }
}
