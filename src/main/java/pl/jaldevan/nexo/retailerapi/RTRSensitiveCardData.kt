package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Card data in clear.
 */
@Root(name = "SensitiveCardData")
data class RTRSensitiveCardData(
    @field:Attribute(name = "PAN", required = false)
    @param:Attribute(name = "PAN", required = false)
    @SerializedName("PAN")
    val pan: String? = null,

    @field:Attribute(name = "CardSeqNumb", required = false)
    @param:Attribute(name = "CardSeqNumb", required = false)
    @SerializedName("CardSeqNumb")
    val cardSeqNumb: String? = null,

    @field:Attribute(name = "ExpiryDate", required = false)
    @param:Attribute(name = "ExpiryDate", required = false)
    @SerializedName("ExpiryDate")
    val expiryDate: String? = null
)
