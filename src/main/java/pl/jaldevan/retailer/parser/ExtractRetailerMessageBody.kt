/*
 * Turns the one populated body of an incoming sale-to-POI request or response into a
 * RetailerMessage. Each public entry point picks the body with a fixed-priority null-coalescing
 * chain. convert then looks up a converter in the injected RetailerConvertersSet by the body's
 * runtime class and applies it. A missing body and a missing converter both end in
 * RetailerMessageNotSupportedException.
 */
package pl.jaldevan.retailer.parser

import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIResponse
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.converter.set.RetailerConvertersSet
import pl.jaldevan.retailer.parser.exception.RetailerMessageNotSupportedException
import pl.jaldevan.transport.converter.Converter
import pl.jaldevan.transport.converter.exception.ConverterNotFoundException

class ExtractRetailerMessageBody(
    private val convertersSet: RetailerConvertersSet,
) {

    @Throws(RetailerMessageNotSupportedException::class)
    fun tryToExtractResponse(message: RTRSaleToPOIResponse): RetailerMessage {
        return convert(dataType = extractResponseBody(message), messageType = message)
    }

    @Throws(RetailerMessageNotSupportedException::class)
    fun tryToExtractRequest(message: RTRSaleToPOIRequest): RetailerMessage {
        return convert(dataType = extractRequestBody(message), messageType = message)
    }

    /**
     * A null body and a missing converter both fall through the elvis to the throw. The exception
     * reports the envelope's class, not the body's, together with the converters set class.
     */
    private fun convert(dataType: Any?, messageType: Any): RetailerMessage {
        return dataType?.let { findConverter(it)?.convertRaw(it) }
            ?: throw RetailerMessageNotSupportedException(messageType::class, convertersSet::class)
    }

    private fun findConverter(dataType: Any?): Converter<RetailerMessage, Any>? {
        return dataType?.let {
            try {
                // A ConverterNotFoundException is swallowed here and becomes null, so convert
                // reports it as an unsupported message instead.
                convertersSet.findByRawMessageType(it::class)
            } catch (e: ConverterNotFoundException) {
                null
            }
        }
    }

    private fun extractResponseBody(message: RTRSaleToPOIResponse): Any? {
        // The first non-null field wins, so a message carrying a security trailer is converted as
        // the trailer even if another body is set. For example, with only paymentResponse set, the
        // two earlier fields are null and paymentResponse is returned.
        return message.securityTrailer
            ?: message.loginResponse
            ?: message.paymentResponse
            ?: message.cardAcquisitionResponse
            ?: message.reversalResponse
            ?: message.transactionStatusResponse
            ?: message.reconciliationResponse
            ?: message.logoutResponse
            ?: message.notificationResponse
            ?: message.displayResponse
            ?: message.diagnosisResponse
            ?: message.adminResponse
            ?: message.balanceInquiryResponse
    }

    private fun extractRequestBody(message: RTRSaleToPOIRequest): Any? {
        // Uses the same first-non-null rule as for responses, and returns null only when every
        // listed field is null.
        return message.securityTrailer
            ?: message.notificationRequest
            ?: message.loginRequest
            ?: message.logoutRequest
            ?: message.paymentRequest
            ?: message.abortRequest
            ?: message.cardAcquisitionRequest
            ?: message.reversalRequest
            ?: message.transactionStatusRequest
            ?: message.reconciliationRequest
            ?: message.displayRequest
            ?: message.diagnosisRequest
            ?: message.adminRequest
            ?: message.balanceInquiryRequest
    }
}
