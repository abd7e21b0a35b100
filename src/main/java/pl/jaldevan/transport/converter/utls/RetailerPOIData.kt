/*
 * Builds a RetailerPOIData from an RTRPOIData by copying the POI transaction id and timestamp into
 * a RetailerTransactionId.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRPOIData
import pl.jaldevan.retailer.converter.utils.RetailerTransactionId

data class RetailerPOIData(
    val poiTransactionId: RetailerTransactionId,
    val poiReconciliationId: String? = null
) {
    companion object {

        /**
         * The source and its poiTransactionId are read without null checks. poiReconciliationId is
         * always null here, whatever the source holds.
         */
        fun fromRTRPOIData(from: RTRPOIData): RetailerPOIData =
            RetailerPOIData(
                poiTransactionId = RetailerTransactionId(
                    transactionId = from.poiTransactionId.transactionID,
                    timestamp = from.poiTransactionId.timeStamp
                ),
                poiReconciliationId = null
            )
    }
}
