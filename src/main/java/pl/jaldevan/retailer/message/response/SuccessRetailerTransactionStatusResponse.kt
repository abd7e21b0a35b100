package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerRepeatedMessageResponse
import pl.jaldevan.transport.converter.utls.RetailerMessageReference

/**
 * Response variant for a successful status query; additionalResponse is kept only on this class.
 */
data class SuccessRetailerTransactionStatusResponse(
    override val messageReference: RetailerMessageReference? = null,
    override val repeatedMessageResponse: RetailerRepeatedMessageResponse? = null,
    val additionalResponse: String? = null,
) : RetailerTransactionStatusResponse(
    messageReference,
    repeatedMessageResponse,
)
