/*
 * Rebuilds, in the SDK's own types, the original response that a nexo transaction status reply
 * repeats. The header is copied field by field. Each of the three optional responses is converted
 * by its own companion converter only when present, so absent ones stay null.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRRepeatedMessageResponse
import pl.jaldevan.retailer.message.MessageCategory
import pl.jaldevan.retailer.message.MessageClass
import pl.jaldevan.retailer.message.MessageHeader
import pl.jaldevan.retailer.message.MessageType
import pl.jaldevan.retailer.message.response.RetailerAcquisitionResponse
import pl.jaldevan.retailer.message.response.RetailerPaymentResponse
import pl.jaldevan.retailer.message.response.RetailerReversalResponse

/**
 * The original response that a transaction status repeats, with its own header.
 */
data class RetailerRepeatedMessageResponse(
    val messageHeader: MessageHeader,
    val paymentResponse: RetailerPaymentResponse? = null,
    val reversalResponse: RetailerReversalResponse? = null,
    val acquisitionResponse: RetailerAcquisitionResponse? = null
) {
    companion object {
        fun fromRTRRepeatedMessageResponse(from: RTRRepeatedMessageResponse) = RetailerRepeatedMessageResponse(
            messageHeader = with(from.messageHeader) {
                // Arguments are positional and follow MessageHeader's constructor order. Each enum
                // is matched by its nexo text, and first throws NoSuchElementException when no SDK
                // constant has that text. So a class, category or type with no counterpart here
                // fails the whole conversion.
                MessageHeader(
                    protocolVersion,
                    MessageClass.values().first { it.value == messageClass.value },
                    MessageCategory.values().first { it.value == messageCategory.value },
                    MessageType.values().first { it.value == messageType.value },
                    serviceId,
                    deviceId,
                    saleId,
                    poiId
                )
            },
            paymentResponse = from.paymentResponse?.let(RetailerPaymentResponse.Companion::fromRTRRetailerPaymentResponse),
            reversalResponse = from.reversalResponse?.let(RetailerReversalResponse.Companion::fromRTRReversalResponse),
            acquisitionResponse = from.acquisitionResponse?.let(RetailerAcquisitionResponse.Companion::fromRTRAcquisitionResponse)
        )
    }
}
