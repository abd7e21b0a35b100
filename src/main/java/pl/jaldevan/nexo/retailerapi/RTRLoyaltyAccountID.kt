package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * Identification of a loyalty account: the id is the element's text, how it was read and what it
 * is are attributes.
 */
@Root(name = "LoyaltyAccountID")
data class RTRLoyaltyAccountID(
    @field:Attribute(name = "EntryMode", required = true)
    @param:Attribute(name = "EntryMode", required = true)
    @SerializedName("EntryMode")
    val entryMode: RTREntryMode,

    @field:Attribute(name = "IdentificationType", required = true)
    @param:Attribute(name = "IdentificationType", required = true)
    @SerializedName("IdentificationType")
    val identificationType: RTRIdentificationType,

    @field:Text(required = true)
    @param:Text(required = true)
    @SerializedName("LoyaltyID")
    val loyaltyId: String,

    @field:Attribute(name = "IdentificationSupport", required = false)
    @param:Attribute(name = "IdentificationSupport", required = false)
    @SerializedName("IdentificationSupport")
    val identificationSupport: RTRIdentificationSupport? = null
)
