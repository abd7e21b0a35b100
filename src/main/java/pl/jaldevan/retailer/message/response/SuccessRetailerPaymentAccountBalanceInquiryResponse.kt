package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData

/**
 * The class of payment balance inquiry response.
 *
 * @property balance account balance.
 * @property currency currency related to balance.
 * @property paymentInstrumentData information about used payment instrument.
 */
data class SuccessRetailerPaymentAccountBalanceInquiryResponse(
	override val balance: String,
	override val currency: String,
	val paymentInstrumentData: RetailerPaymentInstrumentData
) : SuccessRetailerBalanceInquiryResponse
