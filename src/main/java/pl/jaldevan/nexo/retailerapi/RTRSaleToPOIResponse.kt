/*
 * Models the root SaleToPOIResponse message as one immutable object that can be read from or
 * written to both JSON, through Gson's SerializedName keys, and XML, through Simple XML element
 * annotations. Each property carries the same element name three times: as its Gson key, on the
 * Simple XML field, and on the constructor parameter. Only MessageHeader is required. Every other
 * element defaults to null, so a missing element leaves its property null instead of failing the
 * read.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayResponse
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification

@Root(name = "SaleToPOIResponse")
data class RTRSaleToPOIResponse(
    @SerializedName("MessageHeader")
    @field:Element(name = "MessageHeader", required = true)
    @param:Element(name = "MessageHeader", required = true)
    val messageHeader: RTRMessageHeader,
    @SerializedName("SecurityTrailer")
    @field:Element(name = "SecurityTrailer", required = false)
    @param:Element(name = "SecurityTrailer", required = false)
    val securityTrailer: RTRSecurityTrailer? = null,
    @SerializedName("LoginResponse")
    @field:Element(name = "LoginResponse", required = false)
    @param:Element(name = "LoginResponse", required = false)
    val loginResponse: RTRLoginResponse? = null,
    @SerializedName("PaymentResponse")
    @field:Element(name = "PaymentResponse", required = false)
    @param:Element(name = "PaymentResponse", required = false)
    val paymentResponse: RTRPaymentResponse? = null,
    @SerializedName("CardAcquisitionResponse")
    @field:Element(name = "CardAcquisitionResponse", required = false)
    @param:Element(name = "CardAcquisitionResponse", required = false)
    val cardAcquisitionResponse: RTRCardAcquisitionResponse? = null,
    @SerializedName("ReversalResponse")
    @field:Element(name = "ReversalResponse", required = false)
    @param:Element(name = "ReversalResponse", required = false)
    val reversalResponse: RTRReversalResponse? = null,
    @SerializedName("TransactionStatusResponse")
    @field:Element(name = "TransactionStatusResponse", required = false)
    @param:Element(name = "TransactionStatusResponse", required = false)
    val transactionStatusResponse: RTRTransactionStatusResponse? = null,
    @SerializedName("ReconciliationResponse")
    @field:Element(name = "ReconciliationResponse", required = false)
    @param:Element(name = "ReconciliationResponse", required = false)
    val reconciliationResponse: RTRReconciliationResponse? = null,
    @SerializedName("LogoutResponse")
    @field:Element(name = "LogoutResponse", required = false)
    @param:Element(name = "LogoutResponse", required = false)
    val logoutResponse: RTRLogoutResponse? = null,
    @SerializedName("EventNotification")
    @field:Element(name = "EventNotification", required = false)
    @param:Element(name = "EventNotification", required = false)
    val notificationResponse: RTREventNotification? = null,
    @SerializedName("DisplayResponse")
    @field:Element(name = "DisplayResponse", required = false)
    @param:Element(name = "DisplayResponse", required = false)
    val displayResponse: RTRDisplayResponse? = null,
    @SerializedName("DiagnosisResponse")
    @field:Element(name = "DiagnosisResponse", required = false)
    @param:Element(name = "DiagnosisResponse", required = false)
    val diagnosisResponse: RTRDiagnosisResponse? = null,
    @SerializedName("AdminResponse")
    @field:Element(name = "AdminResponse", required = false)
    @param:Element(name = "AdminResponse", required = false)
    val adminResponse: RTRAdminResponse? = null,
    @SerializedName("BalanceInquiryResponse")
    @field:Element(name = "BalanceInquiryResponse", required = false)
    @param:Element(name = "BalanceInquiryResponse", required = false)
    val balanceInquiryResponse: RTRBalanceInquiryResponse? = null
)
