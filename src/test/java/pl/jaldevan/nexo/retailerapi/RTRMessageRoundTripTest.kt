/*
 * Checks that retailer protocol messages survive a write to nexo XML and a read back through
 * RetailerPersistentProvider. Shared fixtures, built once per test instance, fill nested parts:
 * sale data, amounts, output content, a payment instrument and a full payment response. Both body
 * tests reuse these fixtures. assertRoundTrip writes a message, reads it back as its runtime class
 * and compares it with equals, so every nested field must return unchanged. The last test checks
 * the enum text written into XML and how unknown codes are read.
 */
package pl.jaldevan.nexo.retailerapi

import java.io.StringReader
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminRequest
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisRequest
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRHostStatus
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDevice
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayOutput
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayRequest
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayResponse
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualify
import pl.jaldevan.nexo.retailerapi.intermediate.RTROutputResult
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.retailer.parser.RetailerPersistentProvider

/**
 * Every message body the retailer protocol exchanges, each with its nested parts filled, is
 * written to nexo XML and read back equal through the persister the parser uses; enums travel there
 * as their nexo text.
 */
class RTRMessageRoundTripTest {

    /**
     * A single instance both writes and reads, so each round trip applies one mapping in both
     * directions.
     */
    private val provider = RetailerPersistentProvider()

    /**
     * Includes seconds, so the written text must keep them for the value read back to be equal.
     */
    private val time = LocalDateTime.of(2024, 5, 6, 7, 8, 9)
    /**
     * Timestamps here are plain strings, so they must return character for character.
     */
    private val saleTransaction = RTRSaleTransactionID("S-1", "2024-05-06T07:08:09+02:00")
    private val poiData = RTRPOIData(RTRPOITransactionID("P-1", "2024-05-06T07:08:10+02:00"))
    /**
     * The terminal data and the two-entry customerOrderReq list check how multi-valued fields are
     * written and read.
     */
    private val saleData = RTRSaleData(
        saleTransaction,
        saleTerminalData = RTRSaleTerminalData("PrinterReceipt CashierDisplay"),
        saleToIssuerData = RTRSaleToIssuerData("statement"),
        operatorId = "operator",
        tokenRequestedType = RTRTokenRequestedType.CUSTOMER,
        customerOrderReq = listOf(RTRCustomerOrderReq.OPEN, RTRCustomerOrderReq.CLOSED)
    )
    /**
     * Failure with Busy; the enum test later looks for these values' nexo text in the XML.
     */
    private val response = RTRResponse(RTRResultType.FAILURE, RTRErrorConditionType.BUSY, "try again")
    /**
     * BigDecimal equality includes scale, so "1.00" must come back as "1.00"; "1" or "1.0" would
     * fail the comparison.
     */
    private val amounts = RTRAmountsReq("PLN", BigDecimal("12.34"), tipAmount = BigDecimal("1.00"))
    private val reference = RTRMessageReference(RTRMessageCategory.PAYMENT, "7", saleId = "sale", poiId = "poi")
    /**
     * Nests a menu entry inside the output content, so two levels of output text are exercised.
     */
    private val outputContent = RTROutputContent(
        RTROutputFormat.TEXT,
        outputText = listOf(RTROutputText("Thank you", alignment = RTRAlignment.CENTRED)),
        menuEntry = listOf(RTRMenuEntry(RTROutputFormat.TEXT, outputText = listOf(RTROutputText("Yes"))))
    )
    /**
     * Carries both card and check data, and a list field inside each.
     */
    private val instrument = RTRPaymentInstrumentData(
        RTRPaymentInstrumentType.CARD,
        RTRCardData(paymentBrand = "VISA", maskedPAN = "411111******1111", entryMode = RTREntryMode.RFID,
            allowedProductCode = listOf("01", "02")),
        listOf(RTRCheckData(trackData = listOf(RTRTrackData("track")), typeCode = RTRCheckTypeCode.PERSONAL))
    )
    private val extensions = MarketpayPaymentExtensions(
        storeCode = "STO", cardAcquisitionReference = RTRCardAcquisitionReference("C-1", "2024-05-06T07:08:11+02:00")
    )
    private val loyaltyAccount = RTRLoyaltyAccount(
        RTRLoyaltyAccountID(RTREntryMode.SCANNED, RTRIdentificationType.BARCODE, "L-1"), "brand"
    )
    private val receipts = listOf(RTRPaymentReceipt(RTRDocumentQualifier.CASHIERRECEIPT, outputContent, true))
    /**
     * Reused inside the transaction status response, so the whole payment body is checked a second
     * time at a deeper nesting level.
     */
    private val paymentResponse = RTRPaymentResponse(
        response, saleData, poiData, receipts,
        RTRPaymentResult(
            paymentInstrumentData = instrument,
            amountsResp = RTRAmountsResp("12.34", "PLN"),
            capturedSignature = listOf(RTRCapturedSignature("10", "20")),
            paymentAcquirerData = RTRPaymentAcquirerData("M-1", "T-1", RTRAcquirerTransactionId("A-1", "ts"), "OK1")
        ),
        listOf(RTRLoyaltyResult(loyaltyAccount)), listOf(RTRCustomerOrder(customerOrderID = "O-1")), extensions
    )

