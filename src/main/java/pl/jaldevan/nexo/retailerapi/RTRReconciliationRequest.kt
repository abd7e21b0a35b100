package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Asks the POI for a reconciliation.
 */
@Root(name = "ReconciliationRequest")
data class RTRReconciliationRequest(
    @field:Attribute(name = "ReconciliationType", required = true)
    @param:Attribute(name = "ReconciliationType", required = true)
    @SerializedName("ReconciliationType")
    val reconciliationType: RTRReconciliationType,

    @field:ElementList(entry = "AcquirerID", inline = true, required = false)
    @param:ElementList(entry = "AcquirerID", inline = true, required = false)
    @SerializedName("AcquirerID")
    val acquirerID: List<String>? = null,

    @field:Attribute(name = "POIReconciliationID", required = false)
    @param:Attribute(name = "POIReconciliationID", required = false)
    @SerializedName("POIReconciliationID")
    val poiReconciliationId: String? = null
)
