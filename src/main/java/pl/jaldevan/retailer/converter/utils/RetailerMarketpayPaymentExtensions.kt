/*
 * Converts between the nexo MarketpayPaymentExtensions and a retailer data class with nullable
 * fields, in both directions. The companion's factory reads a nexo object into this class, and
 * toMarketpayPaymentExtensions builds a new nexo object back from it. The acquisition reference,
 * receipt list, instrument type and check data each go through their own converter, while plain
 * strings are copied as they are.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.MarketpayPaymentExtensions
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionReference
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.retailer.converter.utils.check.RetailerCheckData
import pl.jaldevan.transport.converter.utls.RetailerPaymentReceipt

/**
 * Every field defaults to null, so an instance can be built from only the known fields; sto holds
 * the nexo storeCode.
 */
data class RetailerMarketpayPaymentExtensions(
    val sto: String? = null,
    val merchantOption: String? = null,
    val issuerOption: String? = null,
    val cardAcquisitionReference: RetailerTransactionId? = null,
    val operation: String? = null,
    val applicationId: String? = null,
    val panSequenceNumber: String? = null,
    val paymentReceipt: List<RetailerPaymentReceipt>? = null,
    val paymentInstrumentType: String? = null,
    val checkData: RetailerCheckData? = null
) {

    internal companion object {
        /**
         * A missing nested value stays null and is not built empty. The receipt list goes to
         * RetailerPaymentReceipt whether or not it is null. The instrument type is kept as the
         * string from its value property.
         */
        fun fromMarketpayPaymentExtensions(from: MarketpayPaymentExtensions) =
            RetailerMarketpayPaymentExtensions(
                sto = from.storeCode,
                merchantOption = from.merchantOption,
                issuerOption = from.issuerOption,
                cardAcquisitionReference = from.cardAcquisitionReference?.let {
                    // Renames transactionID and timeStamp to transactionId and timestamp;
                    // toMarketpayPaymentExtensions does the reverse rename.
                    RetailerTransactionId(
                        transactionId = it.transactionID,
                        timestamp = it.timeStamp
                    )
                },
                operation = from.operation,
                applicationId = from.applicationId,
                panSequenceNumber = from.panSequenceNumber,
                paymentReceipt = RetailerPaymentReceipt.fromRTRPaymentReceiptList(
                    from.paymentReceipt
                ),
                paymentInstrumentType = from.paymentInstrumentType?.value,
                checkData = from.checkData?.let(RetailerCheckData::fromRTRCheckData)
            )
    }

    /**
     * Reverses the factory. The instrument type string is parsed back by a new
     * RTRPaymentInstrumentTypeTransformer, and only when it is non-null.
     */
    internal fun toMarketpayPaymentExtensions() = MarketpayPaymentExtensions(
        storeCode = this.sto,
        merchantOption = this.merchantOption,
        issuerOption = this.issuerOption,
        cardAcquisitionReference = this.cardAcquisitionReference?.let {
            RTRCardAcquisitionReference(
                transactionID = it.transactionId,
                timeStamp = it.timestamp
            )
        },
        operation = this.operation,
        applicationId = this.applicationId,
        panSequenceNumber = this.panSequenceNumber,
        paymentReceipt = RetailerPaymentReceipt.toRTRPaymentReceiptList(
            this.paymentReceipt
        ),
        paymentInstrumentType = this.paymentInstrumentType?.let { RTRPaymentInstrumentTypeTransformer().read(it) },
        checkData = this.checkData?.let(RetailerCheckData::toRTRCheckData)
    )
}
