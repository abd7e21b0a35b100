/*
 * Defines the closed set of argument bundles that retailer requests are built from, one subtype
 * per request kind, each holding only the values that kind needs. Because the class is sealed, a
 * `when` over it can cover every kind without an else branch.
 */
package pl.jaldevan.retailer.factory

import java.math.BigDecimal

import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.shared.message.factory.MessageArguments
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

sealed class RetailerMessageArguments : MessageArguments {
    /**
     * Login needs no arguments, so a single shared data object stands for it.
     */
    data object LoginRequestMessageArguments : RetailerMessageArguments()
    data class LogoutRequestMessageArguments(val isMaintenanceAllowed: Boolean) : RetailerMessageArguments()
    data class PaymentRequestMessageArguments(
        val saleReferenceId: String,
        val transactionID: String,
        val paymentAmounts: PaymentAmounts,
        val paymentType: PaymentType = PaymentType.NORMAL,
    ) : RetailerMessageArguments()

    /**
     * The sale id defaults to null, so an abort can be built with no sale id.
     */
    data class AbortRequestMessageArguments(val saleId: String? = null) : RetailerMessageArguments()

    /**
     * The defaulted reason comes first, so callers who omit it must pass the later values by name.
     */
    data class ReversalRequestMessageArguments(
        val reversalReason: String = "Unable2Compl",
        val saleReferenceId: String,
        val poiTransactionId: String,
        val transactionAmountsData: TransactionAmountsData? = null,
    ) : RetailerMessageArguments() {
        /**
         * Both amounts may be null, but a currency is always required.
         */
        data class TransactionAmountsData(
            val forecastedAmount: BigDecimal? = null,
            val reversedAmount: BigDecimal? = null,
            val currency: String,
        )
    }

    data class AdminRequestMessageArguments(
        val adminExtension: RetailerAdminExtension,
    ) : RetailerMessageArguments()

    data class StatusRequestMessageArguments(val messageReference: MessageReference) : RetailerMessageArguments()

    /**
     * Both fields default to null, so a diagnosis request can be built with no arguments.
     */
    data class DiagnosisRequestMessageArguments(
        val hostDiagnosisFlag: Boolean? = null,
        val acquirerID: List<String>? = null,
    ) : RetailerMessageArguments()
}
