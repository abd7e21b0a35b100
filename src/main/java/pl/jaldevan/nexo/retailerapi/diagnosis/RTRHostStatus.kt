package pl.jaldevan.nexo.retailerapi.diagnosis

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Whether the hosts of the acquirers are reachable.
 */
@Root(name = "HostStatus")
data class RTRHostStatus(
    @field:ElementList(entry = "AcquirerID", inline = true, required = true)
    @param:ElementList(entry = "AcquirerID", inline = true, required = true)
    @SerializedName("AcquirerID")
    val acquirerID: List<String>,

    @field:Attribute(name = "IsReachableFlag", required = false)
    @param:Attribute(name = "IsReachableFlag", required = false)
    @SerializedName("IsReachableFlag")
    val isReachableFlag: Boolean? = null
)
