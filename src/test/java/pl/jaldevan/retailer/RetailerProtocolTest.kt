/*
 * Drives the retailer protocol end to end inside a Koin application built from
 * retailerTransportModule and a test module that fixes the sale and POI IDs and swaps the outbound
 * sender for one that only records. Outbound tests call an SDK method, take the last recorded
 * domain message and pass it through the contract's converter and raw writer to get XML, which is
 * checked by substring. Inbound tests wrap a body in a SaleToPOIResponse header, parse it with the
 * raw reader, convert it to a domain message and check its class and fields. A last group checks
 * the payment validator, header choice on write, the classification of raw text and bodies with no
 * converter.
 */
package pl.jaldevan.retailer

import java.math.BigDecimal
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.retailer.message.notification.RetailerEventNotification
import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.retailer.message.request.RetailerAdminRequest
import pl.jaldevan.retailer.message.request.RetailerBalanceInquiryRequest
import pl.jaldevan.retailer.message.request.RetailerDisplayRequest
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.retailer.message.response.*
import pl.jaldevan.retailer.parser.exception.RetailerMessageNotSupportedException
import pl.jaldevan.retailer.wrapper.exception.MessageTypeMappingNotFoundException
import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.analyze.InvalidMessageException
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.shared.ClientMessageSendingProcessor
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

/** The retailer protocol as retailerTransportModule wires it: SDK call -> XML, and XML -> domain message. */
@RunWith(RobolectricTestRunner::class)
class RetailerProtocolTest {
    /**
     * Every message the SDK hands to ClientMessageSendingProcessor is appended here. send and
     * payment read only the last entry, so earlier entries from the same test are ignored.
     */
    private val sent = mutableListOf<DomainMessage>()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Koin
     * application, recorded list and singletons. The second module supplies the configuration that
     * holds the POI1 and Sale1 IDs expected by assertRequest and response, and the recording
     * sender.
     */
    private val app = koinApplication {
        modules(retailerTransportModule, module {
            single { RetailerConfiguration(poiID = "POI1", saleID = "Sale1") }
            single<ClientMessageSendingProcessor> {
                object : ClientMessageSendingProcessor {
                    /**
                     * Records the message and returns. Nothing is transmitted.
                     */
                    override suspend fun sendMessage(message: DomainMessage) { sent += message }
                }
            }
        })
    }
    private val koin = app.koin
    /**
     * Both lookups run in property initializers when the instance is built, so a wiring error in
     * the module fails every test before its body starts.
     */
    private val sdk = koin.get<RetailerCommunicationInterface>()
    private val contract = koin.get<RetailerProtocol>().contract

    /** The module's singletons live in the module object, so each test drops them. */
    @After
    fun close() = app.close()

    /**
     * Turns a domain message into text. The converter maps it to its raw form, the raw writer
     * renders that, and data takes the text. Later tests also use it on domain messages built by
     * hand, not only on SDK output.
     */
    private fun write(message: RetailerMessage) =
        contract.rawWriter.write(contract.rawToDomainConverter.convertDomain(message)).data

    /**
     * runBlocking waits for the suspend call to finish before the list is read. If the call
     * recorded nothing, last() throws NoSuchElementException. If it recorded something other than
     * a RetailerMessage, the cast throws ClassCastException.
     */
    private fun send(call: suspend RetailerCommunicationInterface.() -> Unit): String {
        runBlocking { sdk.call() }
        return write(sent.last() as RetailerMessage)
    }

    /**
     * The inverse of write. The text is wrapped as Raw, the reader classifies and parses it, and
     * the converter produces the domain message.
     */
    private fun receive(xml: String) =
        contract.rawToDomainConverter.convertRaw(contract.rawReader.parse(RetailerRawMessageType.Raw(xml)))

    /**
     * The check is a plain substring match. Each part may appear anywhere and in any order, but
     * its attribute order and spacing must match the writer's output exactly. On failure the
     * message shows the missing part and the whole XML.
     */
    private fun assertXml(xml: String, vararg parts: String) =
        parts.forEach { assertTrue("$it in $xml", it in xml) }

