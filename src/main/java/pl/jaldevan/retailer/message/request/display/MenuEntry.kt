/*
 * Converts a display menu entry between a plain list of strings and RTRMenuEntry, in both
 * directions.
 */
package pl.jaldevan.retailer.message.request.display

import pl.jaldevan.nexo.retailerapi.RTRMenuEntry
import pl.jaldevan.nexo.retailerapi.RTROutputFormat
import pl.jaldevan.nexo.retailerapi.RTROutputText

data class MenuEntry(
    val text: List<String>? = null,
) {
    companion object {
        /**
         * Keeps only each output item's text, dropping its format; null output text gives null
         * text.
         */
        fun fromRTRMenuEntry(entry: RTRMenuEntry) =
            MenuEntry(
                text = entry.outputText?.map { it.text },
            )
    }

    /**
     * Always marks the output as TEXT; null text gives null output text.
     */
    fun toRTRMenuEntry() =
        RTRMenuEntry(
            outputFormat = RTROutputFormat.TEXT,
            outputText =
                text?.map {
                    RTROutputText(text = it)
                },
        )
}
