/*
 * Maps a diagnosis host status from the RTR model into a retailer data class, in one direction
 * only.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.diagnosis.RTRHostStatus

data class RetailerHostStatus(

    // Acquirer identifiers of all acquirers.
    // #REQUIRED#
    val acquirerID: List<String>,

    // flag for host reachability
    val isReachableFlag: Boolean? = null
) {
    companion object {
        /**
         * A null input gives null back rather than a RetailerHostStatus.
         */
        fun fromRTRHostStatus(from: RTRHostStatus?): RetailerHostStatus? =
            from?.let {
                RetailerHostStatus(
                    acquirerID = from.acquirerID,
                    isReachableFlag = from.isReachableFlag
                )
            }

    }

}
