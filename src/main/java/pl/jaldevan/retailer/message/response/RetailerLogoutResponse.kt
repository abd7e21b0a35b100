/*
 * Maps logout responses in both directions between RTRLogoutResponse and a sealed success/error
 * pair. Reading branches on response.result. Writing rebuilds the RTRResponse header from the
 * subclass through the private toRTRResponse extension.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRLogoutResponse
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.retailer.RetailerResponse

sealed class RetailerLogoutResponse : RetailerResponse {
    companion object {
        /**
         * Any result other than SUCCESS gives the error variant. That variant keeps only the
         * written form of the error condition, turned into null when it is empty.
         * additionalResponse is not carried over on that path.
         */
        fun fromRTRLogoutResponse(from: RTRLogoutResponse): RetailerLogoutResponse {
            return when (from.response.result) {
                RTRResultType.SUCCESS ->
                    SuccessRetailerLogoutResponse(
                        additionalResponse = from.response.additionalResponse
                    )
                else ->
                    ErrorRetailerLogoutResponse(
                        additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                    )
            }
        }

        fun toRTRLogoutResponse(from: RetailerLogoutResponse): RTRLogoutResponse =
            RTRLogoutResponse(
                response = from.toRTRResponse()
            )

    }
}

/**
 * Error variants are always written as FAILURE, with additionalExceptionInfo read back into an
 * error condition. This when is an expression over a sealed type, so a new subclass needs a branch
 * here.
 */
private fun RetailerLogoutResponse.toRTRResponse(): RTRResponse =
    when (this) {
        is SuccessRetailerLogoutResponse -> {
            RTRResponse(
                result = RTRResultType.SUCCESS,
                additionalResponse = this.additionalResponse
            )
        }
        is ErrorRetailerLogoutResponse -> {
            RTRResponse(
                result = RTRResultType.FAILURE,
                errorCondition = RTRErrorConditionTypeTransformer().read(
                    this.additionalExceptionInfo
                )
            )
        }
    }
