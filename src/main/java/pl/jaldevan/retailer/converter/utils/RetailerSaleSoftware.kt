/*
 * Builds one RetailerSaleSoftware from a list of RTRSaleSoftware entries by copying the three
 * fields of the first entry.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRSaleSoftware

data class RetailerSaleSoftware(
    val providerIdentification: String,
    val applicationName: String,
    val softwareVersion: String
) {
    companion object {
        /**
         * Entries after the first are ignored, and an empty list makes first() throw
         * NoSuchElementException.
         */
        fun fromRTRSaleSoftware(from: List<RTRSaleSoftware>): RetailerSaleSoftware {
            return RetailerSaleSoftware(
                providerIdentification = from.first().providerIdentification,
                applicationName = from.first().applicationName,
                softwareVersion = from.first().softwareVersion
            )
        }
    }
}
