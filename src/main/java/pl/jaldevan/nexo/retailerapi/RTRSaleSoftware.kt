package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * The software of the sale system.
 */
@Root(name = "SaleSoftware")
data class RTRSaleSoftware(
    @field:Attribute(name = "ProviderIdentification", required = true)
    @param:Attribute(name = "ProviderIdentification", required = true)
    @SerializedName("ProviderIdentification")
    val providerIdentification: String,

    @field:Attribute(name = "ApplicationName", required = true)
    @param:Attribute(name = "ApplicationName", required = true)
    @SerializedName("ApplicationName")
    val applicationName: String,

    @field:Attribute(name = "SoftwareVersion", required = true)
    @param:Attribute(name = "SoftwareVersion", required = true)
    @SerializedName("SoftwareVersion")
    val softwareVersion: String
)
