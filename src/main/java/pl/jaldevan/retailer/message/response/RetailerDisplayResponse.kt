/*
 * Wraps the output result of an RTR display reply in a retailer data class, converting it through
 * OutputResult.fromRTROutputResult.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayResponse

data class RetailerDisplayResponse(val outputResult: OutputResult) {
    companion object {
        fun fromRTRDisplayResponse(displayResponse: RTRDisplayResponse): RetailerDisplayResponse {
            return RetailerDisplayResponse(
                outputResult = OutputResult.fromRTROutputResult(displayResponse.outputResult)
            )
        }
    }
}
