/*
 * Acquisition response for an error, carrying sale and POI data plus optional exception text.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * Only saleData and poiData go to the parent constructor; payment brand and instrument data are
 * overridden here and default to null.
 */
data class ErrorRetailerAcquisitionResponse(
    override val saleData: RetailerSaleData,
    override val poiData: RetailerPOIData,
    override val paymentBrand: List<String>? = null,
    override val paymentInstrumentData: RetailerPaymentInstrumentData? = null,
    val additionalExceptionInfo: String? = null,
) : RetailerAcquisitionResponse(
        saleData = saleData,
        poiData = poiData,
    )
