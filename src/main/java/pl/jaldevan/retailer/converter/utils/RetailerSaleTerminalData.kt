/*
 * Copies an RTRSaleTerminalData into a RetailerSaleTerminalData, carrying over only the sale
 * capabilities value.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRSaleTerminalData

data class RetailerSaleTerminalData(
    val saleCapabilities: String? = null,
) {
    companion object {
        fun fromRTRSaleTerminalData(from: RTRSaleTerminalData): RetailerSaleTerminalData {
            return RetailerSaleTerminalData(
                saleCapabilities = from.saleCapabilities
            )
        }
    }
}
