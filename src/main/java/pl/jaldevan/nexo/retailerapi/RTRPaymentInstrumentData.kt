/*
 * Maps payment instrument details between JSON (through Gson's SerializedName) and XML (through
 * Simple Framework). Each property carries the XML annotation twice: the field copy serves
 * writing, and the param copy lets Simple build this immutable data class through its constructor
 * when reading. The instrument type is a required attribute; card data is an optional child
 * element.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Check and mobile entries are inline lists, so each appears as a repeated child element with no
 * wrapper element, and an absent list stays null.
 */
@Root(name = "PaymentInstrumentData")
data class RTRPaymentInstrumentData(

        @SerializedName("PaymentInstrumentType")
        @field:Attribute(name = "PaymentInstrumentType", required = true)
        @param:Attribute(name = "PaymentInstrumentType", required = true)
        val paymentInstrumentType: RTRPaymentInstrumentType,

        @SerializedName("CardData")
        @field:Element(name = "CardData", required = false)
        @param:Element(name = "CardData", required = false)
        val cardData: RTRCardData? = null,

        @SerializedName("CheckData")
        @field:ElementList(entry = "CheckData", inline = true, required = false)
        @param:ElementList(entry = "CheckData", inline = true, required = false)
        val checkData: List<RTRCheckData>? = null,

        @SerializedName("MobileData")
        @field:ElementList(entry = "MobileData", inline = true, required = false)
        @param:ElementList(entry = "MobileData", inline = true, required = false)
        val mobileData: List<RTRMobileData>? = null
)
