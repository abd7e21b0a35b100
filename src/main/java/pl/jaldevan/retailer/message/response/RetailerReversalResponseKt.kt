/*
 * Builds the nested RTRResponse for a reversal: the success variant sends SUCCESS with
 * additionalResponse, and the error variant sends FAILURE with the condition read from
 * additionalExceptionInfo.
 */
@file:JvmName("RetailerReversalResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerReversalResponse.toRTRResponse(): RTRResponse = when (this) {
    is SuccessRetailerReversalResponse -> RTRResponse(
        result = RTRResultType.SUCCESS,
        additionalResponse = additionalResponse
    )
    is ErrorRetailerReversalResponse -> RTRResponse(
        result = RTRResultType.FAILURE,
        errorCondition = RTRErrorConditionTypeTransformer().read(additionalExceptionInfo)
    )
}
