/*
 * Converts nexo payment acquirer data into a retailer data class; only the nexo-to-retailer
 * direction is shown.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRPaymentAcquirerData

data class RetailerPaymentAcquirerData(
    val merchantId: String,
    val acquirerPoiId: String,
    val acquirerTransactionId: RetailerTransactionId? = null,
    val approvalCode: String? = null,
    val acquirerId: String? = null
) {

    companion object {
        /**
         * merchantId and acquirerPoiId are non-null here, so a null coming from the nexo object is
         * rejected. The acquirer transaction reference is optional; when present, its
         * transactionID and timeStamp are copied into a RetailerTransactionId.
         */
        fun fromRTRPaymentAcquirerData(from: RTRPaymentAcquirerData) = RetailerPaymentAcquirerData(
            merchantId = from.merchantId,
            acquirerPoiId = from.acquirerPoiId,
            acquirerTransactionId = from.acquuirerTransactionId?.let {
                RetailerTransactionId(
                    transactionId = it.transactionID,
                    timestamp = it.timeStamp
                )
            },
            approvalCode = from.approvalCode,
            acquirerId = from.acquirerId
        )
    }
}
