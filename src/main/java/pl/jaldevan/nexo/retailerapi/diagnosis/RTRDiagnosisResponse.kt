package pl.jaldevan.nexo.retailerapi.diagnosis

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import pl.jaldevan.nexo.retailerapi.MarketpayPaymentExtensions
import pl.jaldevan.nexo.retailerapi.RTRPoiStatus
import pl.jaldevan.nexo.retailerapi.RTRResponse

/**
 * Reply to a diagnosis: the state of the POI and its hosts.
 */
@Root(name = "DiagnosisResponse")
data class RTRDiagnosisResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse,

    @field:Attribute(name = "PendingTransactionsCount", required = true)
    @param:Attribute(name = "PendingTransactionsCount", required = true)
    @SerializedName("PendingTransactionsCount")
    val pendingTransactionsCount: Int,

    @field:ElementList(entry = "LoggedSaleID", inline = true, required = false)
    @param:ElementList(entry = "LoggedSaleID", inline = true, required = false)
    @SerializedName("LoggedSaleID")
    val loggedSaleID: List<String>? = null,

    @field:Element(name = "POIStatus", required = false)
    @param:Element(name = "POIStatus", required = false)
    @SerializedName("POIStatus")
    val poiStatus: RTRPoiStatus? = null,

    @field:Attribute(name = "POISerialNumber", required = false)
    @param:Attribute(name = "POISerialNumber", required = false)
    @SerializedName("POISerialNumber")
    val poiSerialNumber: String? = null,

    @field:Element(name = "HostStatus", required = false)
    @param:Element(name = "HostStatus", required = false)
    @SerializedName("HostStatus")
    val hostStatus: RTRHostStatus? = null,

    @field:Element(name = "MarketpayPaymentExtensions", required = false)
    @param:Element(name = "MarketpayPaymentExtensions", required = false)
    @SerializedName("MarketpayPaymentExtensions")
    val marketpayPaymentExtensions: MarketpayPaymentExtensions? = null
)
