/*
 * Implements RetailerCommunicationInterface by turning each call into a request message through
 * its matching factory and handing that message to ClientMessageSendingProcessor. Each method
 * packs its parameters into the factory's argument type, calls create and then sendMessage, so
 * building and sending happen in that order within one suspend call. The class keeps no state
 * beyond the injected processor and factories. Any exception thrown by a factory or by the
 * processor reaches the caller, because nothing here catches it.
 */
package pl.jaldevan.retailer.client

import pl.jaldevan.retailer.RetailerCommunicationInterface
import pl.jaldevan.retailer.factory.RetailerMessageArguments.AbortRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.AdminRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.DiagnosisRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.LoginRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.LogoutRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.PaymentRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.ReversalRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.StatusRequestMessageArguments
import pl.jaldevan.retailer.factory.abort.AbortRequestFactory
import pl.jaldevan.retailer.factory.admin.AdminRequestFactory
import pl.jaldevan.retailer.factory.diagnosis.DiagnosisRequestFactory
import pl.jaldevan.retailer.factory.login.LoginRequestFactory
import pl.jaldevan.retailer.factory.logout.LogoutRequestFactory
import pl.jaldevan.retailer.factory.payment.PaymentRequestFactory
import pl.jaldevan.retailer.factory.reversal.ReversalRequestFactory
import pl.jaldevan.retailer.factory.status.TransactionStatusRequestFactory
import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.shared.ClientMessageSendingProcessor
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

class RetailerCommunicationInterfaceImpl(
    private val messageProcessor: ClientMessageSendingProcessor,
    private val loginRequestFactory: LoginRequestFactory,
    private val paymentRequestFactory: PaymentRequestFactory,
    private val logoutRequestFactory: LogoutRequestFactory,
    private val transactionStatusRequestFactory: TransactionStatusRequestFactory,
    private val adminRequestFactory: AdminRequestFactory,
    private val abortRequestFactory: AbortRequestFactory,
    private val reversalRequestFactory: ReversalRequestFactory,
    private val diagnosisRequestFactory: DiagnosisRequestFactory,
) : RetailerCommunicationInterface {

    /**
     * LoginRequestMessageArguments is passed without being constructed, so every login request is
     * built from the same argument value.
     */
    override suspend fun sendLoginRequest() {
        messageProcessor.sendMessage(
            loginRequestFactory.create(
                LoginRequestMessageArguments
            )
        )
    }

    /**
     * The arguments go to PaymentRequestMessageArguments by position, so their order must match
     * its constructor: sale reference, transaction ID, amounts, then type.
     */
    override suspend fun sendPaymentRequest(
        saleReferenceId: String,
        transactionID: String,
        paymentAmounts: PaymentAmounts,
        paymentType: PaymentType
    ) {
        messageProcessor.sendMessage(
            paymentRequestFactory.create(
                PaymentRequestMessageArguments(
                    saleReferenceId,
                    transactionID,
                    paymentAmounts,
                    paymentType
                )
            )
        )
    }

    override suspend fun sendLogoutRequest() {
        // The logout request never allows maintenance.
        messageProcessor.sendMessage(
            logoutRequestFactory.create(
                LogoutRequestMessageArguments(
                    isMaintenanceAllowed = false
                )
            )
        )
    }

    /**
     * The message reference is forwarded unchanged, so the status request concerns whichever
     * transaction the caller names.
     */
    override suspend fun sendTransactionStatusRequest(messageReference: MessageReference) {
        messageProcessor.sendMessage(
            transactionStatusRequestFactory.create(
                StatusRequestMessageArguments(
                    messageReference
                )
            )
        )
    }


    /**
     * The admin extension is wrapped as it is, and the factory alone turns it into a request.
     */
    override suspend fun sendAdminRequest(adminExtension: RetailerAdminExtension) {
        messageProcessor.sendMessage(adminRequestFactory.create(AdminRequestMessageArguments(adminExtension)))
    }

    /**
     * Unlike the other senders, this one gets the complete argument object from the caller and
     * passes it to the factory untouched.
     */
    override suspend fun sendTestConnectionRequest(diagnosisRequestArguments: DiagnosisRequestMessageArguments) {
        messageProcessor.sendMessage(diagnosisRequestFactory.create(diagnosisRequestArguments))
    }

    /**
     * Named arguments bind each field explicitly, so reordering the
     * ReversalRequestMessageArguments constructor would not silently swap the sale reference and
     * the POI transaction ID.
     */
    override suspend fun sendReversalRequest(
        saleReferenceId: String,
        poiTransactionId: String,
        transactionData: ReversalRequestMessageArguments.TransactionAmountsData
    ) {
        messageProcessor.sendMessage(
            reversalRequestFactory.create(
                ReversalRequestMessageArguments(
                    saleReferenceId = saleReferenceId,
                    poiTransactionId = poiTransactionId,
                    transactionAmountsData = transactionData,
                )
            )
        )
    }

    /**
     * Each call creates a new AbortRequestMessageArguments with no values passed, so only its
     * defaults are used.
     */
    override suspend fun sendAbortRequest() {
        messageProcessor.sendMessage(abortRequestFactory.create(AbortRequestMessageArguments()))
    }
}
