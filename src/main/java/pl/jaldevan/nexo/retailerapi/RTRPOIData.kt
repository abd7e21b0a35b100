package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Data of the POI for a transaction: its transaction id.
 */
@Root(name = "POIData")
data class RTRPOIData(
    @field:Element(name = "POITransactionID", required = true)
    @param:Element(name = "POITransactionID", required = true)
    @SerializedName("POITransactionID")
    val poiTransactionId: RTRPOITransactionID
)
