package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Same fields as the cancellation variant plus amountValue, under the same root element,
 * OriginalPOITransaction. AmountValue is a String attribute, so its text is passed through
 * unparsed. Annotations sit on both field and constructor parameter because Simple XML matches
 * constructor arguments by name when deserialising an immutable data class; a mismatch stops it
 * from building the object. A null field is left out of the XML and, under Gson's default
 * settings, out of the JSON.
 */
@Root(name = "OriginalPOITransaction")
data class RTROriginalPOITransactionPayment(
    @SerializedName("POITransactionID")
    @field:Element(name = "POITransactionID", required = false)
    @param:Element(name = "POITransactionID", required = false)
    val poiTransactionId: RTRPOITransactionID? = null,
    @SerializedName("ApprovalCode")
    @field:Element(name = "ApprovalCode", required = false)
    @param:Element(name = "ApprovalCode", required = false)
    val approvalCode: String? = null,
    @SerializedName("HostTransactionID")
    @field:ElementList(entry = "HostTransactionID", inline = true, required = false)
    @param:ElementList(entry = "HostTransactionID", inline = true, required = false)
    val hostTransactionID: List<RTRHostTransactionID>? = null,
    @SerializedName("SaleID")
    @field:Attribute(name = "SaleID", required = false)
    @param:Attribute(name = "SaleID", required = false)
    val saleID: String? = null,
    @SerializedName("POIID")
    @field:Attribute(name = "POIID", required = false)
    @param:Attribute(name = "POIID", required = false)
    val POIID: String? = null,
    @SerializedName("ReuseCardDataFlag")
    @field:Attribute(name = "ReuseCardDataFlag", required = false)
    @param:Attribute(name = "ReuseCardDataFlag", required = false)
    val reuseCardDataFlag: Boolean? = null,
    @SerializedName("CustomerLanguage")
    @field:Attribute(name = "CustomerLanguage", required = false)
    @param:Attribute(name = "CustomerLanguage", required = false)
    val customerLanguage: String? = null,
    @SerializedName("AcquirerID")
    @field:Attribute(name = "AcquirerID", required = false)
    @param:Attribute(name = "AcquirerID", required = false)
    val acquirerID: String? = null,
    @SerializedName("LastTransactionFlag")
    @field:Attribute(name = "LastTransactionFlag", required = false)
    @param:Attribute(name = "LastTransactionFlag", required = false)
    val lastTransactionFlag: Boolean? = null,
    @SerializedName("AmountValue")
    @field:Attribute(name = "AmountValue", required = false)
    @param:Attribute(name = "AmountValue", required = false)
    val amountValue: String? = null,
)
