package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRGlobalStatusTransformer
import pl.jaldevan.nexo.retailerapi.RTRPoiStatus

data class RetailerPoiStatus(
    val globalStatus: String
) {

    companion object {
        /**
         * Maps a nexo POI status to a local one, with the global status written as a string; a
         * null input returns null.
         */
        fun fromRTRPoiStatus(from: RTRPoiStatus?): RetailerPoiStatus? =
                from?.let {
                    RetailerPoiStatus(
                            globalStatus = RTRGlobalStatusTransformer().write(it.globalStatus)
                    )
                }
    }
}
