package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A product that the card may pay for.
 */
@Root(name = "AllowedProduct")
data class RTRAllowedProduct(
    @field:Attribute(name = "ProductCode", required = true)
    @param:Attribute(name = "ProductCode", required = true)
    @SerializedName("ProductCode")
    val productCode: String
)
