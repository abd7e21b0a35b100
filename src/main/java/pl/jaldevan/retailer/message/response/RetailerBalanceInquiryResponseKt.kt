/*
 * Builds retailer balance inquiry results from RTR replies for the companion decoder. The failure
 * path keeps the error text and the additional response, while the success path picks a subtype by
 * which status block the reply carries.
 */
@file:JvmName("RetailerBalanceInquiryResponseKt")

package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRBalanceInquiryResponse
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyAccount
import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData

internal fun convertFailedRTRBalanceInquiryResponse(from: RTRBalanceInquiryResponse): FailedRetailerBalanceInquiryResponse {
    return FailedRetailerBalanceInquiryResponse(
        errorCondition = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty {
            null
        },
        additionalResponse = from.response.additionalResponse
    )
}


internal fun convertSuccessRTRBalanceInquiryResponse(from: RTRBalanceInquiryResponse): RetailerBalanceInquiryResponse {
    // Fallback used when a status block has no currency.
    val currency = ""

    // The loyalty block takes precedence when both are present; the payment block is read only
    // when the loyalty one is null.
    return if (from.loyaltyAccountStatus != null) {
        SuccessRetailerLoyaltyAccountBalanceInquiryResponse(
            balance = from.loyaltyAccountStatus?.currentBalance ?: "",
            currency = from.loyaltyAccountStatus?.currency ?: currency,
            loyaltyAccount = RetailerLoyaltyAccount.fromRTRLoyaltyAccount(from.loyaltyAccountStatus!!.loyaltyAccount)
        )
    } else if (from.paymentAccountStatus != null) {
        SuccessRetailerPaymentAccountBalanceInquiryResponse(
            balance = from.paymentAccountStatus?.currentBalance ?: "",
            currency = from.paymentAccountStatus?.currency ?: currency,
            paymentInstrumentData = RetailerPaymentInstrumentData.fromRTRPaymentInstrumentData(
                from.paymentAccountStatus!!.paymentInstrumentData
            )
        )
    } else {
        // A SUCCESS reply with neither status block maps here, and it encodes back as FAILURE.
        EmptyUnexpectedBalanceInquiryResponse
    }
}