    /**
     * Adds the header parts every outbound request must carry: class Service, type Request and the
     * configured IDs. For example, category Login requires MessageCategory="Login" to appear.
     */
    private fun assertRequest(xml: String, category: String, vararg parts: String) = assertXml(
        xml, "<SaleToPOIRequest>", "MessageClass=\"Service\"", "MessageCategory=\"$category\"",
        "MessageType=\"Request\"", "SaleID=\"Sale1\"", "POIID=\"POI1\"", *parts
    )

    /**
     * The category defaults to Payment. loginResponse, logoutResponse and others still pass with
     * that default, so the reader does not require the header category to match these bodies.
     */
    private fun response(body: String, category: String = "Payment") =
        """<SaleToPOIResponse><MessageHeader MessageClass="Service" MessageCategory="$category" MessageType="Response" SaleID="Sale1" POIID="POI1"/>$body</SaleToPOIResponse>"""

    /** The body, with RESULT as Success and as Failure/Refusal, reads to the Success and the Error class. */
    private fun assertInbound(body: String, success: KClass<*>, error: KClass<*>): Pair<Any, Any> {
        // RESULT is a placeholder attribute inside the body. The same body is read twice: once
        // with Result="Success", and once with Result="Failure" plus ErrorCondition="Refusal".
        val ok = receive(response(body.replace("RESULT", "Result=\"Success\"")))
        val failed = receive(response(body.replace("RESULT", "Result=\"Failure\" ErrorCondition=\"Refusal\"")))
        // This compares exact classes, not instanceof, so a subclass of the expected class fails.
        assertEquals(success, ok::class)
        assertEquals(error, failed::class)
        return ok to failed
    }

    /**
     * The transaction IDs S1 and P1 are the values that paymentResponse and the later tests assert
     * after reading.
     */
    private val saleData = """<SaleData><SaleTransactionID TransactionID="S1" TimeStamp="2024-05-02T11:44:22+02:00"/></SaleData>"""
    private val poiData = """<POIData><POITransactionID TransactionID="P1" TimeStamp="2024-05-02T11:44:25+02:00"/></POIData>"""
    /**
     * This fragment keeps the RESULT placeholder, so it must pass through assertInbound or a
     * replace before it is parsed.
     */
    private val paymentResponse = """<PaymentResponse><Response RESULT/>$saleData$poiData<PaymentResult><AmountsResp AuthorizedAmount="10.00" Currency="PLN"/></PaymentResult></PaymentResponse>"""

    /**
     * Builds the payment through the SDK rather than by hand, so the validator sees the request
     * exactly as sendPaymentRequest fills it, with fixed reference Ref1 and transaction T1.
     */
    private fun payment(amounts: PaymentAmounts, type: PaymentType = PaymentType.NORMAL): RetailerPaymentRequest {
        runBlocking { sdk.sendPaymentRequest("Ref1", "T1", amounts, type) }
        return sent.last() as RetailerPaymentRequest
    }

    // Outbound: each SDK request becomes its SaleToPOIRequest

    @Test
    fun loginRequest() = assertRequest(
        send { sendLoginRequest() }, "Login", "<LoginRequest", "OperatorLanguage=\"PL\"", "OperatorID=\"App2AppOperator\"",
        "ProviderIdentification=\"Jaldevan\"", "ApplicationName=\"App2AppSDK\"", "<DateTime>"
    )

    /**
     * Amounts are written as given. 12.50 keeps its two decimals and tip 1 stays "1", so the
     * writer does not pad to a fixed scale. PaymentType.NORMAL is written as Normal.
     */
    @Test
    fun paymentRequest() = assertRequest(
        send { sendPaymentRequest("Ref1", "T1", PaymentAmounts("PLN", BigDecimal("12.50"), tipAmount = BigDecimal("1")), PaymentType.NORMAL) },
        "Payment", "<PaymentRequest>", "SaleReferenceID=\"Ref1\"", "TransactionID=\"T1\"", "Currency=\"PLN\"",
        "RequestedAmount=\"12.50\"", "TipAmount=\"1\"", "PaymentType=\"Normal\""
    )

