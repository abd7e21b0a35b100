/*
 * Maps the nexo LogoutRequest XML element and its Gson JSON form, carrying only an optional
 * MaintenanceAllowed flag.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A null flag leaves the attribute out, and reading accepts its absence.
 */
@Root(name = "LogoutRequest")
data class RTRLogoutRequest(
        @SerializedName("MaintenanceAllowed")
        @field:Attribute(name = "MaintenanceAllowed", required = false)
        @param:Attribute(name = "MaintenanceAllowed", required = false)
        val maintenanceAllowed: Boolean? = null
)
