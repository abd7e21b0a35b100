/*
 * Wraps the nexo cancellation reference to an original POI transaction in a retailer data class;
 * conversion runs only from the nexo side.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTROriginalPOITransactionCancellation

data class RetailerOriginalPoiTransactionCancellation(
    val saleID: String? = null,
    val originaPoiTransactionId: RetailerTransactionId?
) {

    companion object {
        /**
         * poiTransactionId, its transaction ID and its timestamp must all be present, since a null
         * in any of them throws NullPointerException. A null saleID is simply carried over.
         */
        fun fromRTROriginalPoiTransactionCancellation(from: RTROriginalPOITransactionCancellation) =
            RetailerOriginalPoiTransactionCancellation(
                saleID = from.saleID,
                originaPoiTransactionId = RetailerTransactionId(
                    transactionId = from.poiTransactionId?.transactionID!!,
                    timestamp = from.poiTransactionId?.timeStamp!!
                )
            )
    }

}