    /**
     * The call takes no argument, yet the request carries MaintenanceAllowed="false".
     */
    @Test
    fun logoutRequest() = assertRequest(send { sendLogoutRequest() }, "Logout", "<LogoutRequest MaintenanceAllowed=\"false\"")

    /**
     * The reference fields must appear in the order category, service, sale, because they are
     * checked as one substring.
     */
    @Test
    fun transactionStatusRequest() = assertRequest(
        send { sendTransactionStatusRequest(MessageReference(messageCategory = "Payment", serviceId = "7", saleId = "Sale1")) },
        "TransactionStatus", "<TransactionStatusRequest>", "<MessageReference MessageCategory=\"Payment\" ServiceID=\"7\" SaleID=\"Sale1\""
    )

    @Test
    fun adminRequestCarriesItsExtensionInBase64() {
        // The extension travels as Base64-encoded XML inside ServiceIdentification. The test cuts
        // out that text, decodes it and looks for the Action, Timeout and ServiceID elements.
        // Timeout 30 is written as element text.
        val xml = send { sendAdminRequest(RetailerAdminExtension("Update", 30, "S9")) }
        assertRequest(xml, "Admin", "<AdminRequest>", "<ServiceIdentification>")
        // The Base64 alphabet has no '<', so the next '<' is the start of the closing tag.
        val encoded = xml.substringAfter("<ServiceIdentification>").substringBefore("<")
        val decoded = String(java.util.Base64.getDecoder().decode(encoded))
        // Reading the written request back through receive must give an equal
        // RetailerAdminRequest, so the encoding round-trips.
        assertXml(decoded, "<Action>Update</Action>", "<Timeout>30</Timeout>", "<ServiceID>S9</ServiceID>")
        // and the request reads back to the same extension
        assertEquals(RetailerAdminRequest(RetailerAdminExtension("Update", 30, "S9")), receive(xml))
    }

    @Test
    fun adminExtensionBadInput() {
        fun admin(serviceIdentification: String) = receive(
            """<SaleToPOIRequest><MessageHeader MessageClass="Service" MessageCategory="Admin" MessageType="Request" SaleID="Sale1" POIID="POI1"/><AdminRequest><ServiceIdentification>$serviceIdentification</ServiceIdentification></AdminRequest></SaleToPOIRequest>"""
        )
        // Text that is not Base64 makes decoding throw IllegalArgumentException, and the read
        // passes the exception up instead of returning null.
        assertThrows(IllegalArgumentException::class.java) { admin("not*base64") }
        // Valid Base64 of text that is not XML reads without an exception and leaves
        // adminExtension null.
        assertNull((admin(java.util.Base64.getEncoder().encodeToString("no xml".toByteArray())) as RetailerAdminRequest).adminExtension)
    }

    /**
     * POIID on DiagnosisRequest comes from the configuration (POI1), not from the arguments. true
     * becomes HostDiagnosisFlag, and each acquirer ID becomes its own AcquirerID element.
     */
    @Test
    fun diagnosisRequest() = assertRequest(
        send { sendTestConnectionRequest(RetailerMessageArguments.DiagnosisRequestMessageArguments(true, listOf("A1"))) },
        "Diagnosis", "<DiagnosisRequest POIID=\"POI1\" HostDiagnosisFlag=\"true\">", "<AcquirerID>A1</AcquirerID>"
    )

    /**
     * The call passes no reason, yet Unable2Compl is written. P1 goes under OriginalPOITransaction
     * with the configured SaleID, and the amount 5 stays "5".
     */
    @Test
    fun reversalRequest() = assertRequest(
        send { sendReversalRequest("Ref1", "P1", RetailerMessageArguments.ReversalRequestMessageArguments.TransactionAmountsData(reversedAmount = BigDecimal("5"), currency = "PLN")) },
        "Reversal", "<ReversalRequest", "ReversalReason=\"Unable2Compl\"", "ReversedAmount=\"5\"", "Currency=\"PLN\"",
        "<OriginalPOITransaction SaleID=\"Sale1\">", "<POITransactionID TransactionID=\"P1\"", "SaleReferenceID=\"Ref1\""
    )

