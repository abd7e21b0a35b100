/*
 * Maps payment arguments onto a nested RetailerPaymentRequest made of sale data, a payment
 * transaction with its amounts, and payment data. The transaction id, sale reference, amounts and
 * payment type come from the arguments. Operator language and operator id come from
 * RetailerConfiguration, and the sale transaction timestamp is taken at creation time.
 */
package pl.jaldevan.retailer.factory.payment

import org.threeten.bp.LocalDateTime
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.converter.utils.RetailerTransactionId
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.transport.converter.utls.RetailerAmountsReq
import pl.jaldevan.transport.converter.utls.RetailerPaymentData
import pl.jaldevan.transport.converter.utls.RetailerPaymentTransaction
import pl.jaldevan.transport.converter.utls.RetailerSaleData
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an Payment request.
 * Payment request factory implementation based on [DomainRequestFactory].
 *
 * @property configuration Retailer configuration.
 */
class PaymentRequestFactory(private val configuration: RetailerConfiguration) :
    DomainRequestFactory<RetailerPaymentRequest, RetailerMessageArguments.PaymentRequestMessageArguments> {

    /**
     * Inside with(arguments), transactionID, saleReferenceId, paymentAmounts and paymentType are
     * properties of the arguments, while configuration is referenced explicitly.
     */
    override fun create(arguments: RetailerMessageArguments.PaymentRequestMessageArguments) = with(arguments) {
        // The timestamp is the ISO-8601 string form of the local date-time, without any zone
        // offset. The paymentAmounts fields are copied one to one, with amount renamed to
        // requestedAmount. No arithmetic or validation happens here, so cashback, tip and paid
        // amounts reach the request exactly as given.
        RetailerPaymentRequest(
            saleData = RetailerSaleData(
                saleTransactionID = RetailerTransactionId(
                    transactionId = transactionID,
                    timestamp = LocalDateTime.now().toString()
                ),
                saleReferenceID = saleReferenceId,
                operatorLanguage = configuration.operatorLanguage,
                operatorId = configuration.operatorId
            ),
            paymentTransaction = RetailerPaymentTransaction(
                amountsReq = RetailerAmountsReq(
                    currency = paymentAmounts.currency,
                    requestedAmount = paymentAmounts.amount,
                    cashBackAmount = paymentAmounts.cashbackAmount,
                    tipAmount = paymentAmounts.tipAmount,
                    paidAmount = paymentAmounts.paidAmount
                )
            ),
            paymentData = RetailerPaymentData(paymentType = paymentType)
        )
    }
}
