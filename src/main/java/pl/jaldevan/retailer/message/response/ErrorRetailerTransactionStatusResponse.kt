/*
 * A RetailerTransactionStatusResponse subtype that passes its two overridden references to the
 * parent unchanged.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerRepeatedMessageResponse
import pl.jaldevan.transport.converter.utls.RetailerMessageReference

/**
 * Both references default to null, so an instance can carry only additionalExceptionInfo. That
 * field is never passed upward.
 */
data class ErrorRetailerTransactionStatusResponse(
    override val messageReference: RetailerMessageReference? = null,
    override val repeatedMessageResponse: RetailerRepeatedMessageResponse? = null,
    val additionalExceptionInfo: String? = null,
) : RetailerTransactionStatusResponse(
    messageReference,
    repeatedMessageResponse
)
