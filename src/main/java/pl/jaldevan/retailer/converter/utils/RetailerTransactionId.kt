package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRPOITransactionID

/**
 * A transaction identification: its id and the time stamp it was made at.
 */
data class RetailerTransactionId(
    val transactionId: String,
    val timestamp: String
) {
    /**
     * Arguments go by position: the id first, then the time stamp.
     */
    fun toRTRPOITransactionID() = RTRPOITransactionID(transactionId, timestamp)
}