    /**
     * The call takes no argument, so the aborted reference is built as category Payment, ServiceID
     * 0 and the configured IDs, with the fixed reason App2AppABORT.
     */
    @Test
    fun abortRequest() = assertRequest(
        send { sendAbortRequest() }, "Abort", "<AbortRequest>", "<AbortReason>App2AppABORT</AbortReason>",
        "<MessageReference MessageCategory=\"Payment\" ServiceID=\"0\" SaleID=\"Sale1\" POIID=\"POI1\""
    )

    // Inbound: each response and notification becomes its domain message

    @Test
    fun loginResponse() {
        // The ErrorCondition of the failed reply, Refusal, ends up in additionalExceptionInfo.
        val (_, error) = assertInbound("<LoginResponse><Response RESULT/></LoginResponse>", SuccessRetailerLoginResponse::class, ErrorRetailerLoginResponse::class)
        assertEquals("Refusal", (error as ErrorRetailerLoginResponse).additionalExceptionInfo)
    }

    @Test
    fun logoutResponse() {
        // Only the split between success and error classes is checked. No fields are read.
        assertInbound("<LogoutResponse><Response RESULT/></LogoutResponse>", SuccessRetailerLogoutResponse::class, ErrorRetailerLogoutResponse::class)
    }

    @Test
    fun paymentResponse() {
        // Destructuring keeps only the success half. AuthorizedAmount stays the string "10.00"
        // rather than a number.
        val (ok) = assertInbound(paymentResponse, SuccessRetailerPaymentResponse::class, ErrorRetailerPaymentResponse::class)
        ok as SuccessRetailerPaymentResponse
        assertEquals("S1", ok.saleData.saleTransactionID.transactionId)
        assertEquals("P1", ok.poiData.poiTransactionId.transactionId)
        assertEquals("10.00", ok.paymentResult?.amountsResp?.authorizedAmount)
    }

    @Test
    fun transactionStatusResponseWithItsRepeatedMessage() {
        // A complete Success payment reply with its own header, nested in
        // RepeatedResponseMessageBody. Its RESULT is replaced here, before assertInbound replaces
        // the outer one. Otherwise the failure pass would turn the inner reply into a Failure as
        // well.
        val repeated = """<RepeatedMessageResponse><MessageHeader MessageClass="Service" MessageCategory="Payment" MessageType="Response" SaleID="Sale1" POIID="POI1"/><RepeatedResponseMessageBody>${paymentResponse.replace("RESULT", "Result=\"Success\"")}</RepeatedResponseMessageBody></RepeatedMessageResponse>"""
        val (ok) = assertInbound(
            """<TransactionStatusResponse><Response RESULT/><MessageReference MessageCategory="Payment" SaleID="Sale1"/>$repeated</TransactionStatusResponse>""",
            SuccessRetailerTransactionStatusResponse::class, ErrorRetailerTransactionStatusResponse::class
        )
        ok as SuccessRetailerTransactionStatusResponse
        assertEquals("Payment", ok.messageReference?.messageCategory)
        // The nested reply reads into repeatedMessageResponse, with its own header and the
        // payment's POI transaction P1.
        assertEquals("Sale1", ok.repeatedMessageResponse?.messageHeader?.saleID)
        assertEquals("P1", ok.repeatedMessageResponse?.paymentResponse?.poiData?.poiTransactionId?.transactionId)
    }

    @Test
    fun adminResponse() {
        assertInbound("<AdminResponse><Response RESULT/></AdminResponse>", SuccessRetailerAdminResponse::class, ErrorRetailerAdminResponse::class)
    }

    @Test
    fun diagnosisResponse() {
        // The PendingTransactionsCount text 2 reads as an Int, and each AcquirerID element becomes
        // one list entry.
        val (ok) = assertInbound(
            """<DiagnosisResponse PendingTransactionsCount="2"><Response RESULT/><POIStatus GlobalStatus="OK"/><HostStatus IsReachableFlag="true"><AcquirerID>A1</AcquirerID></HostStatus></DiagnosisResponse>""",
            SuccessRetailerDiagnosisResponse::class, ErrorRetailerDiagnosisResponse::class
        )
        ok as SuccessRetailerDiagnosisResponse
        assertEquals(2, ok.pendingTransactionsCount)
        assertEquals("OK", ok.poiStatus?.globalStatus)
        assertEquals(listOf("A1"), ok.hostStatus?.acquirerID)
    }

