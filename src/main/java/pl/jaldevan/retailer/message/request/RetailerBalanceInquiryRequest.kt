/*
 * Maps a balance inquiry between the RTR form and a retailer request that keeps only the loyalty
 * ID. Reading turns an empty ID into null; writing turns a present ID into a scanned-barcode
 * loyalty account request, and otherwise into a request with an empty payment account.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRBalanceInquiryRequest
import pl.jaldevan.nexo.retailerapi.RTREntryMode
import pl.jaldevan.nexo.retailerapi.RTRIdentificationType
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyAccountID
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyAccountRequest
import pl.jaldevan.retailer.RetailerRequest

data class RetailerBalanceInquiryRequest(
    val loyaltyId: String? = null
) : RetailerRequest {
    companion object {
        /**
         * A missing account request, account ID or loyalty ID each yield null, and takeIf also
         * turns "" into null, so this factory never stores an empty ID.
         */
        fun fromRTRBalanceInquiryRequest(request: RTRBalanceInquiryRequest) =
            RetailerBalanceInquiryRequest(
                loyaltyId = request.loyaltyAccountRequest?.loyaltyAccountID?.loyaltyId
                    .takeIf { !it.isNullOrEmpty() }
            )

        /**
         * For example, an RTR ID of "" reads back as null and is then written as the
         * payment-account form.
         */
        fun toRTRBalanceInquiryRequest(request: RetailerBalanceInquiryRequest) =
            request.loyaltyId?.let {
                RTRBalanceInquiryRequest(
                    loyaltyAccountRequest = RTRLoyaltyAccountRequest(
                        loyaltyAccountID = RTRLoyaltyAccountID(
                            entryMode = RTREntryMode.SCANNED,
                            identificationType = RTRIdentificationType.BARCODE,
                            loyaltyId = it
                        )
                    )
                )
            } ?: RTRBalanceInquiryRequest(
                paymentAccountRequest = ""
            )
    }
}
