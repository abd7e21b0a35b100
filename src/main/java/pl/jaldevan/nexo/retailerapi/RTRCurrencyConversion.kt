package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A currency conversion offered to the customer.
 */
@Root(name = "CurrencyConversion")
data class RTRCurrencyConversion(
    @field:Attribute(name = "CustomerApprovedFlag", required = false)
    @param:Attribute(name = "CustomerApprovedFlag", required = false)
    @SerializedName("CustomerApprovedFlag")
    val customerApprovedFlag: Boolean? = null,

    @field:Attribute(name = "Rate", required = false)
    @param:Attribute(name = "Rate", required = false)
    @SerializedName("Rate")
    val rate: BigDecimal? = null,

    @field:Attribute(name = "Markup", required = false)
    @param:Attribute(name = "Markup", required = false)
    @SerializedName("Markup")
    val markup: BigDecimal? = null
)
