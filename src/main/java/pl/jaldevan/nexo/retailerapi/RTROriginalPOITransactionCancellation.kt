package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Serialised with Simple XML as an OriginalPOITransaction element and with Gson by the SerializedName keys.
 * Every field is optional and defaults to null, so an empty instance is valid. Identifiers and
 * flags are written as attributes; the transaction and host IDs are written as child elements.
 * Each annotation is repeated on field and parameter so Simple XML can read through the
 * constructor.
 */
@Root(name = "OriginalPOITransaction")
data class RTROriginalPOITransactionCancellation(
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
    @SerializedName("LastTransactionFlag")
    @field:Attribute(name = "LastTransactionFlag", required = false)
    @param:Attribute(name = "LastTransactionFlag", required = false)
    val lastTransactionFlag: Boolean? = null,
    @SerializedName("CustomerLanguage")
    @field:Attribute(name = "CustomerLanguage", required = false)
    @param:Attribute(name = "CustomerLanguage", required = false)
    val customerLanguage: String? = null,
    @SerializedName("AcquirerID")
    @field:Attribute(name = "AcquirerID", required = false)
    @param:Attribute(name = "AcquirerID", required = false)
    val acquirerID: String? = null,
)
