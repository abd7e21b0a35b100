/*
 * Maps each reconciliation variant back to the nested RTRResponse, setting SUCCESS with
 * additionalResponse or FAILURE with the condition read from additionalExceptionInfo.
 */
@file:JvmName("RetailerReconciliationResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

/**
 * The when has no else branch, so it must list every subclass of the sealed class to compile.
 */
internal fun RetailerReconciliationResponse.toRTRResponse() : RTRResponse = when (this) {
    is SuccessRetailerReconciliationResponse -> RTRResponse(
        result = RTRResultType.SUCCESS,
        additionalResponse = additionalResponse
    )
    is ErrorRetailerReconciliationResponse -> RTRResponse(
        result = RTRResultType.FAILURE,
        errorCondition = RTRErrorConditionTypeTransformer().read(additionalExceptionInfo)
    )
}
