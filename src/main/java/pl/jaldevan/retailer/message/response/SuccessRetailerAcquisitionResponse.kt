package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerPaymentInstrumentData
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * Retailer's success acquisition response.
 *
 * @property saleData an object containing information on all data relevant to the payment sale
 * @property poiData an object containing information regarding the payment device used
 * @property paymentBrand a list of the brands of cards
 * @property paymentInstrumentData an object containing payment instrument data
 * @property additionalResponse additional response
 */
data class SuccessRetailerAcquisitionResponse(
    override val saleData: RetailerSaleData,
    override val poiData: RetailerPOIData,
    override val paymentBrand: List<String>? = null,
    override val paymentInstrumentData: RetailerPaymentInstrumentData? = null,
    val additionalResponse: String? = null,
) : RetailerAcquisitionResponse(saleData, poiData)
