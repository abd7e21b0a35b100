/*
 * Builds the RTR result block for an admin response, matching the acquisition version. Success
 * carries additionalResponse under SUCCESS; error becomes FAILURE with its condition parsed back
 * from additionalExceptionInfo.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerAdminResponse.toRTRResponse(): RTRResponse {
    // This when covers every sealed subclass, so adding one fails compilation here.
    return when (this) {
        is SuccessRetailerAdminResponse -> RTRResponse(
            result = RTRResultType.SUCCESS,
            additionalResponse = additionalResponse
        )
        is ErrorRetailerAdminResponse -> RTRResponse(
            result = RTRResultType.FAILURE,
            errorCondition = RTRErrorConditionTypeTransformer()
                .read(additionalExceptionInfo)
        )
    }
}
