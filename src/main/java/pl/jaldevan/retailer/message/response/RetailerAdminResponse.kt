/*
 * Maps admin responses between RTRAdminResponse and the retailer model, whose only payload is the
 * result block.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.retailer.RetailerResponse

sealed class RetailerAdminResponse : RetailerResponse {
    companion object {
        fun fromRTRAdminResponse(from: RTRAdminResponse): RetailerAdminResponse {
            // Only SUCCESS gives the success variant with additionalResponse. Any other result
            // gives the error variant holding the written error condition, with an empty string
            // replaced by null.
            return when (from.response.result) {
                RTRResultType.SUCCESS -> SuccessRetailerAdminResponse(
                    additionalResponse = from.response.additionalResponse
                )
                else -> ErrorRetailerAdminResponse(
                    RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                )
            }
        }

        /**
         * The RTR object wraps the block from toRTRResponse, so any non-SUCCESS result read in
         * comes back out as FAILURE.
         */
        fun toRTRAdminResponse(from: RetailerAdminResponse): RTRAdminResponse {
            return RTRAdminResponse(from.toRTRResponse())
        }
    }
}
