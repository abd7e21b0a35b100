/*
 * Holds the check data of a message as an immutable value for both Simple XML and Gson. Each name
 * is declared on the field, on the constructor parameter and in SerializedName, so an instance can
 * be both written and rebuilt through its constructor. Every property is optional and stays null
 * when it is absent.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * BankID, AccountNumber, CheckNumber, TrackData and CheckCardNumber are inline lists, so each
 * value is a repeated child of CheckData and several may appear. TypeCode and Country are
 * attributes of CheckData.
 */
@Root(name = "CheckData")
data class RTRCheckData(
    @field:ElementList(entry = "BankID", inline = true, required = false)
    @param:ElementList(entry = "BankID", inline = true, required = false)
    @SerializedName("BankID")
    val bankID: List<String>? = null,

    @field:ElementList(entry = "AccountNumber", inline = true, required = false)
    @param:ElementList(entry = "AccountNumber", inline = true, required = false)
    @SerializedName("AccountNumber")
    val accountNumber: List<String>? = null,

    @field:ElementList(entry = "CheckNumber", inline = true, required = false)
    @param:ElementList(entry = "CheckNumber", inline = true, required = false)
    @SerializedName("CheckNumber")
    val checkNumber: List<String>? = null,

    @field:ElementList(entry = "TrackData", inline = true, required = false)
    @param:ElementList(entry = "TrackData", inline = true, required = false)
    @SerializedName("TrackData")
    val trackData: List<RTRTrackData>? = null,

    @field:ElementList(entry = "CheckCardNumber", inline = true, required = false)
    @param:ElementList(entry = "CheckCardNumber", inline = true, required = false)
    @SerializedName("CheckCardNumber")
    val checkCardNumber: List<String>? = null,

    @field:Attribute(name = "TypeCode", required = false)
    @param:Attribute(name = "TypeCode", required = false)
    @SerializedName("TypeCode")
    val typeCode: RTRCheckTypeCode? = null,

    @field:Attribute(name = "Country", required = false)
    @param:Attribute(name = "Country", required = false)
    @SerializedName("Country")
    val country: String? = null
)
