package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * State of a cash handling device.
 */
@Root(name = "CashHandlingDevice")
data class RTRCashHandlingDevice(
    @field:Attribute(name = "CashHandlingOKFlag", required = true)
    @param:Attribute(name = "CashHandlingOKFlag", required = true)
    @SerializedName("CashHandlingOKFlag")
    val cashHandlingOkFlag: Boolean,

    @field:Attribute(name = "Currency", required = true)
    @param:Attribute(name = "Currency", required = true)
    @SerializedName("Currency")
    val currency: String
)
