/*
 * Derives the RTR response header from a diagnosis result: success keeps the additional response,
 * and error sets FAILURE and reads the stored error text back into an error condition.
 */
@file:JvmName("RetailerDiagnosisResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerDiagnosisResponse.toRTRResponse() = when (this) {
    is SuccessRetailerDiagnosisResponse -> RTRResponse(
        result = RTRResultType.SUCCESS,
        additionalResponse = additionalResponse
    )
    is ErrorRetailerDiagnosisResponse -> RTRResponse(
        result = RTRResultType.FAILURE,
        errorCondition = RTRErrorConditionTypeTransformer().read(additionalExceptionInfo)
    )
}