    /**
     * Fixes the message class, the sale and POI IDs and the last two fields; only category and
     * type vary per test.
     */
    private fun header(category: RTRMessageCategory, type: RTRMessageType) =
        RTRMessageHeader(RTRMessageClass.SERVICE, category, type, "sale", "poi", "3.1", "7")

    /**
     * Reading with message::class.java uses the runtime class, so any body type works. Passing the
     * XML as the failure message shows what was written when fields differ.
     */
    private fun <T : Any> assertRoundTrip(message: T) {
        val xml = provider.write(message).toString()
        assertEquals(xml, message, provider.read(message::class.java, StringReader(xml)))
    }

    @Test
    fun requestBodiesAreReadBackAsWritten() {
        // Every request shares one PAYMENT request header and sets exactly one body field. Reading
        // back therefore depends on which body element is present, not on the header category.
        val header = header(RTRMessageCategory.PAYMENT, RTRMessageType.REQUEST)
        listOf(
            RTRSaleToPOIRequest(header, notificationRequest = RTREventNotification(time, RTREventToNotify.SHUTDOWN)),
            RTRSaleToPOIRequest(header, loginRequest = RTRLoginRequest(
                time, listOf(RTRSaleSoftware("Jaldevan", "App2AppSDK", "0.0.7")), "pl",
                RTRSaleTerminalData("PrinterReceipt"), customerOrderReq = RTRCustomerOrderReq.BOTH
            )),
            RTRSaleToPOIRequest(header, logoutRequest = RTRLogoutRequest(true)),
            RTRSaleToPOIRequest(header, paymentRequest = RTRPaymentRequest(
                saleData,
                RTRPaymentTransaction(
                    amounts,
                    RTROriginalPOITransactionPayment(poiData.poiTransactionId, approvalCode = "OK1", saleID = "sale"),
                    RTRTransactionConditions(allowedPaymentBrand = listOf("VISA", "MC"),
                        loyaltyHandling = RTRLoyaltyHandling.ALLOWED),
                    listOf(RTRSaleItem("P-1", BigDecimal("12.34"), RTRUnitOfMeasure.GRAM, "2"))
                ),
                RTRPaymentData(RTRCardAcquisitionReference("C-1", "ts"), RTRPaymentType.REFUND, listOf(instrument))
            )),
            RTRSaleToPOIRequest(header, abortRequest = RTRAbortRequest(reference, "App2AppABORT")),
            RTRSaleToPOIRequest(header, cardAcquisitionRequest = RTRCardAcquisitionRequest(
                saleData,
                RTRCardAcquisitionTransaction(allowedPaymentBrand = listOf("VISA"), customerLanguage = "pl",
                    paymentType = RTRPaymentType.NORMAL),
                amounts, extensions
            )),
            RTRSaleToPOIRequest(header, reversalRequest = RTRReversalRequest(
                RTROriginalPOITransactionCancellation(poiData.poiTransactionId, approvalCode = "OK1", saleID = "sale"),
                RTRReversalReason.UNABLE2COMPL, extensions, saleData, BigDecimal("12.34"),
                RTRCustomerOrder(customerOrderID = "O-1", additionalInformation = "info")
            )),
            RTRSaleToPOIRequest(header, transactionStatusRequest =
                RTRTransactionStatusRequest(reference, RTRDocumentQualifier.CUSTOMERRECEIPT, true)),
            RTRSaleToPOIRequest(header, reconciliationRequest = RTRReconciliationRequest(
                RTRReconciliationType.SALERECONCILIATION, listOf("A-1", "A-2"), "R-1"
            )),
            RTRSaleToPOIRequest(header, displayRequest = RTRDisplayRequest(listOf(
                RTRDisplayOutput(RTRDevice.CUSTOMERDISPLAY, RTRInfoQualify.DISPLAY, outputContent,
                    menuEntry = listOf(RTRMenuEntry(RTROutputFormat.TEXT, outputText = listOf(RTROutputText("No")))))
            ))),
            RTRSaleToPOIRequest(header, diagnosisRequest = RTRDiagnosisRequest("poi", true, listOf("A-1"))),
            RTRSaleToPOIRequest(header, adminRequest = RTRAdminRequest("PFJlcXVlc3Q+")),
            RTRSaleToPOIRequest(header, balanceInquiryRequest = RTRBalanceInquiryRequest(
                loyaltyAccountRequest = RTRLoyaltyAccountRequest(loyaltyAccount.loyaltyAccountId)
            ))
        ).forEach { assertRoundTrip(it) }
    }

