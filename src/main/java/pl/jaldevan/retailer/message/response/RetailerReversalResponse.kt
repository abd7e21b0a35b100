/*
 * Converts reversal responses between the RTR model and a sealed Retailer hierarchy split into
 * success and error variants. On the way in, the nested result selects the variant, and sale data,
 * POI data and amount go through the Retailer converters. On the way out, toRTRResponse rebuilds
 * the nested response, and the sale and POI data are rebuilt inline from their transaction IDs.
 */
package pl.jaldevan.retailer.message.response

import java.math.BigDecimal

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPOIData
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRReversalResponse
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * All three fields default to null, and each converter maps them only when present.
 */
sealed class RetailerReversalResponse(
    /** Complete SaleTransactionID of the original transaction that shall be reversed */
    open val saleData: RetailerSaleData? = null,

    /** Complete POITransactionID that of the original transaction that shall be reversed */
    open val poiData: RetailerPOIData? = null,

    /** Amount successfully reversed */
    open val reversedAmount: BigDecimal? = null
) : RetailerResponse {
    companion object {
        /**
         * Only SUCCESS produces the success variant; every other result comes back as FAILURE. The
         * error branch keeps only the error condition, storing an empty condition string as null,
         * and does not copy additionalResponse.
         */
        fun fromRTRReversalResponse(from: RTRReversalResponse): RetailerReversalResponse =
            when (from.response.result) {
                RTRResultType.SUCCESS -> SuccessRetailerReversalResponse(
                    saleData = from.saleData?.let(RetailerSaleData.Companion::fromRTRSaleData),
                    poiData = from.poiData?.let(RetailerPOIData.Companion::fromRTRPOIData),
                    reversedAmount = from.reversedAmount,
                    additionalResponse = from.response.additionalResponse,
                )
                else -> ErrorRetailerReversalResponse(
                    saleData = from.saleData?.let(RetailerSaleData.Companion::fromRTRSaleData),
                    poiData = from.poiData?.let(RetailerPOIData.Companion::fromRTRPOIData),
                    reversedAmount = from.reversedAmount,
                    additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                )
            }

        fun toRTRReversalResponse(from: RetailerReversalResponse): RTRReversalResponse =
            RTRReversalResponse(
                response = from.toRTRResponse(),
                saleData = from.saleData?.let {
                    // Only the transaction ID and timestamp of the sale data are carried into the
                    // RTR object.
                    RTRSaleData(
                        RTRSaleTransactionID(
                            transactionID = it.saleTransactionID.transactionId,
                            timeStamp = it.saleTransactionID.timestamp
                        )
                    )
                },

                poiData = from.poiData?.let {
                    // The POI side is also wrapped in an RTRSaleTransactionID, built from
                    // poiTransactionId.
                    RTRPOIData(
                        RTRSaleTransactionID(
                            transactionID = it.poiTransactionId.transactionId,
                            timeStamp = it.poiTransactionId.timestamp
                        )
                    )
                },
                reversedAmount = from.reversedAmount
            )
    }
}
