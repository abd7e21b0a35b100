/*
 * Builds the RTR result block for an acquisition response. Success gives SUCCESS with its
 * additionalResponse. Error gives FAILURE, with the error condition parsed back from
 * additionalExceptionInfo by the transformer.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType

internal fun RetailerAcquisitionResponse.toRTRResponse(): RTRResponse {
    // This when has no else, so adding a subclass breaks compilation here until it is handled.
    return when (this) {
        is SuccessRetailerAcquisitionResponse -> RTRResponse(
            result = RTRResultType.SUCCESS,
            additionalResponse = additionalResponse
        )
        is ErrorRetailerAcquisitionResponse -> RTRResponse(
            result = RTRResultType.FAILURE,
            errorCondition = RTRErrorConditionTypeTransformer()
                .read(additionalExceptionInfo)
        )
    }
}
