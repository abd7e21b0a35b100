/*
 * Holds the payment part of a request in Retailer form and builds it from its
 * RTRPaymentTransaction counterpart. The companion converter hands each source field to the
 * matching Retailer type's own converter, so the nesting of the result mirrors the source.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRPaymentTransaction
import pl.jaldevan.retailer.converter.utils.RetailerSaleItem

/**
 * This message contains information related to the payment to be made.
 */
data class RetailerPaymentTransaction(
    val amountsReq: RetailerAmountsReq,
    /**
     * Data related to previous POIProvided payment.
     */
    val originalPoiTransaction: RetailerOriginalPoiTransactionPayment? = null,
    val transactionConditions: RetailerTransactionConditions? = null,
    /**
     * Sale item related information.
     */
    val saleItem: List<RetailerSaleItem>? = null
) {
    companion object {
        /**
         * Maps field by field and adds no checks of its own, so any null handling or failure comes
         * from the converters it calls. Only amountsReq has no default and must always be
         * produced.
         */
        fun fromRTRPaymentTransaction(
            from: RTRPaymentTransaction
        ): RetailerPaymentTransaction = RetailerPaymentTransaction(
            amountsReq = RetailerAmountsReq.fromRTRAmountsReq(from.amountsReq),
            originalPoiTransaction = RetailerOriginalPoiTransactionPayment.fromRTROriginalPoiTransactionPayment(
                from.originalPoiTransaction
            ),
            transactionConditions = RetailerTransactionConditions.fromRTRTransactionConditions(
                from.transactionConditions
            ),
            saleItem = RetailerSaleItem.fromListRTRSaleItem(from.saleItem),
        )
    }
}
