/*
 * Converts transaction status responses between the RTR model and a sealed Retailer hierarchy with
 * success and error variants. On the way in, the nested result chooses the variant. On the way
 * out, toRTRResponse rebuilds the nested response, and the message reference is rebuilt field by
 * field. The repeated message response is rebuilt by passing its header and each embedded response
 * to that type's own converter.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageReference
import pl.jaldevan.nexo.retailerapi.RTRRepeatedMessageResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusResponse
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerRepeatedMessageResponse
import pl.jaldevan.transport.converter.utls.RetailerMessageReference

/**
 * Both fields default to null, and each converter maps them with ?.let, so absent values stay
 * absent in either direction.
 */
sealed class RetailerTransactionStatusResponse(
    /** Message reference of the transaction for which the status is returned */
    open val messageReference: RetailerMessageReference? = null,

    /** Contains the original response if it is still available. */
    open val repeatedMessageResponse: RetailerRepeatedMessageResponse? = null
) : RetailerResponse {
    companion object {
        /**
         * Only SUCCESS gives the success variant; any other result becomes the error variant and
         * is written back as FAILURE. There, an empty error-condition string is stored as null.
         */
        fun fromRTRTransactionStatusResponse(from: RTRTransactionStatusResponse): RetailerTransactionStatusResponse =
            when (from.response.result) {
                RTRResultType.SUCCESS -> SuccessRetailerTransactionStatusResponse(
                    messageReference = from.messageReference?.let(RetailerMessageReference.Companion::fromRTRMessageReference),
                    repeatedMessageResponse = from.repeatedMessageResponse?.let(RetailerRepeatedMessageResponse.Companion::fromRTRRepeatedMessageResponse),
                    additionalResponse = from.response.additionalResponse
                )
                else -> ErrorRetailerTransactionStatusResponse(
                    messageReference = from.messageReference?.let(RetailerMessageReference.Companion::fromRTRMessageReference),
                    repeatedMessageResponse = from.repeatedMessageResponse?.let(RetailerRepeatedMessageResponse.Companion::fromRTRRepeatedMessageResponse),
                    additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                )
            }

        fun toRTRTransactionStatusResponse(from: RetailerTransactionStatusResponse): RTRTransactionStatusResponse =
            RTRTransactionStatusResponse(
                response = from.toRTRResponse(),
                messageReference = from.messageReference?.let {
                    // The category string goes back through RTRMessageCategoryTransformer.read,
                    // and the ID fields are copied unchanged.
                    RTRMessageReference(
                        messageCategory = RTRMessageCategoryTransformer().read(it.messageCategory),
                        serviceId = it.serviceId,
                        deviceId = it.deviceId,
                        saleId = it.saleId,
                        poiId = it.poiId
                    )
                },
                repeatedMessageResponse = from.repeatedMessageResponse?.let {
                    // The header is converted unconditionally. The payment, reversal and
                    // acquisition responses are each converted only when present, and the reversal
                    // uses RetailerReversalResponse.toRTRReversalResponse.
                    RTRRepeatedMessageResponse(
                        messageHeader = it.messageHeader.toRTRMessageHeader(),
                        paymentResponse = it.paymentResponse?.let(RetailerPaymentResponse.Companion::toRTRRetailerPaymentResponse),
                        reversalResponse = it.reversalResponse?.let(RetailerReversalResponse.Companion::toRTRReversalResponse),
                        acquisitionResponse = it.acquisitionResponse
                            ?.let(RetailerAcquisitionResponse.Companion::toRTRAcquisitionResponse)
                    )
                }
            )
    }
}
