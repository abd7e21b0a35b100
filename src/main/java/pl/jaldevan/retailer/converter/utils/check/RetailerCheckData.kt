/*
 * Converts check data between RTRCheckData, which holds track data and card numbers as lists, and
 * RetailerCheckData, which holds at most one of each. The conversion to the retailer form keeps
 * only the first element of each list. The conversion back wraps each present value in a
 * one-element list, and a null value stays null.
 */
package pl.jaldevan.retailer.converter.utils.check

import pl.jaldevan.nexo.retailerapi.RTRCheckData
import pl.jaldevan.nexo.retailerapi.RTRTrackData

data class RetailerCheckData(
    val trackData: RetailerCheckTrackData? = null,
    val checkCardNumber: String? = null
) {
    companion object {
        internal fun fromRTRCheckData(from: RTRCheckData): RetailerCheckData {
            // A null list or an empty list both give null here.
            return RetailerCheckData(
                trackData = from.trackData?.firstOrNull()?.let { trackData ->
                    RetailerCheckTrackData(
                        trackValue = trackData.trackValue
                    )
                },
                checkCardNumber = from.checkCardNumber?.firstOrNull()
            )
        }

        internal fun toRTRCheckData(from: RetailerCheckData): RTRCheckData {
            return RTRCheckData(
                trackData = from.trackData?.let { trackData ->
                    listOf(
                        RTRTrackData(
                            trackValue = trackData.trackValue
                        )
                    )
                },
                checkCardNumber = from.checkCardNumber?.let { listOf(it) }
            )
        }
    }
}
