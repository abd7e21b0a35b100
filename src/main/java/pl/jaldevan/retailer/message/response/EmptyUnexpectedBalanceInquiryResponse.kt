/*
 * Singleton balance inquiry response that carries no data at all.
 */
package pl.jaldevan.retailer.message.response

data object EmptyUnexpectedBalanceInquiryResponse : RetailerBalanceInquiryResponse