    @Test
    fun reversalResponse() {
        // BigDecimal.equals compares scale as well as value, so the read amount must keep "5.00"
        // with two decimals. 5 would not be equal.
        val (ok) = assertInbound("""<ReversalResponse ReversedAmount="5.00"><Response RESULT/></ReversalResponse>""", SuccessRetailerReversalResponse::class, ErrorRetailerReversalResponse::class)
        assertEquals(BigDecimal("5.00"), (ok as SuccessRetailerReversalResponse).reversedAmount)
    }

    @Test
    fun cardAcquisitionResponse() {
        // Only the class split is checked. The PaymentInstrumentData with CardData must read
        // without an exception.
        assertInbound(
            """<CardAcquisitionResponse><Response RESULT/>$saleData$poiData<PaymentInstrumentData PaymentInstrumentType="Card"><CardData PaymentBrand="VISA"/></PaymentInstrumentData></CardAcquisitionResponse>""",
            SuccessRetailerAcquisitionResponse::class, ErrorRetailerAcquisitionResponse::class
        )
    }

    @Test
    fun reconciliationResponse() {
        val (ok) = assertInbound(
            """<ReconciliationResponse ReconciliationType="SaleReconciliation" POIReconciliationID="R1"><Response RESULT/><TransactionTotals PaymentInstrumentType="Card"/></ReconciliationResponse>""",
            SuccessRetailerReconciliationResponse::class, ErrorRetailerReconciliationResponse::class
        )
        // ReconciliationType reads as its plain string, not as an enum.
        assertEquals("SaleReconciliation", (ok as SuccessRetailerReconciliationResponse).reconciliationType)
    }

    @Test
    fun balanceInquiryResponse() {
        // The failure class here is named FailedRetailerBalanceInquiryResponse, not Error…. The
        // balance stays the string "12.50".
        val (ok) = assertInbound(
            """<BalanceInquiryResponse><Response RESULT/><PaymentAccountStatus CurrentBalance="12.50" Currency="PLN"><PaymentInstrumentData PaymentInstrumentType="Card"/></PaymentAccountStatus></BalanceInquiryResponse>""",
            SuccessRetailerPaymentAccountBalanceInquiryResponse::class, FailedRetailerBalanceInquiryResponse::class
        )
        assertEquals("12.50", (ok as SuccessRetailerPaymentAccountBalanceInquiryResponse).balance)
    }

    @Test
    fun eventNotification() {
        // The notification sits inside the SaleToPOIResponse wrapper with category Event, and the
        // reader accepts it there. EventToNotify Shutdown maps to the constant SHUTDOWN.
        val event = receive(response("""<EventNotification TimeStamp="2024-05-02T11:44:22+02:00" EventToNotify="Shutdown"/>""", "Event"))
        assertEquals("SHUTDOWN", (event as RetailerEventNotification).eventNotification.name)
    }

    @Test
    fun displayRequest() {
        // Unlike the other inbound checks, this one reads a SaleToPOIRequest of class Device.
        // OutputText entries collect into outputContent.text, and single() fails unless there is
        // exactly one DisplayOutput.
        val display = receive(
            """<SaleToPOIRequest><MessageHeader MessageClass="Device" MessageCategory="Display" MessageType="Request" SaleID="Sale1" POIID="POI1"/><DisplayRequest><DisplayOutput Device="CashierDisplay" InfoQualify="Display"><OutputContent OutputFormat="Text"><OutputText>Insert card</OutputText></OutputContent></DisplayOutput></DisplayRequest></SaleToPOIRequest>"""
        ) as RetailerDisplayRequest
        assertEquals(listOf("Insert card"), display.displayOutput.single().outputContent.text)
    }

    // The rules the jobs rest on

