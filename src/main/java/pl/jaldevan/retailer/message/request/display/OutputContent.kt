/*
 * Converts output content between its nexo form and a plain form that keeps the format as nexo
 * text and each output text as a string. A null text list stays null in both directions.
 */
package pl.jaldevan.retailer.message.request.display

import pl.jaldevan.nexo.retailerapi.RTROutputContent
import pl.jaldevan.nexo.retailerapi.RTROutputFormatTransformer
import pl.jaldevan.nexo.retailerapi.RTROutputText

/**
 * Content to output: its nexo output format and the lines of text.
 */
data class OutputContent(
    val outputFormat: String,
    val text: List<String>? = null,
) {
    companion object {
        fun fromRTROutputContent(from: RTROutputContent) = OutputContent(
            outputFormat = from.outputFormat.value,
            text = from.outputText?.map { it.text },
        )

        /**
         * If the format text does not read back, !! throws.
         */
        fun toRTROutputContent(from: OutputContent) = RTROutputContent(
            outputFormat = RTROutputFormatTransformer().read(from.outputFormat)!!,
            outputText = from.text?.map { RTROutputText(text = it) },
        )
    }
}
