package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Data of a mobile phone used as payment instrument.
 */
@Root(name = "MobileData")
data class RTRMobileData(
    @field:Attribute(name = "MobileCountryCode", required = false)
    @param:Attribute(name = "MobileCountryCode", required = false)
    @SerializedName("MobileCountryCode")
    val mobileCountryCode: String? = null,

    @field:Attribute(name = "MobileNetworkCode", required = false)
    @param:Attribute(name = "MobileNetworkCode", required = false)
    @SerializedName("MobileNetworkCode")
    val mobileNetworkCode: String? = null,

    @field:Attribute(name = "MaskedMSISDN", required = false)
    @param:Attribute(name = "MaskedMSISDN", required = false)
    @SerializedName("MaskedMSISDN")
    val maskedMSISDN: String? = null
)
