package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * The capabilities of the sale terminal, as the space separated nexo codes.
 */
@Root(name = "SaleTerminalData")
data class RTRSaleTerminalData(
    @field:Attribute(name = "SaleCapabilities", required = false)
    @param:Attribute(name = "SaleCapabilities", required = false)
    @SerializedName("SaleCapabilities")
    val saleCapabilities: String? = null
)
