package pl.jaldevan.retailer.converter.utils.check

/**
 * Track data of a check.
 */
data class RetailerCheckTrackData(
    val trackValue: String
)
