/*
 * Converts payment responses in both directions between the RTR model and a sealed retailer
 * hierarchy. Reading picks the success or error subclass from response.result and maps each nested
 * block through the companion converters of its retailer type. Writing rebuilds RTRPaymentResponse
 * field by field and derives its RTRResponse header from the subclass through the private
 * toRTRResponse extension. saleData and poiData are converted in every case. The other blocks are
 * mapped only when present and stay null otherwise. Writing throws when a payment instrument type
 * cannot be read back.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRAcquirerTransactionId
import pl.jaldevan.nexo.retailerapi.RTRAmountsResp
import pl.jaldevan.nexo.retailerapi.RTRCardData
import pl.jaldevan.nexo.retailerapi.RTREntryModeTransformer
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPOIData
import pl.jaldevan.nexo.retailerapi.RTRPaymentAcquirerData
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentData
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPaymentResponse
import pl.jaldevan.nexo.retailerapi.RTRPaymentResult
import pl.jaldevan.nexo.retailerapi.RTRResponse
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerCustomerOrder
import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyResult
import pl.jaldevan.retailer.converter.utils.RetailerMarketpayPaymentExtensions
import pl.jaldevan.retailer.converter.utils.RetailerPaymentResult
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerPaymentReceipt
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * saleData and poiData have no default, so every response must supply them. The remaining blocks
 * default to null, which is how an absent block in the RTR message is represented after reading.
 */
