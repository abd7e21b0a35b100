package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerCustomerOrder
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyResult
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.retailer.converter.utils.RetailerPaymentResult
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerPaymentReceipt
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * The class of payment success response.
 *
 * @property saleData sale data.
 * @property poiData POI data.
 * @property paymentReceipt payment receipt.
 * @property paymentResult payment result.
 * @property loyaltyResult loyalty data.
 * @property customerOrder customer order.
 * @property marketpayPaymentExtensions Marketpay payment extensions.
 * @property additionalResponse additional response.
 */
data class SuccessRetailerPaymentResponse(
	override val saleData: RetailerSaleData,
	override val poiData: RetailerPOIData,
	override val paymentReceipt: List<RetailerPaymentReceipt>? = null,
	override val paymentResult: RetailerPaymentResult? = null,
	override val loyaltyResult: List<RetailerLoyaltyResult>? = null,
	override val customerOrder: List<RetailerCustomerOrder>? = null,
	override val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null,
	val additionalResponse: String? = null
) : RetailerPaymentResponse(
	saleData = saleData,
	poiData = poiData,
	paymentReceipt = paymentReceipt,
	paymentResult = paymentResult,
	loyaltyResult = loyaltyResult,
	customerOrder = customerOrder,
	marketpayPaymentExtensions = marketpayPaymentExtensions
)
