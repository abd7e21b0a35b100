package pl.jaldevan.nexo.retailerapi.diagnosis

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Asks the POI for its state and, on the flag, that of its hosts.
 */
@Root(name = "DiagnosisRequest")
data class RTRDiagnosisRequest(
    @field:Attribute(name = "POIID", required = false)
    @param:Attribute(name = "POIID", required = false)
    @SerializedName("POIID")
    val poiID: String? = null,

    @field:Attribute(name = "HostDiagnosisFlag", required = false)
    @param:Attribute(name = "HostDiagnosisFlag", required = false)
    @SerializedName("HostDiagnosisFlag")
    val hostDiagnosisFlag: Boolean? = null,

    @field:ElementList(entry = "AcquirerID", inline = true, required = false)
    @param:ElementList(entry = "AcquirerID", inline = true, required = false)
    @SerializedName("AcquirerID")
    val acquirerID: List<String>? = null
)