sealed class RetailerPaymentResponse(
    open val saleData: RetailerSaleData,
    open val poiData: RetailerPOIData,
    open val paymentReceipt: List<RetailerPaymentReceipt>? = null,
    open val paymentResult: RetailerPaymentResult? = null,
    open val loyaltyResult: List<RetailerLoyaltyResult>? = null,
    open val customerOrder: List<RetailerCustomerOrder>? = null,
    open val marketpayPaymentExtensions: RetailerMarketpayPaymentExtensions? = null
) : RetailerResponse {
    companion object {
        /**
         * Any result other than SUCCESS yields the error subclass. Both branches convert the same
         * blocks in the same way; the error branch also sets additionalExceptionInfo. For example,
         * a response with result FAILURE and a null loyaltyResult becomes
         * ErrorRetailerPaymentResponse with loyaltyResult null, while its saleData and poiData are
         * still converted.
         */
        fun fromRTRRetailerPaymentResponse(from: RTRPaymentResponse): RetailerPaymentResponse {
            return when (from.response.result) {
                // paymentReceipt is handed to its list converter directly rather than through
                // ?.let, so that converter decides how a missing receipt list is represented. The
                // other optional blocks below are converted only when present.
                RTRResultType.SUCCESS ->
                    SuccessRetailerPaymentResponse(
                        saleData = RetailerSaleData.fromRTRSaleData(from.saleData),
                        poiData = RetailerPOIData.fromRTRPOIData(from.poiData),
                        paymentReceipt = RetailerPaymentReceipt.fromRTRPaymentReceiptList(
                            from.paymentReceipt
                        ),
                        paymentResult = from.paymentResult?.let {
                            RetailerPaymentResult.fromRTRPaymentResult(
                                it
                            )
                        },
                        loyaltyResult = from.loyaltyResult?.let {
                            RetailerLoyaltyResult.fromRTRLoyaltyResultList(
                                it
                            )
                        },
                        customerOrder = from.customerOrder?.let {
                            RetailerCustomerOrder.fromRTRCustomerOderList(
                                it
                            )
                        },
                        marketpayPaymentExtensions = from.marketpayPaymentExtensions?.let {
                            RetailerMarketpayPaymentExtensions.fromMarketpayPaymentExtensions(
                                it
                            )
                        },
                        additionalResponse = from.response.additionalResponse
                    )
                else ->
                    ErrorRetailerPaymentResponse(
                        saleData = RetailerSaleData.fromRTRSaleData(from.saleData),
                        poiData = RetailerPOIData.fromRTRPOIData(from.poiData),
                        paymentReceipt = RetailerPaymentReceipt.fromRTRPaymentReceiptList(
                            from.paymentReceipt
                        ),
                        paymentResult = from.paymentResult?.let {
                            RetailerPaymentResult.fromRTRPaymentResult(
                                it
                            )
                        },
                        loyaltyResult = from.loyaltyResult?.let {
                            RetailerLoyaltyResult.fromRTRLoyaltyResultList(
                                it
                            )
                        },
                        customerOrder = from.customerOrder?.let {
                            RetailerCustomerOrder.fromRTRCustomerOderList(
                                it
                            )
                        },
                        marketpayPaymentExtensions = from.marketpayPaymentExtensions?.let {
                            // After the extensions, additionalExceptionInfo takes the written form
                            // of the error condition, replaced by null when empty so that an
                            // absent condition is not stored as an empty value. Unlike the logout
                            // mapping, additionalResponse is kept on the error path too.
                            RetailerMarketpayPaymentExtensions.fromMarketpayPaymentExtensions(
                                it
                            )
                        },
                        additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null },
                        additionalResponse = from.response.additionalResponse
                    )
            }
        }


        /**
         * Only receipts, loyalty results, customer orders and extensions go through converters.
         * Sale data, POI data and the payment result are rebuilt inline. Transaction ids and
         * timestamps are copied from the retailer id objects into RTRSaleTransactionID, which is
         * also used for the POI transaction id. tokenRequestedType passes through its
         * transformer's read, and the result is used as is.
         */
        @Throws(IllegalArgumentException::class)
        fun toRTRRetailerPaymentResponse(from: RetailerPaymentResponse): RTRPaymentResponse =
            RTRPaymentResponse(
                response = from.toRTRResponse(),
                saleData = RTRSaleData(
                    saleTransactionID = RTRSaleTransactionID(
                        transactionID = from.saleData.saleTransactionID.transactionId,
                        timeStamp = from.saleData.saleTransactionID.timestamp
                    ),
                    saleReferenceID = from.saleData.saleReferenceID,
                    tokenRequestedType = RTRTokenRequestedTypeTransformer().read(from.saleData.tokenRequestedType),
                    operatorLanguage = from.saleData.operatorLanguage,
                    operatorId = from.saleData.operatorId
                ),
                poiData = RTRPOIData(
                    poiTransactionId = RTRSaleTransactionID(
                        transactionID = from.poiData.poiTransactionId.transactionId,
                        timeStamp = from.poiData.poiTransactionId.timestamp
                    )
                ),
                paymentReceipt = RetailerPaymentReceipt.toRTRPaymentReceiptList(
                    from.paymentReceipt
                ),
                paymentResult = from.paymentResult?.let {
                    // Each sub-block is rebuilt only when present. If the instrument type
                    // transformer returns null, the whole conversion aborts with the
                    // IllegalArgumentException declared above. cardData, by contrast, is always
                    // created: when the retailer cardData is null, paymentBrand and maskedPAN are
                    // null and entryMode is read from null. The acquirer transaction id is rebuilt
                    // only when present.
                    RTRPaymentResult(
                        paymentInstrumentData = it.paymentInstrumentData?.let { paymentInstrumentData ->
                            RTRPaymentInstrumentData(
                                paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().read(
                                    paymentInstrumentData.paymentInstrumentType
                                ) ?: throw IllegalArgumentException("paymentInstrumentType must be a value from RTRPaymentInstrumentType"),
                                cardData = RTRCardData(
                                    paymentBrand = paymentInstrumentData.cardData?.paymentBrand,
                                    maskedPAN = paymentInstrumentData.cardData?.maskedPAN,
                                    entryMode = RTREntryModeTransformer().read(
                                        paymentInstrumentData.cardData?.entryMode
                                    )
                                )
                            )
                        },
                        amountsResp = it.amountsResp?.let { amountsResp ->
                            RTRAmountsResp(
                                authorizedAmount = amountsResp.authorizedAmount,
                                currency = amountsResp.currency
                            )
                        },
                        paymentAcquirerData = it.paymentAcquirerData?.let { paymentAqcuireData ->
                            RTRPaymentAcquirerData(
                                merchantId = paymentAqcuireData.merchantId,
                                acquirerPoiId = paymentAqcuireData.acquirerPoiId,
                                acquuirerTransactionId = paymentAqcuireData.acquirerTransactionId?.let { acquirerTransactionId ->
                                    RTRAcquirerTransactionId(
                                        transactionID = acquirerTransactionId.transactionId,
                                        timeStamp = acquirerTransactionId.timestamp
                                    )
                                },
                                approvalCode = paymentAqcuireData.approvalCode,
                                acquirerId = paymentAqcuireData.acquirerId
                            )
                        },
                        merchantOverrideFlag = it.merchantOverrideFlag,
                        onlineFlag = it.onlineFlag
                    )
                },
                loyaltyResult = from.loyaltyResult?.let {
                    // Loyalty results and customer orders go through their list converters and
                    // stay null when absent. The extensions use the retailer type's own
                    // toMarketpayPaymentExtensions.
                    RetailerLoyaltyResult.toRTRLoyaltyResultList(
                        it
                    )
                },
                customerOrder = from.customerOrder?.let {
                    RetailerCustomerOrder.toRTRCustomerOderList(
                        it
                    )
                },
                marketpayPaymentExtensions = from.marketpayPaymentExtensions?.toMarketpayPaymentExtensions()
            )
    }
}

/**
 * Derives the RTR header from the subclass. This when is an expression over a sealed type, so
 * adding a subclass requires a branch here. The error branch always writes FAILURE, so any
 * non-success result read earlier comes back as FAILURE. It turns additionalExceptionInfo back
 * into an error condition and keeps additionalResponse.
 */
private fun RetailerPaymentResponse.toRTRResponse(): RTRResponse =
    when (this) {
        is SuccessRetailerPaymentResponse -> {
            // The success header carries no error condition, only the additionalResponse held by
            // the subclass.
            RTRResponse(
                result = RTRResultType.SUCCESS,
                additionalResponse = this.additionalResponse
            )
        }
        is ErrorRetailerPaymentResponse -> {
            RTRResponse(
                result = RTRResultType.FAILURE,
                errorCondition = RTRErrorConditionTypeTransformer().read(
                    this.additionalExceptionInfo
                ),
                additionalResponse = this.additionalResponse
            )
        }
    }
