/*
 * Rebuilds the RTR response header for a login result: success passes the additional response
 * through, and error marks FAILURE and reads the stored error text back into an error condition.
 */
@file:JvmName("RetailerLoginResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerLoginResponse.toRTRResponse() = when (this) {
    is SuccessRetailerLoginResponse -> RTRResponse(
        result = RTRResultType.SUCCESS,
        additionalResponse = additionalResponse
    )
    is ErrorRetailerLoginResponse -> RTRResponse(
        result = RTRResultType.FAILURE,
        errorCondition = RTRErrorConditionTypeTransformer().read(additionalExceptionInfo)
    )
}
