/*
 * Converts an RTRPaymentData into a RetailerPaymentData. It rebuilds the card acquisition
 * reference as a RetailerTransactionId and converts each payment instrument entry. It maps the
 * payment type through their own factory methods. A null source gives a null result.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRPaymentData
import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData
import pl.jaldevan.retailer.converter.utils.RetailerTransactionId
import pl.jaldevan.retailer.message.payment.PaymentType

data class RetailerPaymentData(
    val cardAcquisitionReference: RetailerTransactionId? = null,
    val paymentInstrumentData: List<RetailerPaymentInstrumentData> = emptyList(),
    val paymentType: PaymentType? = null
) {

    companion object {

        fun fromRTRPaymentData(paymentData: RTRPaymentData?): RetailerPaymentData? {
            return paymentData?.let {
                // The reference is converted only when present. Otherwise cardAcquisitionReference
                // stays null.
                val cardAcquisitionReference = it.cardAcquisitionReference?.let { reference ->
                    RetailerTransactionId(
                        transactionId = reference.transactionID,
                        timestamp = reference.timeStamp
                    )
                }
                // A missing instrument list becomes an empty list, so paymentInstrumentData is
                // never null. Each entry is converted one to one, in order, and a missing payment
                // type stays null.
                RetailerPaymentData(
                    cardAcquisitionReference = cardAcquisitionReference,
                    paymentInstrumentData = it.paymentInstrumentData?.map { paymentInstrumentData ->
                        RetailerPaymentInstrumentData.fromRTRPaymentInstrumentData(
                            paymentInstrumentData
                        )
                    } ?: emptyList(),
                    paymentType = it.paymentType?.let { paymentType ->
                        PaymentType.fromRTRPaymentType(paymentType)
                    }
                )
            }
        }
    }
}
