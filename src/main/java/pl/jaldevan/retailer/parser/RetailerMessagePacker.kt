/*
 * Wraps one typed request or response body into the sale-to-POI envelope, together with a header
 * converted from MessageHeader. Both methods dispatch on the runtime type of the body and place it
 * at a fixed positional argument of the envelope constructor, leaving the other body slots null.
 * Types without a branch reach a shared helper that throws IllegalStateException, so a missing
 * branch shows up only at runtime.
 */
package pl.jaldevan.retailer.parser

import pl.jaldevan.nexo.retailerapi.RTRAbortRequest
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionRequest
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionResponse
import pl.jaldevan.nexo.retailerapi.RTRLoginRequest
import pl.jaldevan.nexo.retailerapi.RTRLoginResponse
import pl.jaldevan.nexo.retailerapi.RTRLogoutRequest
import pl.jaldevan.nexo.retailerapi.RTRLogoutResponse
import pl.jaldevan.nexo.retailerapi.RTRPaymentRequest
import pl.jaldevan.nexo.retailerapi.RTRPaymentResponse
import pl.jaldevan.nexo.retailerapi.RTRReconciliationRequest
import pl.jaldevan.nexo.retailerapi.RTRReconciliationResponse
import pl.jaldevan.nexo.retailerapi.RTRReversalRequest
import pl.jaldevan.nexo.retailerapi.RTRReversalResponse
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIResponse
import pl.jaldevan.nexo.retailerapi.RTRSecurityTrailer
import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusRequest
import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusResponse
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminRequest
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisRequest
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayRequest
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayResponse
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification
import pl.jaldevan.retailer.message.MessageHeader

/**
 * Holds no state, so one instance can be shared.
 */
class RetailerMessagePacker {

    /**
     * The body is placed by argument position, not by name, so the number of nulls before message
     * decides which field it lands in. For example, RTRPaymentRequest is the sixth argument
     * (header plus four nulls) and RTRLoginRequest the fourth. Branches also differ in argument
     * count, from two up to fourteen, so adding a branch means counting the slots exactly.
     */
    fun packSupportedRequest(
        message: Any,
        messageHeader: MessageHeader,
    ): RTRSaleToPOIRequest {
        // Only the runtime class matters here: a subclass of a listed type takes that type's
        // branch, and the first matching branch in this order is used.
        return when (message) {
            is RTRPaymentRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, message)
            is RTRDisplayRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, null, message, null)
            is RTRLoginRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, message)
            is RTRLogoutRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, message)
            is RTRSecurityTrailer -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), message)
            is RTREventNotification -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, message)
            is RTRAbortRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, message)
            is RTRCardAcquisitionRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, message)
            is RTRReversalRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, message)
            is RTRTransactionStatusRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, message)
            is RTRReconciliationRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, message)
            is RTRDiagnosisRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, null, null, message, null)
            is RTRAdminRequest -> RTRSaleToPOIRequest(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, null, null, null, message)
            else -> throwInvalidSchemaException(message)
        }
    }

    /**
     * Mirrors packSupportedRequest for responses, with its own slot order. For example,
     * RTRLoginResponse is the third argument and RTRAdminResponse the thirteenth.
     * RTREventNotification is accepted here too and goes in as the tenth argument.
     */
    fun packSupportedResponse(
        message: Any,
        messageHeader: MessageHeader,
    ): RTRSaleToPOIResponse {
        return when (message) {
            is RTRSecurityTrailer -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), message)
            is RTRLoginResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, message)
            is RTRPaymentResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, message)
            is RTRCardAcquisitionResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, message)
            is RTRReversalResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, message)
            is RTRTransactionStatusResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, message)
            is RTRReconciliationResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, message)
            is RTRLogoutResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, message)
            is RTREventNotification -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, message)
            is RTRDisplayResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, message)
            is RTRDiagnosisResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, null, message)
            is RTRAdminResponse -> RTRSaleToPOIResponse(messageHeader.toRTRMessageHeader(), null, null, null, null, null, null, null, null, null, null, null, message)
            else -> throwInvalidSchemaException(message)
        }
    }

    /**
     * Declared to return Nothing, so each when else-branch type-checks as the envelope type. The
     * message names the unmatched body's simple class name and this packer's class.
     */
    private fun throwInvalidSchemaException(message: Any): Nothing {
        throw IllegalStateException(
            "It seems you forgot to declare: ${message::class.simpleName} branch in ${this::class.simpleName} packer class"
        )
    }
}
