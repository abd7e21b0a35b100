/*
 * Retailer-side card acquisition request with two-way conversion to RTRCardAcquisitionRequest. The
 * inbound path hands each nested part to its retailer type's converter, while the outbound path
 * builds most RTR objects inline. Nullable amounts and extensions stay null in both directions
 * through safe calls. The outbound mapping is narrower: sale data keeps only the sale transaction
 * id and timestamp, and the acquisition transaction keeps only the customer language.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.MarketpayPaymentExtensions
import pl.jaldevan.nexo.retailerapi.RTRAmountsReq
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionRequest
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionTransaction
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.retailer.converter.utils.RetailerCardAcquisitionTransaction
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.transport.converter.utls.RetailerAmountsReq
import pl.jaldevan.transport.converter.utls.RetailerSaleData

data class RetailerAcquisitionRequest(
    val saleData: RetailerSaleData,
    val cardAcquisitionTransaction: RetailerCardAcquisitionTransaction,
    val requestedAmount: RetailerAmountsReq? = null,
    val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null
) : RetailerRequest {
    companion object {
        /**
         * Sale data and the acquisition transaction are always converted. The optional parts are
         * converted only when present, so a null requestedAmount yields null rather than an empty
         * amounts object.
         */
        fun fromRTRAcquisitionRequest(from: RTRCardAcquisitionRequest) = with(from) {
            RetailerAcquisitionRequest(
                saleData = RetailerSaleData.fromRTRSaleData(saleData),
                cardAcquisitionTransaction = RetailerCardAcquisitionTransaction
                    .fromRTRCardAcquisitionTransaction(cardAcquisitionTransaction),
                requestedAmount = requestedAmount?.let { RetailerAmountsReq.fromRTRAmountsReq(it) },
                marketpayPaymentExtensions = marketpayPaymentExtensions?.let {
                    RetailerMarketpayPaymentExtensions
                        .fromMarketpayPaymentExtensions(it)
                }
            )
        }

        fun toRTRAcquisitionRequest(from: RetailerAcquisitionRequest) = with(from) {
            // Extensions are converted by the retailer object's own toMarketpayPaymentExtensions,
            // unlike the other parts, which are assembled here.
            RTRCardAcquisitionRequest(
                saleData = with(saleData) {
                    // Field names differ in case between the models: transactionId becomes
                    // transactionID and timestamp becomes timeStamp.
                    RTRSaleData(
                        saleTransactionID = RTRSaleTransactionID(
                            transactionID = saleData.saleTransactionID.transactionId,
                            timeStamp = saleData.saleTransactionID.timestamp
                        )
                    )
                },
                cardAcquisitionTransaction = RTRCardAcquisitionTransaction(
                    customerLanguage = cardAcquisitionTransaction.customerLanguage
                ),
                requestedAmount = requestedAmount?.let {
                    // All eight amount fields, currency included, are copied by name without any
                    // conversion.
                    RTRAmountsReq(
                        currency = it.currency,
                        requestedAmount = it.requestedAmount,
                        cashBackAmount = it.cashBackAmount,
                        tipAmount = it.tipAmount,
                        paidAmount = it.paidAmount,
                        minimumAmountToDeliver = it.minimumAmountToDeliver,
                        maximumCashBackAmount = it.maximumCashBackAmount,
                        minimumSplitAmount = it.minimumSplitAmount
                    )
                },
                marketpayPaymentExtensions = marketpayPaymentExtensions?.toMarketpayPaymentExtensions()
            )
        }
    }
}
