/*
 * Holds a reversal request in the retailer layer and converts it to and from the nexo retailer
 * API's RTRReversalRequest. fromRTRReversalRequest flattens nested RTR parts into strings and
 * simple fields. toRTRReversalRequest rebuilds the nested RTR objects from those fields. The two
 * conversions are not exact inverses, because only part of the customer order is kept.
 */
package pl.jaldevan.retailer.message.request

import java.math.BigDecimal

import pl.jaldevan.nexo.retailerapi.RTROriginalPOITransactionCancellation
import pl.jaldevan.nexo.retailerapi.RTRReversalReasonTransformer
import pl.jaldevan.nexo.retailerapi.RTRReversalRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.retailer.converter.utils.RetailerOriginalPoiTransactionCancellation
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * The reversal reason is stored as the string written by RTRReversalReasonTransformer, so it must
 * be a value that transformer can read back, or conversion to RTR fails. Every field except
 * originalPoiTransaction and reversalReason defaults to null.
 */
data class RetailerReversalRequest constructor(
    val originalPoiTransaction: RetailerOriginalPoiTransactionCancellation,
    val reversalReason: String,
    val startDate: String? = null,
    val forecastedAmount: BigDecimal? = null,
    val saleData: RetailerSaleData? = null,
    val reversedAmount: BigDecimal? = null,
    val customerOrder: String? = null, // additional information of the customer order
    val customerOrderId: String? = null,
    val openOrderState: Boolean? = null,
    val currency: String? = null,
    val additionalInformation: String? = null,
    val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null
) : RetailerRequest {
    companion object {
        /**
         * The customer order is reduced to its additionalInformation text. Its currency is used
         * only when the request's own currency is null: currency null with customer order currency
         * EUR gives EUR, while currency PLN keeps PLN. Nullable nested parts such as saleData and
         * the payment extensions stay null.
         */
        fun fromRTRReversalRequest(from: RTRReversalRequest): RetailerReversalRequest =
            RetailerReversalRequest(
                RetailerOriginalPoiTransactionCancellation.fromRTROriginalPoiTransactionCancellation(from.originalPoiTransaction),
                RTRReversalReasonTransformer().write(from.reversalReason),
                from.startDate,
                from.forecastedAmount,
                from.saleData
                    ?.let(RetailerSaleData.Companion::fromRTRSaleData),
                from.reversedAmount,
                from.customerOrder
                    ?.additionalInformation,
                from.customerOrderId,
                from.openOrderState,
                from.currency
                    ?: from.customerOrder
                        ?.currency,
                from.additionalInformation,
                from.marketpayPaymentExtensions
                    ?.let(RetailerMarketpayPaymentExtensions.Companion::fromMarketpayPaymentExtensions)
            )

        /**
         * originaPoiTransactionId must be non-null, or the !! throws NullPointerException.
         * reversalReason must be readable by the transformer, or IllegalArgumentException is
         * thrown. customerOrder is not passed into the result, so a round trip through
         * fromRTRReversalRequest drops it.
         */
        fun toRTRReversalRequest(from: RetailerReversalRequest): RTRReversalRequest =
            RTRReversalRequest(
                RTROriginalPOITransactionCancellation(
                    poiTransactionId = from.originalPoiTransaction.originaPoiTransactionId!!.toRTRPOITransactionID(),
                    saleID = from.originalPoiTransaction.saleID
                ),
                RTRReversalReasonTransformer().read(from.reversalReason)
                    ?: throw IllegalArgumentException("reversalReason must be a value from RTRReversalReason"),
                from.marketpayPaymentExtensions
                    ?.toMarketpayPaymentExtensions(),
                from.saleData
                    ?.let {
                        // Sale data is rebuilt field by field here. The token requested type
                        // string is turned back into its RTR value with
                        // RTRTokenRequestedTypeTransformer.read.
                        RTRSaleData(
                            RTRSaleTransactionID(
                                it.saleTransactionID.transactionId,
                                it.saleTransactionID.timestamp
                            ),
                            operatorId = it.operatorId,
                            operatorLanguage = it.operatorLanguage,
                            saleReferenceID = it.saleReferenceID,
                            tokenRequestedType = RTRTokenRequestedTypeTransformer()
                                .read(it.tokenRequestedType)
                        )
                    },
                from.reversedAmount,
                null,
                customerOrderId = from.customerOrderId,
                startDate = from.startDate,
                forecastedAmount = from.forecastedAmount,
                openOrderState = from.openOrderState,
                currency = from.currency,
                additionalInformation = from.additionalInformation
            )
    }
}
