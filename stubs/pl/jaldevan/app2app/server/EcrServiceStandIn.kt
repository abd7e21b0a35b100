package pl.jaldevan.app2app.server

import java.io.StringReader
import org.threeten.bp.LocalDateTime
import pl.jaldevan.app2app.INexoClient
import pl.jaldevan.app2app.INexoServer
import pl.jaldevan.app2app.model.state.IPCTransactionState
import pl.jaldevan.nexo.retailerapi.RTRAmountsResp
import pl.jaldevan.nexo.retailerapi.RTRLoginResponse
import pl.jaldevan.nexo.retailerapi.RTRLogoutResponse
import pl.jaldevan.nexo.retailerapi.RTRMessageCategory
import pl.jaldevan.nexo.retailerapi.RTRMessageClass
import pl.jaldevan.nexo.retailerapi.RTRMessageHeader
import pl.jaldevan.nexo.retailerapi.RTRMessageType
import pl.jaldevan.nexo.retailerapi.RTRPOIData
import pl.jaldevan.nexo.retailerapi.RTRPOITransactionID
import pl.jaldevan.nexo.retailerapi.RTRPaymentResponse
import pl.jaldevan.nexo.retailerapi.RTRPaymentResult
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRReversalResponse
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIResponse
import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusResponse
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.retailer.parser.RetailerPersistentProvider

/**
 * Stand-in for the payment application's ECR service, the other program the SDK binds to (action
 * CREATE_ECR_SERVICE), which can't be had here. It keeps the bound client, reads each nexo
 * SaleToPOIRequest and answers the client with the matching SaleToPOIResponse: the request's header
 * as a Response, Result Success and what the reply needs taken from the request. An AbortRequest,
 * and text that is no request, get no reply. The push methods send what the payment application
 * sends on its own.
 */
open class EcrServiceStandIn : INexoServer.Stub() {

    @Volatile
    var client: INexoClient? = null
        private set

    /**
     * The header of the last request, the base of the headers of what is pushed.
     */
    @Volatile
    private var lastHeader: RTRMessageHeader? = null

    private val persister = RetailerPersistentProvider()

    override fun bindClient(client: INexoClient?) {
        this.client = client
    }

    override fun unbindClient(client: INexoClient?) {
        if (isClientBound(client)) this.client = null
    }

    override fun isClientBound(client: INexoClient?): Boolean =
        client != null && this.client?.asBinder() == client.asBinder()

    override fun onMessageReceived(message: String?) {
        val request = runCatching { persister.read(RTRSaleToPOIRequest::class.java, StringReader(message ?: "")) }
            .getOrNull() ?: return
        lastHeader = request.messageHeader
        answer(request)?.let { push(String(persister.write(it).toByteArray())) }
    }

    /**
     * Sends text, nexo or not, to the bound client.
     */
    fun push(message: String) {
        client?.onMessage(message)
    }

    fun pushEvent(event: Int) {
        client?.notifyEvent(event)
    }

    fun pushForegroundState(state: IPCTransactionState?) {
        client?.requestForegroundState(state)
    }

    fun pushEventNotification(event: RTREventToNotify) {
        val header = lastHeader ?: return
        val notification = RTRSaleToPOIRequest(
            header.copy(
                messageClass = RTRMessageClass.EVENT,
                messageCategory = RTRMessageCategory.EVENT,
                messageType = RTRMessageType.NOTIFICATION
            ),
            notificationRequest = RTREventNotification(LocalDateTime.now(), event)
        )
        push(String(persister.write(notification).toByteArray()))
    }

    private fun answer(request: RTRSaleToPOIRequest): RTRSaleToPOIResponse? {
        val header = request.messageHeader.copy(messageType = RTRMessageType.RESPONSE)
        val success = RTRResponse(RTRResultType.SUCCESS)
        return with(request) {
            when {
                loginRequest != null -> RTRSaleToPOIResponse(header, loginResponse = RTRLoginResponse(success))
                logoutRequest != null -> RTRSaleToPOIResponse(header, logoutResponse = RTRLogoutResponse(success))
                paymentRequest != null -> paymentRequest.let {
                    val amounts = it.paymentTransaction.amountsReq
                    RTRSaleToPOIResponse(
                        header,
                        paymentResponse = RTRPaymentResponse(
                            success,
                            it.saleData,
                            poiData(it.saleData),
                            paymentResult = RTRPaymentResult(
                                amountsResp = RTRAmountsResp(
                                    authorizedAmount = amounts.requestedAmount?.toPlainString() ?: "0",
                                    currency = amounts.currency,
                                    cashBackAmount = amounts.cashBackAmount,
                                    tipAmount = amounts.tipAmount?.toPlainString()
                                )
                            )
                        )
                    )
                }
                transactionStatusRequest != null -> RTRSaleToPOIResponse(
                    header,
                    transactionStatusResponse = RTRTransactionStatusResponse(
                        success,
                        messageReference = transactionStatusRequest.messageReference
                    )
                )
                adminRequest != null -> RTRSaleToPOIResponse(header, adminResponse = RTRAdminResponse(success))
                diagnosisRequest != null -> RTRSaleToPOIResponse(
                    header,
                    diagnosisResponse = RTRDiagnosisResponse(success, pendingTransactionsCount = 0)
                )
                reversalRequest != null -> reversalRequest.let {
                    RTRSaleToPOIResponse(
                        header,
                        reversalResponse = RTRReversalResponse(
                            success,
                            saleData = it.saleData,
                            poiData = it.originalPoiTransaction.poiTransactionId?.let { id -> RTRPOIData(id) },
                            reversedAmount = it.reversedAmount
                        )
                    )
                }
                else -> null
            }
        }
    }

    private fun poiData(saleData: RTRSaleData) = RTRPOIData(
        RTRPOITransactionID(
            transactionID = "POI-" + saleData.saleTransactionID.transactionID,
            timeStamp = saleData.saleTransactionID.timeStamp
        )
    )
}
