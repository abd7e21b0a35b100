/*
 * Failure variant of a balance inquiry response, carrying two optional texts.
 */
package pl.jaldevan.retailer.message.response

internal data class FailedRetailerBalanceInquiryResponse(
    val errorCondition: String?,
    val additionalResponse: String?,
) : RetailerBalanceInquiryResponse
