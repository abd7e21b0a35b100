/*
 * Converts payment instrument data both ways between the nexo retailer API type and a local form
 * that keeps the instrument type as a string. Going out, the transformer writes the type to a
 * string. Coming back, the transformer reads the string, and if that gives null the type falls
 * back to CARD. The local form holds at most one check, while the API type holds a list of them.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentData
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentType
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.retailer.converter.utils.check.RetailerCheckData

data class RetailerPaymentInstrumentData(
    val paymentInstrumentType: String, // RTRPaymentInstrumentType
    val cardData: RetailerCardData? = null,
    val checkData: RetailerCheckData? = null
) {

    companion object {
        fun fromRTRPaymentInstrumentData(from: RTRPaymentInstrumentData): RetailerPaymentInstrumentData =
                RetailerPaymentInstrumentData(
                        paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().write(from.paymentInstrumentType),
                        cardData = from.cardData?.let { RetailerCardData.fromRTRCardData(it) },
                        checkData = from.checkData?.firstOrNull()?.let { RetailerCheckData.fromRTRCheckData(it) }
                )

        fun toRTRPaymentInstrumentData(from: RetailerPaymentInstrumentData): RTRPaymentInstrumentData =
                RTRPaymentInstrumentData(
                        paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().read(from.paymentInstrumentType)
                                ?: RTRPaymentInstrumentType.CARD,
                        cardData = from.cardData?.let { RetailerCardData.toRTRCardData(it) },
                        checkData = from.checkData?.let { listOf(RetailerCheckData.toRTRCheckData(it)) }
                )
    }
}
