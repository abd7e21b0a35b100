/*
 * Builds the nested RTRResponse for a transaction status: the success variant sends SUCCESS with
 * additionalResponse, and the error variant sends FAILURE with the condition read from
 * additionalExceptionInfo.
 */
@file:JvmName("RetailerTransactionStatusResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerTransactionStatusResponse.toRTRResponse() : RTRResponse = when (this) {
    is SuccessRetailerTransactionStatusResponse -> RTRResponse(
        result = RTRResultType.SUCCESS,
        additionalResponse = additionalResponse
    )
    is ErrorRetailerTransactionStatusResponse -> RTRResponse(
        result = RTRResultType.FAILURE,
        errorCondition = RTRErrorConditionTypeTransformer().read(additionalExceptionInfo)
    )
}
