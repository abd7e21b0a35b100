/*
 * Converts a retailer-side payment request to and from the RTR payment request model of the nexo
 * retailer API. The data class holds sale data, the payment transaction and optional payment,
 * loyalty and extension data, and its two companion functions do the mapping. The inbound
 * direction hands each part to the helper types' own fromRTR functions. The outbound direction
 * builds every RTR object field by field and keeps absent optional sections null.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRAmountsReq
import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionReference
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyHandlingTransformer
import pl.jaldevan.nexo.retailerapi.RTROriginalPOITransactionPayment
import pl.jaldevan.nexo.retailerapi.RTRPaymentData
import pl.jaldevan.nexo.retailerapi.RTRPaymentRequest
import pl.jaldevan.nexo.retailerapi.RTRPaymentTransaction
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRTransactionConditions
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyData
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.transport.converter.utls.RetailerPaymentData
import pl.jaldevan.transport.converter.utls.RetailerPaymentTransaction
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * loyaltyData and marketpayPaymentExtensions default to null and neither conversion below reads or
 * fills them, so they exist only on this side.
 */
data class RetailerPaymentRequest(
        val saleData: RetailerSaleData,
        val paymentTransaction: RetailerPaymentTransaction,
        val paymentData: RetailerPaymentData? = null,
        val loyaltyData: RetailerLoyaltyData? = null,
        val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null
        ) : RetailerRequest {

    companion object {
        /**
         * paymentData is passed as-is to RetailerPaymentData.fromRTRPaymentData, which decides
         * what a null input yields; loyaltyData and marketpayPaymentExtensions keep their null
         * defaults.
         */
        fun fromRTRRetailerPaymentRequest(from: RTRPaymentRequest): RetailerPaymentRequest {
            return RetailerPaymentRequest(
                    saleData = RetailerSaleData.fromRTRSaleData(from.saleData),
                    paymentTransaction = RetailerPaymentTransaction.fromRTRPaymentTransaction(from.paymentTransaction),
                    paymentData = RetailerPaymentData.fromRTRPaymentData(from.paymentData))
        }

        fun toRTRRetailerPaymentRequest(from: RetailerPaymentRequest): RTRPaymentRequest {
            // The sale transaction ID is rebuilt from its id and timestamp, and tokenRequestedType
            // is read through RTRTokenRequestedTypeTransformer into its RTR form.
            val saleData = RTRSaleData(
                    RTRSaleTransactionID(from.saleData.saleTransactionID.transactionId, from.saleData.saleTransactionID.timestamp),
                    saleReferenceID = from.saleData.saleReferenceID,
                    tokenRequestedType = RTRTokenRequestedTypeTransformer().read(from.saleData.tokenRequestedType),
                    operatorLanguage = from.saleData.operatorLanguage,
                    operatorId = from.saleData.operatorId)

            // Copies all eight amount fields one to one, so an amount added to either model must
            // be added here too.
            val amountData = RTRAmountsReq(
                    currency = from.paymentTransaction.amountsReq.currency,
                    requestedAmount = from.paymentTransaction.amountsReq.requestedAmount,
                    cashBackAmount = from.paymentTransaction.amountsReq.cashBackAmount,
                    tipAmount = from.paymentTransaction.amountsReq.tipAmount,
                    paidAmount = from.paymentTransaction.amountsReq.paidAmount,
                    minimumAmountToDeliver = from.paymentTransaction.amountsReq.minimumAmountToDeliver,
                    maximumCashBackAmount = from.paymentTransaction.amountsReq.maximumCashBackAmount,
                    minimumSplitAmount = from.paymentTransaction.amountsReq.minimumSplitAmount
            )

            // originalPoiTransaction keeps only saleID, and transactionConditions keeps only
            // loyaltyHandling, converted by its transformer; each section stays null when the
            // source has none.
            val transaction = RTRPaymentTransaction(
                    amountsReq = amountData,
                    originalPoiTransaction = from.paymentTransaction.originalPoiTransaction?.let { RTROriginalPOITransactionPayment(saleID = it.saleID) },
                            transactionConditions = from.paymentTransaction.transactionConditions?.let { RTRTransactionConditions(loyaltyHandling = RTRLoyaltyHandlingTransformer().read(it.loyaltyHandling)) }
            )

            // Null payment data yields null; otherwise cardAcquisitionReference and paymentType
            // are each converted only when present.
            val paymentData = from.paymentData?.let {
                RTRPaymentData(
                        cardAcquisitionReference = it.cardAcquisitionReference?.let { reference -> RTRCardAcquisitionReference(reference.transactionId, reference.timestamp) },
                        paymentType = it.paymentType?.toRTRPaymentType()
                )
            }



            // Arguments are positional, so this order must follow the RTRPaymentRequest
            // constructor.
            return RTRPaymentRequest(saleData, transaction, paymentData)
        }


    }
}
