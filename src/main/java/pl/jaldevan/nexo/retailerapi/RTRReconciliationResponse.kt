package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * @property response Required.
 * @property reconciliationType Required.
 * @property transactionTotals Optional.
 * @property poiReconciliationId Optional.
 */
@Root(name = "ReconciliationResponse")
data class RTRReconciliationResponse(

    @field:SerializedName("Response")
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    val response: RTRResponse,

    @field:SerializedName("ReconciliationType")
    @field:Attribute(name = "ReconciliationType", required = true)
    @param:Attribute(name = "ReconciliationType", required = true)
    val reconciliationType: RTRReconciliationType,

    @field:SerializedName("TransactionTotals")
    @field:ElementList(entry = "TransactionTotals", required = false, inline = true)
    @param:ElementList(entry = "TransactionTotals", required = false, inline = true)
    val transactionTotals: List<RTRTransactionTotals>? = null,

    @field:SerializedName("POIReconciliationID")
    @field:Attribute(name = "POIReconciliationID", required = false)
    @param:Attribute(name = "POIReconciliationID", required = false)
    val poiReconciliationId: String? = null

)
