/*
 * Rejects retailer payment requests whose amount combinations are not allowed by throwing
 * InvalidMessageException with a reason. A request that passes both checks yields true, so
 * validate never returns false.
 */
package pl.jaldevan.retailer.analyze.validator

import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.analyze.InvalidMessageException

class PaymentRequestValidator : DomainMessageValidator<RetailerPaymentRequest> {
    override fun validate(domainMessage: RetailerPaymentRequest): Boolean {
        if (isCashbackWithTip(domainMessage)) {
            throw InvalidMessageException(
                domainMessage::class,
                "The cashback amount cannot be combined with the tip amount",
            )
        }
        // This runs after the cashback and tip check, so a refund that carries both cashback and
        // tip reports the cashback and tip message.
        if (isRefundWithCashbackOrTip(domainMessage)) {
            throw InvalidMessageException(
                domainMessage::class,
                "Refund is not allowed with cashback or tip amount"
            )
        }
        return true
    }

    private fun isCashbackWithTip(request: RetailerPaymentRequest): Boolean {
        return request.paymentTransaction.amountsReq.cashBackAmount != null
                && request.paymentTransaction.amountsReq.tipAmount != null
    }

    /**
     * The payment type is compared by its value. Missing paymentData or paymentType counts as not
     * a refund, so a request with null paymentData and only a tip passes.
     */
    private fun isRefundWithCashbackOrTip(request: RetailerPaymentRequest): Boolean {
        return request.paymentData?.paymentType?.value == PaymentType.REFUND.value
                && (request.paymentTransaction.amountsReq.cashBackAmount != null
                || request.paymentTransaction.amountsReq.tipAmount != null)
    }
}