    @Test
    fun paymentValidatorRejectsCashbackWithTipAndRefundWithCashbackOrTip() {
        // The validator comes from the protocol's map keyed by message class. The asserts below
        // rely on validate returning true when it accepts and throwing InvalidMessageException
        // when it rejects.
        @Suppress("UNCHECKED_CAST")
        val validator = koin.get<RetailerProtocol>().validators[RetailerPaymentRequest::class] as DomainMessageValidator<RetailerPaymentRequest>
        val one = BigDecimal.ONE
        // A tip alone on a normal payment and a refund with no extras are both accepted.
        assertTrue(validator.validate(payment(PaymentAmounts("PLN", BigDecimal.TEN, tipAmount = one))))
        assertTrue(validator.validate(payment(PaymentAmounts("PLN", BigDecimal.TEN), PaymentType.REFUND)))
        // A cashback of 1 combined with a tip of 1 on a normal payment is rejected.
        val cashbackWithTip = assertThrows(InvalidMessageException::class.java) {
            validator.validate(payment(PaymentAmounts("PLN", BigDecimal.TEN, tipAmount = one, cashbackAmount = one)))
        }
        assertTrue(cashbackWithTip.message!!.contains("cashback amount cannot be combined"))
        // A refund is rejected when it carries a cashback alone or a tip alone.
        listOf(PaymentAmounts("PLN", BigDecimal.TEN, cashbackAmount = one), PaymentAmounts("PLN", BigDecimal.TEN, tipAmount = one)).forEach {
            val refund = assertThrows(InvalidMessageException::class.java) { validator.validate(payment(it, PaymentType.REFUND)) }
            assertTrue(refund.message!!.contains("Refund is not allowed"))
        }
    }

    @Test
    fun headerIsPickedByMessageTypeAndAnUnmappedTypeFails() {
        // The header is chosen from the domain message's type. A hand-built success login reply
        // gets a SaleToPOIResponse with category Login and type Response.
        assertXml(write(SuccessRetailerLoginResponse("ok")), "<SaleToPOIResponse>", "MessageCategory=\"Login\"", "MessageType=\"Response\"", "<LoginResponse>")
        // An event notification gets category Event and type Notification.
        assertXml(
            write(RetailerEventNotification(org.threeten.bp.LocalDateTime.of(2024, 5, 2, 11, 44), pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify.SHUTDOWN)),
            "MessageCategory=\"Event\"", "MessageType=\"Notification\"", "EventToNotify=\"Shutdown\""
        )
        // RetailerBalanceInquiryRequest has no header mapping, so writing it throws instead of
        // producing XML.
        assertThrows(MessageTypeMappingNotFoundException::class.java) { write(RetailerBalanceInquiryRequest("L1")) }
    }

    @Test
    fun rawTextIsClassifiedAsResponseRequestOrRaw() {
        // The reader classifies Raw text by its content, into Response or Request. Text that is
        // not XML comes back as an equal Raw.
        val parse = { xml: String -> contract.rawReader.parse(RetailerRawMessageType.Raw(xml)) }
        assertTrue(parse(response(paymentResponse.replace("RESULT", "Result=\"Success\""))) is RetailerRawMessageType.Response)
        // An SDK-written logout reads back as a Request.
        assertTrue(parse(send { sendLogoutRequest() }) is RetailerRawMessageType.Request)
        assertEquals(RetailerRawMessageType.Raw("heartbeat"), parse("heartbeat"))
        // Unclassified text converts to a BypassDomainMessage that holds the text, and writing it
        // gives back exactly the same text.
        val bypass = receive("heartbeat") as BypassDomainMessage
        assertEquals("heartbeat", bypass.unknownRawMessage)
        assertEquals("heartbeat", write(bypass))
    }

    @Test
    fun aBodyWithoutConverterIsNotSupported() {
        // DisplayResponse parses but has no domain converter, so conversion throws
        // RetailerMessageNotSupportedException.
        assertThrows(RetailerMessageNotSupportedException::class.java) {
            receive(response("""<DisplayResponse><OutputResult Device="CashierDisplay" InfoQualify="Display"><Response Result="Success"/></OutputResult></DisplayResponse>""", "Display"))
        }
        // A header with no body at all is rejected the same way.
        assertThrows(RetailerMessageNotSupportedException::class.java) { receive(response("")) }
    }
}