    @Test
    fun responseBodiesAreReadBackAsWritten() {
        val header = header(RTRMessageCategory.PAYMENT, RTRMessageType.RESPONSE)
        listOf(
            RTRSaleToPOIResponse(header, loginResponse = RTRLoginResponse(response)),
            RTRSaleToPOIResponse(header, paymentResponse = paymentResponse),
            RTRSaleToPOIResponse(header, cardAcquisitionResponse =
                RTRCardAcquisitionResponse(response, saleData, poiData, listOf("VISA", "MC"), instrument)),
            RTRSaleToPOIResponse(header, reversalResponse =
                RTRReversalResponse(response, saleData, poiData, BigDecimal("12.34"), receipts)),
            RTRSaleToPOIResponse(header, transactionStatusResponse = RTRTransactionStatusResponse(
                RTRResponse(RTRResultType.SUCCESS), reference,
                RTRRepeatedMessageResponse(header, paymentResponse = paymentResponse)
            )),
            RTRSaleToPOIResponse(header, reconciliationResponse = RTRReconciliationResponse(
                response, RTRReconciliationType.ACQUIRERRECONCILIATION,
                listOf(RTRTransactionTotals(RTRPaymentInstrumentType.CARD,
                    listOf(RTRPaymentTotals(RTRTransactionType.DEBIT, 3, BigDecimal("30.00"))))),
                "R-1"
            )),
            RTRSaleToPOIResponse(header, logoutResponse = RTRLogoutResponse(response)),
            RTRSaleToPOIResponse(header, notificationResponse = RTREventNotification(time, RTREventToNotify.COMPLETED)),
            RTRSaleToPOIResponse(header, displayResponse = RTRDisplayResponse(
                RTROutputResult(RTRDevice.CUSTOMERDISPLAY, RTRInfoQualify.DISPLAY, response)
            )),
            RTRSaleToPOIResponse(header, diagnosisResponse = RTRDiagnosisResponse(
                response, 2, listOf("sale"),
                RTRPoiStatus(RTRGlobalStatus.OK, listOf(RTRCashHandlingDevice(true, "PLN")),
                    printerStatus = RTRPrinterStatus.PAPERLOW),
                "SN-1", RTRHostStatus(listOf("A-1"), true), extensions
            )),
            RTRSaleToPOIResponse(header, adminResponse = RTRAdminResponse(response)),
            RTRSaleToPOIResponse(header, balanceInquiryResponse = RTRBalanceInquiryResponse(
                response, RTRPaymentAccountStatus(instrument, "10.00", "PLN"),
                RTRLoyaltyAccountStatus(loyaltyAccount, "5", "PTS")
            ))
        ).forEach { assertRoundTrip(it) }
    }

    @Test
    fun enumsTravelAsTheirNexoTextAndAnUnknownCodeReadsAsNull() {
        // The category and type are chosen to check that multi-word enum values are written as
        // nexo text.
        val xml = provider.write(RTRSaleToPOIResponse(
            header(RTRMessageCategory.CARDACQUISITION, RTRMessageType.NOTIFICATION),
            diagnosisResponse = RTRDiagnosisResponse(response, 0,
                poiStatus = RTRPoiStatus(RTRGlobalStatus.OK, printerStatus = RTRPrinterStatus.PAPERLOW))
        )).toString()
        // Each expected fragment appears exactly as written, with the text forms shown, and the
        // XML is printed if one is missing.
        listOf("MessageClass=\"Service\"", "MessageCategory=\"CardAcquisition\"", "MessageType=\"Notification\"",
            "Result=\"Failure\"", "ErrorCondition=\"Busy\"", "<PrinterStatus>PaperLow</PrinterStatus>").forEach { assertTrue(xml, it in xml) }
        fun read(text: String) = provider.read(RTRResponse::class.java, StringReader(text))
        assertEquals(RTRResponse(RTRResultType.PARTIAL, RTRErrorConditionType.UNREACHABLEHOST),
            read("""<Response Result="Partial" ErrorCondition="UnreachableHost"/>"""))
        // An unknown ErrorCondition reads as null, so the result equals a Success response that
        // sets no error condition.
        assertEquals(RTRResponse(RTRResultType.SUCCESS), read("""<Response Result="Success" ErrorCondition="NoSuchCode"/>"""))
    }
}
