package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * One item sold: product code and amount are required.
 */
@Root(name = "SaleItem")
data class RTRSaleItem(
    @field:Attribute(name = "ProductCode", required = true)
    @param:Attribute(name = "ProductCode", required = true)
    @SerializedName("ProductCode")
    val productCode: String,

    @field:Attribute(name = "ItemAmount", required = true)
    @param:Attribute(name = "ItemAmount", required = true)
    @SerializedName("ItemAmount")
    val itemAmount: BigDecimal,

    @field:Attribute(name = "UnitOfMeasure", required = false)
    @param:Attribute(name = "UnitOfMeasure", required = false)
    @SerializedName("UnitOfMeasure")
    val unitOfMeasure: RTRUnitOfMeasure? = null,

    @field:Attribute(name = "Quantity", required = false)
    @param:Attribute(name = "Quantity", required = false)
    @SerializedName("Quantity")
    val quantity: String? = null,

    @field:Attribute(name = "UnitPrice", required = false)
    @param:Attribute(name = "UnitPrice", required = false)
    @SerializedName("UnitPrice")
    val unitPrice: BigDecimal? = null,

    @field:Attribute(name = "AdditionalProductInfo", required = false)
    @param:Attribute(name = "AdditionalProductInfo", required = false)
    @SerializedName("AdditionalProductInfo")
    val additionalProductInfo: String? = null
)
