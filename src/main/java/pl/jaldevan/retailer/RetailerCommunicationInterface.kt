/*
 * Declares the retailer operations a client can trigger on top of CommunicationInterface. Each is
 * a suspend function that sends one request and returns Unit, so no reply comes back through these
 * calls.
 */
package pl.jaldevan.retailer

import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.protocol.CommunicationInterface
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

interface RetailerCommunicationInterface : CommunicationInterface {
    suspend fun sendLoginRequest()
    /**
     * The implementation passes these four values into PaymentRequestMessageArguments in this
     * order.
     */
    suspend fun sendPaymentRequest(
        saleReferenceId: String,
        transactionID: String,
        paymentAmounts: PaymentAmounts,
        paymentType: PaymentType
    )

    suspend fun sendLogoutRequest()
    suspend fun sendTransactionStatusRequest(messageReference: MessageReference)
    suspend fun sendAdminRequest(adminExtension: RetailerAdminExtension)
    /**
     * Unlike most methods here, this takes a fully built argument object, which the implementation
     * hands straight to the diagnosis factory.
     */
    suspend fun sendTestConnectionRequest(
        diagnosisRequestArguments: RetailerMessageArguments.DiagnosisRequestMessageArguments
    )

    suspend fun sendReversalRequest(
        saleReferenceId: String,
        poiTransactionId: String,
        transactionData: RetailerMessageArguments.ReversalRequestMessageArguments.TransactionAmountsData
    )

    suspend fun sendAbortRequest()
}
