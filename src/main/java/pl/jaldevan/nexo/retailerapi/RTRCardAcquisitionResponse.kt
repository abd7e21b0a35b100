package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Reply to a card acquisition: the card read.
 */
@Root(name = "CardAcquisitionResponse")
data class RTRCardAcquisitionResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse,

    @field:Element(name = "SaleData", required = true)
    @param:Element(name = "SaleData", required = true)
    @SerializedName("SaleData")
    val saleData: RTRSaleData,

    @field:Element(name = "POIData", required = true)
    @param:Element(name = "POIData", required = true)
    @SerializedName("POIData")
    val poiData: RTRPOIData,

    @field:ElementList(entry = "PaymentBrand", inline = true, required = false)
    @param:ElementList(entry = "PaymentBrand", inline = true, required = false)
    @SerializedName("PaymentBrand")
    val paymentBrand: List<String>? = null,

    @field:Element(name = "PaymentInstrumentData", required = false)
    @param:Element(name = "PaymentInstrumentData", required = false)
    @SerializedName("PaymentInstrumentData")
    val paymentInstrumentData: RTRPaymentInstrumentData? = null
)
