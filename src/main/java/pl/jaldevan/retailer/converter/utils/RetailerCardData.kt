package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRCardData
import pl.jaldevan.nexo.retailerapi.RTREntryModeTransformer

data class RetailerCardData(

    // Card scheme as indicated on the card.
    // E.g. Visa, Master Card, etc.
    val paymentBrand: String? = null,

    // Masked PAN information.
    val maskedPAN: String? = null,

    // Entry mode as a string, converted with RTREntryModeTransformer.
    val entryMode: String? = null
) {
    companion object {
        /**
         * Entry mode is turned into a string on the way in and parsed back on the way out, so both
         * directions must use the same transformer.
         */
        fun fromRTRCardData(from: RTRCardData): RetailerCardData =
            RetailerCardData(
                paymentBrand = from.paymentBrand,
                maskedPAN = from.maskedPAN,
                entryMode = RTREntryModeTransformer().write(from.entryMode)
            )

        fun toRTRCardData(from: RetailerCardData): RTRCardData =
            RTRCardData(
                paymentBrand = from.paymentBrand,
                maskedPAN = from.maskedPAN,
                entryMode = from.entryMode?.let { RTREntryModeTransformer().read(it) }
            )
    }

}
