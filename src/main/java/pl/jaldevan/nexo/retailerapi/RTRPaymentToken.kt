package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A token standing for the card.
 */
@Root(name = "PaymentToken")
data class RTRPaymentToken(
    @field:Attribute(name = "TokenRequestedType", required = true)
    @param:Attribute(name = "TokenRequestedType", required = true)
    @SerializedName("TokenRequestedType")
    val tokenRequestedType: RTRTokenRequestedType,

    @field:Attribute(name = "TokenValue", required = true)
    @param:Attribute(name = "TokenValue", required = true)
    @SerializedName("TokenValue")
    val tokenValue: String
)
