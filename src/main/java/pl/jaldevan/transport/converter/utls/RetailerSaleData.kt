/*
 * Holds sale-side data in Retailer form and copies it from RTRSaleData, mostly one field to one
 * field. The requested token type is rendered as text.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.retailer.converter.utils.RetailerTransactionId

data class RetailerSaleData(
    val saleTransactionID: RetailerTransactionId,
    val saleReferenceID: String? = null,
    /**
     * Sale system requested token type.
     */
    val tokenRequestedType: String? = null,
    val operatorLanguage: String? = null,
    val operatorId: String? = null
) {
    companion object {
        fun fromRTRSaleData(from: RTRSaleData): RetailerSaleData = RetailerSaleData(
            saleTransactionID = from.saleTransactionID.let {
                // The nested transaction ID and timestamp are copied straight into a new
                // RetailerTransactionId here, with no separate converter.
                RetailerTransactionId(
                    transactionId = it.transactionID,
                    timestamp = it.timeStamp,
                )
            },
            saleReferenceID = from.saleReferenceID,
            tokenRequestedType = RTRTokenRequestedTypeTransformer().write(from.tokenRequestedType)
                .takeIf { it.isNotEmpty() },
            operatorLanguage = from.operatorLanguage,
            operatorId = from.operatorId,
        )
    }
}
