/*
 * Flat, string-based copy of an RTROutputResult: device and info qualifier are unwrapped to their
 * value strings, and the nested response goes through Response.fromRTRResponse.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.intermediate.RTROutputResult

data class OutputResult(
    val device: String,
    val infoQualify: String,
    val response: Response
) {
    companion object {
        fun fromRTROutputResult(result: RTROutputResult): OutputResult {
            return OutputResult(
                device = result.device.value,
                infoQualify = result.infoQualify.value,
                response = Response.fromRTRResponse(result.response),
            )
        }
    }
}
