/*
 * Converts transaction totals in both directions between the RTR form and a retailer form that
 * holds the payment instrument type as a String. RTRPaymentInstrumentTypeTransformer does the type
 * mapping, and a new transformer is made for each element. Each public list converter maps
 * elements one by one through a private helper, so order and size are kept.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRTransactionTotals

data class RetailerTransactionTotals(
    val paymentInstrumentType: String
) {
    companion object {
        fun fromRTRTransactionTotalsList(from: List<RTRTransactionTotals>):List<RetailerTransactionTotals> {
            return from.map { formRTRTransactionTotals(it) }
        }

        private fun formRTRTransactionTotals(from: RTRTransactionTotals): RetailerTransactionTotals {
            return RetailerTransactionTotals(
                paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().write(from.paymentInstrumentType)
            )
        }

        fun toRTRTransactionTotalsList(from: List<RetailerTransactionTotals>):List<RTRTransactionTotals> {
            return from.map { toRTRTransactionTotals(it) }
        }

        @Throws(IllegalArgumentException::class)
        private fun toRTRTransactionTotals(from: RetailerTransactionTotals): RTRTransactionTotals {
            // If read yields null for the string, the exception stops the whole list conversion.
            return RTRTransactionTotals(
                paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().read(from.paymentInstrumentType)
                    ?: throw IllegalArgumentException("paymentInstrumentType must be a value from  RTRPaymentInstrumentType")
            )
        }
    }
}
