/*
 * Wraps the sale id of an RTROriginalPOITransactionPayment in a
 * RetailerOriginalPoiTransactionPayment, keeping nullability on both sides.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTROriginalPOITransactionPayment

data class RetailerOriginalPoiTransactionPayment(
    val saleID: String? = null,
) {

    companion object {

        fun fromRTROriginalPoiTransactionPayment(
            from: RTROriginalPOITransactionPayment?
        ): RetailerOriginalPoiTransactionPayment? {
            // A null source gives a null result, not an object with a null saleID.
            return from?.let {
                RetailerOriginalPoiTransactionPayment(
                    saleID = it.saleID,
                )
            }
        }
    }
}
