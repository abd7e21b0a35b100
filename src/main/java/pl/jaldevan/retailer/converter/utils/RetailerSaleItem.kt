/*
 * Converts nexo sale items to local items one-to-one and in the same order; a null list gives null
 * and an empty list gives an empty list.
 */
package pl.jaldevan.retailer.converter.utils

import java.math.BigDecimal
import pl.jaldevan.nexo.retailerapi.RTRSaleItem

data class RetailerSaleItem(
    val unitOfMeasure: String?,
    val quantity: String?,
    val unitPrice: BigDecimal?,
    val name: String?,
    val amount: BigDecimal?,
    val additionalProductInfo: String?
) {
    companion object {
        fun fromListRTRSaleItem(from: List<RTRSaleItem>?): List<RetailerSaleItem>? =
                from?.map { fromRTRSaleItem(it) }

        /**
         * The product code goes into the field called name, and the unit of measure keeps only its
         * value, or null when absent.
         */
        private fun fromRTRSaleItem(from: RTRSaleItem): RetailerSaleItem =
                RetailerSaleItem(
                        unitOfMeasure = from.unitOfMeasure?.value,
                        quantity = from.quantity,
                        unitPrice = from.unitPrice,
                        name = from.productCode,
                        amount = from.itemAmount,
                        additionalProductInfo = from.additionalProductInfo
                )
    }
}
