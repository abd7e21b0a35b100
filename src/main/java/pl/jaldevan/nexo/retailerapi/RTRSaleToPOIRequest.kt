/*
 * Models the outer envelope of a request message, so one object can be written or read as XML
 * through Simple XML and as JSON through Gson, with the same element and key names in both. A
 * required message header sits beside an optional security trailer and thirteen optional body
 * slots, each defaulting to null. Callers fill the header and the bodies they need through named
 * arguments, and the class puts no limit on how many bodies are non-null. Unset slots stay null,
 * so Gson with default settings leaves out their keys and Simple XML writes no element for them.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminRequest
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisRequest
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayRequest
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification

/**
 * Each property carries the Simple XML element annotation twice: on the field for writing, and on
 * the constructor parameter so that reading can build this immutable class through its
 * constructor. Both copies must keep the same name and required flag, or Simple XML cannot match
 * them. Only MessageHeader is required, so reading XML without it fails with an exception, while
 * any other missing element passes null. For example, RTRSaleToPOIRequest(header, paymentRequest =
 * p) writes a SaleToPOIRequest root holding only MessageHeader and PaymentRequest.
 */
@Root(name = "SaleToPOIRequest")
data class RTRSaleToPOIRequest(
    @field:SerializedName("MessageHeader")
    @field:Element(name = "MessageHeader", required = true)
    @param:Element(name = "MessageHeader", required = true)
    val messageHeader: RTRMessageHeader,
    @field:SerializedName("SecurityTrailer")
    @field:Element(name = "SecurityTrailer", required = false)
    @param:Element(name = "SecurityTrailer", required = false)
    val securityTrailer: RTRSecurityTrailer? = null,
    @field:SerializedName("EventNotification")
    @field:Element(name = "EventNotification", required = false)
    @param:Element(name = "EventNotification", required = false)
    val notificationRequest: RTREventNotification? = null,
    @field:SerializedName("LoginRequest")
    @field:Element(name = "LoginRequest", required = false)
    @param:Element(name = "LoginRequest", required = false)
    val loginRequest: RTRLoginRequest? = null,
    @field:SerializedName("LogoutRequest")
    @field:Element(name = "LogoutRequest", required = false)
    @param:Element(name = "LogoutRequest", required = false)
    val logoutRequest: RTRLogoutRequest? = null,
    @field:SerializedName("PaymentRequest")
    @field:Element(name = "PaymentRequest", required = false)
    @param:Element(name = "PaymentRequest", required = false)
    val paymentRequest: RTRPaymentRequest? = null,
    @field:SerializedName("AbortRequest")
    @field:Element(name = "AbortRequest", required = false)
    @param:Element(name = "AbortRequest", required = false)
    val abortRequest: RTRAbortRequest? = null,
    @field:SerializedName("CardAcquisitionRequest")
    @field:Element(name = "CardAcquisitionRequest", required = false)
    @param:Element(name = "CardAcquisitionRequest", required = false)
    val cardAcquisitionRequest: RTRCardAcquisitionRequest? = null,
    @field:SerializedName("ReversalRequest")
    @field:Element(name = "ReversalRequest", required = false)
    @param:Element(name = "ReversalRequest", required = false)
    val reversalRequest: RTRReversalRequest? = null,
    @field:SerializedName("TransactionStatusRequest")
    @field:Element(name = "TransactionStatusRequest", required = false)
    @param:Element(name = "TransactionStatusRequest", required = false)
    val transactionStatusRequest: RTRTransactionStatusRequest? = null,
    @field:SerializedName("ReconciliationRequest")
    @field:Element(name = "ReconciliationRequest", required = false)
    @param:Element(name = "ReconciliationRequest", required = false)
    val reconciliationRequest: RTRReconciliationRequest? = null,
    @field:SerializedName("DisplayRequest")
    @field:Element(name = "DisplayRequest", required = false)
    @param:Element(name = "DisplayRequest", required = false)
    val displayRequest: RTRDisplayRequest? = null,
    @field:SerializedName("DiagnosisRequest")
    @field:Element(name = "DiagnosisRequest", required = false)
    @param:Element(name = "DiagnosisRequest", required = false)
    val diagnosisRequest: RTRDiagnosisRequest? = null,
    @field:SerializedName("AdminRequest")
    @field:Element(name = "AdminRequest", required = false)
    @param:Element(name = "AdminRequest", required = false)
    val adminRequest: RTRAdminRequest? = null,
    @field:SerializedName("BalanceInquiryRequest")
    @field:Element(name = "BalanceInquiryRequest", required = false)
    @param:Element(name = "BalanceInquiryRequest", required = false)
    val balanceInquiryRequest: RTRBalanceInquiryRequest? = null
)
