package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Amount details returned in a transaction response.
 *
 * The AuthorizedAmount attribute is mandatory; the rest are optional.
 */
@Root(name = "AmountsResp")
data class RTRAmountsResp(

    @field:Attribute(name = "AuthorizedAmount", required = true)
    @param:Attribute(name = "AuthorizedAmount", required = true)
    @SerializedName("AuthorizedAmount")
    val authorizedAmount: String,

    @field:Attribute(name = "Currency", required = false)
    @param:Attribute(name = "Currency", required = false)
    @SerializedName("Currency")
    val currency: String? = null,

    @field:Attribute(name = "TotalRebatesAmount", required = false)
    @param:Attribute(name = "TotalRebatesAmount", required = false)
    @SerializedName("TotalRebatesAmount")
    val totalRebatesAmount: BigDecimal? = null,

    @field:Attribute(name = "TotalFeesAmount", required = false)
    @param:Attribute(name = "TotalFeesAmount", required = false)
    @SerializedName("TotalFeesAmount")
    val totalFeesAmount: BigDecimal? = null,

    @field:Attribute(name = "CashBackAmount", required = false)
    @param:Attribute(name = "CashBackAmount", required = false)
    @SerializedName("CashBackAmount")
    val cashBackAmount: BigDecimal? = null,

    @field:Attribute(name = "TipAmount", required = false)
    @param:Attribute(name = "TipAmount", required = false)
    @SerializedName("TipAmount")
    val tipAmount: String? = null
)
