package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Asks for the status of an earlier transaction.
 */
@Root(name = "TransactionStatusRequest")
data class RTRTransactionStatusRequest(
    @field:Element(name = "MessageReference", required = false)
    @param:Element(name = "MessageReference", required = false)
    @SerializedName("MessageReference")
    val messageReference: RTRMessageReference? = null,

    @field:Attribute(name = "DocumentQualifier", required = false)
    @param:Attribute(name = "DocumentQualifier", required = false)
    @SerializedName("DocumentQualifier")
    val documentQualifier: RTRDocumentQualifier? = null,

    @field:Attribute(name = "ReceiptReprintFlag", required = false)
    @param:Attribute(name = "ReceiptReprintFlag", required = false)
    @SerializedName("ReceiptReprintFlag")
    val receiptReprintFlag: Boolean? = null
)
