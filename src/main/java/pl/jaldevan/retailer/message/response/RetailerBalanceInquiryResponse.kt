/*
 * Converts balance inquiry replies between the RTR wire model and a sealed set of retailer result
 * types. Decoding branches on the reply's result code and hands the work to the converters in the
 * companion Kt file. Encoding goes the other way, turning each subtype back into an
 * RTRBalanceInquiryResponse whose result is FAILURE or SUCCESS.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRBalanceInquiryResponse
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyAccountStatus
import pl.jaldevan.nexo.retailerapi.RTRPaymentAccountStatus
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyAccount
import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData

/**
 * Sealed so the when expressions in toRTRBalanceInquiryResponse can cover every subtype without an
 * else branch; a new subtype stops them compiling until it is handled.
 */
sealed interface RetailerBalanceInquiryResponse : RetailerResponse {
    companion object {
        fun fromRTRBalanceInquiryResponse(from: RTRBalanceInquiryResponse): RetailerBalanceInquiryResponse {
            // Only SUCCESS reaches the success converter; any other result goes to the failure
            // converter, which never returns a success type.
            return when (from.response.result) {
                RTRResultType.SUCCESS -> convertSuccessRTRBalanceInquiryResponse(from)
                else -> convertFailedRTRBalanceInquiryResponse(from)
            }
        }

        /**
         * Both failure shapes encode as FAILURE, but only the failed case restores the error
         * condition and the additional response; the empty case carries the result code alone.
         */
        fun toRTRBalanceInquiryResponse(from: RetailerBalanceInquiryResponse): RTRBalanceInquiryResponse {
            return when (from) {
                is EmptyUnexpectedBalanceInquiryResponse -> RTRBalanceInquiryResponse(
                    response = RTRResponse(
                        result = RTRResultType.FAILURE
                    )
                )
                is FailedRetailerBalanceInquiryResponse -> RTRBalanceInquiryResponse(
                    response = RTRResponse(
                        result = RTRResultType.FAILURE,
                        errorCondition = from.errorCondition?.let { RTRErrorConditionTypeTransformer().read(it) },
                        additionalResponse = from.additionalResponse
                    )
                )
                is SuccessRetailerBalanceInquiryResponse -> {
                    // A nested when is needed because the success type is itself split into
                    // loyalty and payment variants, and each one fills only its own status block.
                    when (from) {
                        is SuccessRetailerLoyaltyAccountBalanceInquiryResponse -> RTRBalanceInquiryResponse(
                            response = RTRResponse(result = RTRResultType.SUCCESS),
                            loyaltyAccountStatus = RTRLoyaltyAccountStatus(
                                loyaltyAccount = RetailerLoyaltyAccount.toRTRLoyaltyAccount(from.loyaltyAccount),
                                currentBalance = from.balance,
                                currency = from.currency
                            )
                        )
                        is SuccessRetailerPaymentAccountBalanceInquiryResponse -> RTRBalanceInquiryResponse(
                            response = RTRResponse(result = RTRResultType.SUCCESS),
                            paymentAccountStatus = RTRPaymentAccountStatus(
                                currentBalance = from.balance,
                                currency = from.currency,
                                paymentInstrumentData = RetailerPaymentInstrumentData.toRTRPaymentInstrumentData(
                                    from.paymentInstrumentData
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
