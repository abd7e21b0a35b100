/*
 * Maps login replies between RTR and retailer types as a sealed success or error result. Encoding
 * delegates the response header to toRTRResponse in the Kt file.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoginResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.retailer.RetailerResponse

sealed class RetailerLoginResponse : RetailerResponse {

    companion object {
        fun fromRTRLoginResponse(from: RTRLoginResponse): RetailerLoginResponse {
            // The header may be null; a null header or any result other than SUCCESS yields the
            // error variant, with a blank encoded error condition stored as null.
            return when (from.response?.result) {
                RTRResultType.SUCCESS -> {
                    SuccessRetailerLoginResponse(
                        additionalResponse = from.response?.additionalResponse
                    )
                }
                else -> ErrorRetailerLoginResponse(
                    additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response?.errorCondition)
                        .ifEmpty { null }
                )
            }
        }

        fun toRTRLoginResponse(from: RetailerLoginResponse): RTRLoginResponse {
            return RTRLoginResponse(response = from.toRTRResponse())
        }
    }
}
