/*
 * Models an OutputBarcode element whose only, optional BarcodeType attribute maps to the same JSON
 * key.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A missing BarcodeType attribute is allowed and leaves barcodeType null.
 */
@Root(name = "OutputBarcode")
data class RTROutputBarcode(
    @SerializedName("BarcodeType")
    @field:Attribute(name = "BarcodeType", required = false)
    @param:Attribute(name = "BarcodeType", required = false)
    val barcodeType: RTRBarcodeType? = null,
)
