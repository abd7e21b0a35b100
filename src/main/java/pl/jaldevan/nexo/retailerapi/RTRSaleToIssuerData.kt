package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * StatementReference, the reference the issuer prints on the customer's statement, is one attribute.
 */
@Root(name = "SaleToIssuerData")
data class RTRSaleToIssuerData(
    @SerializedName("StatementReference")
    @field:Attribute(name = "StatementReference", required = false) @param:Attribute(name = "StatementReference", required = false)
    val statementReference: String? = null

)
