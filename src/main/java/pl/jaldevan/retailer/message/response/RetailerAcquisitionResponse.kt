/*
 * Converts card acquisition responses between the RTR types and the retailer model.
 * fromRTRAcquisitionResponse chooses the success or error subclass from the result and maps sale,
 * POI and payment instrument data into retailer types. toRTRAcquisitionResponse rebuilds the RTR
 * object and takes its result block from toRTRResponse. The two directions are not exact inverses:
 * each subclass keeps only one of additionalResponse or the error condition, and every non-SUCCESS
 * result comes back as FAILURE.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionResponse
import pl.jaldevan.nexo.retailerapi.RTRCardData
import pl.jaldevan.nexo.retailerapi.RTREntryModeTransformer
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPOIData
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentData
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRSaleData
import pl.jaldevan.nexo.retailerapi.RTRSaleTransactionID
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * Fields shared by both outcomes; paymentBrand and paymentInstrumentData default to null and stay
 * null in both directions when absent.
 */
sealed class RetailerAcquisitionResponse(
    open val saleData: RetailerSaleData,
    open val poiData: RetailerPOIData,
    open val paymentBrand: List<String>? = null,
    open val paymentInstrumentData: RetailerPaymentInstrumentData? = null,
) : RetailerResponse {
    companion object {
        fun fromRTRAcquisitionResponse(
            from: RTRCardAcquisitionResponse
        ): RetailerAcquisitionResponse {
            // Only SUCCESS selects the success variant, so every other result value lands in the
            // error branch, not just FAILURE.
            return when (from.response.result) {
                RTRResultType.SUCCESS -> {
                    SuccessRetailerAcquisitionResponse(
                        saleData = RetailerSaleData.fromRTRSaleData(from.saleData),
                        poiData = RetailerPOIData.fromRTRPOIData(from.poiData),
                        paymentBrand = from.paymentBrand,
                        paymentInstrumentData = from.paymentInstrumentData?.let {
                            RetailerPaymentInstrumentData.fromRTRPaymentInstrumentData(it)
                        },
                        additionalResponse = from.response.additionalResponse
                    )
                }
                else -> {
                    // The error variant drops additionalResponse and keeps the error condition as
                    // text. The transformer writes it out, and an empty string becomes null, so
                    // this path never stores an empty string.
                    ErrorRetailerAcquisitionResponse(
                        saleData = RetailerSaleData.fromRTRSaleData(from.saleData),
                        poiData = RetailerPOIData.fromRTRPOIData(from.poiData),
                        paymentBrand = from.paymentBrand,
                        paymentInstrumentData = from.paymentInstrumentData?.let {
                            RetailerPaymentInstrumentData.fromRTRPaymentInstrumentData(it)
                        },
                        additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                    )
                }
            }
        }

        /**
         * Throws IllegalArgumentException when the payment instrument type string cannot be read
         * back into an RTR value. When paymentInstrumentData is null, this check is skipped and
         * the field stays null.
         */
        @Throws(IllegalArgumentException::class)
        fun toRTRAcquisitionResponse(
            from: RetailerAcquisitionResponse
        ): RTRCardAcquisitionResponse {
            // Sale and POI ids are copied field by field, and both use RTRSaleTransactionID:
            // transactionId maps to transactionID and timestamp to timeStamp.
            return RTRCardAcquisitionResponse(
                response = from.toRTRResponse(),
                saleData = RTRSaleData(
                    saleTransactionID = RTRSaleTransactionID(
                        transactionID = from.saleData.saleTransactionID.transactionId,
                        timeStamp = from.saleData.saleTransactionID.timestamp
                    )
                ),
                poiData = RTRPOIData(
                    poiTransactionId = RTRSaleTransactionID(
                        transactionID = from.poiData.poiTransactionId.transactionId,
                        timeStamp = from.poiData.poiTransactionId.timestamp
                    )
                ),
                paymentBrand = from.paymentBrand,
                paymentInstrumentData = from.paymentInstrumentData?.let {
                    // cardData is always built; if the retailer side has no card data, its three
                    // fields are all null. Unlike the instrument type, the entry mode read result
                    // is passed on without a null check.
                    RTRPaymentInstrumentData(
                        paymentInstrumentType = RTRPaymentInstrumentTypeTransformer().read(
                            it.paymentInstrumentType
                        ) ?: throw IllegalArgumentException("paymentInstrumentType must be a value from RTRPaymentInstrumentType"),
                        cardData = RTRCardData(
                            paymentBrand = it.cardData?.paymentBrand,
                            maskedPAN = it.cardData?.maskedPAN,
                            entryMode = RTREntryModeTransformer().read(it.cardData?.entryMode)
                        )
                    )
                }
            )
        }
    }
}
