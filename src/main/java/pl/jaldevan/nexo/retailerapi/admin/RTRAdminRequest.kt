package pl.jaldevan.nexo.retailerapi.admin

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Admin request message.
 *
 * @property serviceIdentification Optional service identification.
 */
@Root(name = "AdminRequest")
data class RTRAdminRequest(
    @SerializedName("ServiceIdentification")
    @field:Element(name = "ServiceIdentification", required = false) @param:Element(name = "ServiceIdentification", required = false)
    val serviceIdentification: String? = null
)
