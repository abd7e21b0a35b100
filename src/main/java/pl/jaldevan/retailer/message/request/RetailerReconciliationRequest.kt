/*
 * Converts a reconciliation request between the retailer model, which keeps the reconciliation
 * type as a String, and the RTR model, which uses a typed value. RTRReconciliationTypeTransformer
 * does both directions: write turns the typed value into text and read turns text back. Acquirer
 * IDs and the POI reconciliation ID pass through unchanged.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRReconciliationRequest
import pl.jaldevan.nexo.retailerapi.RTRReconciliationTypeTransformer
import pl.jaldevan.retailer.RetailerRequest

data class RetailerReconciliationRequest(
        val reconciliationType: String,
        val acquirerID: List<String>? = null,
        val poiReconciliationId: String? = null) : RetailerRequest {

    companion object {
        fun fromRTRReconciliationRequest(from: RTRReconciliationRequest): RetailerReconciliationRequest {
            return RetailerReconciliationRequest(
                    RTRReconciliationTypeTransformer().write(from.reconciliationType),
                    from.acquirerID,
                    from.poiReconciliationId
            )
        }

        @Throws(IllegalArgumentException::class)
        fun toRTRReconciliationRequest(from: RetailerReconciliationRequest): RTRReconciliationRequest {
            // read gives null for text it cannot map, and that null becomes an
            // IllegalArgumentException below rather than a request without a type.
            val reconciliationType = RTRReconciliationTypeTransformer().read(from.reconciliationType)
            if (reconciliationType != null) {
                return RTRReconciliationRequest(
                        reconciliationType,
                        from.acquirerID,
                        from.poiReconciliationId
                )
            } else {
                throw IllegalArgumentException("reconciliationType must be a value from RTRReconciliationType")
            }
        }
    }
}
