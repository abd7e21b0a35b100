/*
 * A RetailerPaymentResponse subtype that overrides each inherited property and forwards it to the
 * parent constructor, and adds two optional free-text fields the parent lacks.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerCustomerOrder
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyResult
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.retailer.converter.utils.RetailerPaymentResult
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerPaymentReceipt
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * Only saleData and poiData must be given, and every other field defaults to null. The two extra
 * strings are not passed to the superclass, but as data class properties they still count in
 * equals, hashCode, copy and toString.
 */
data class ErrorRetailerPaymentResponse(
    override val saleData: RetailerSaleData,
    override val poiData: RetailerPOIData,
    override val paymentReceipt: List<RetailerPaymentReceipt>? = null,
    override val paymentResult: RetailerPaymentResult? = null,
    override val loyaltyResult: List<RetailerLoyaltyResult>? = null,
    override val customerOrder: List<RetailerCustomerOrder>? = null,
    override val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null,
    val additionalExceptionInfo: String? = null,
    val additionalResponse: String? = null,
) : RetailerPaymentResponse(
    saleData,
    poiData,
    paymentReceipt,
    paymentResult,
    loyaltyResult,
    customerOrder,
    marketpayPaymentExtensions
)
