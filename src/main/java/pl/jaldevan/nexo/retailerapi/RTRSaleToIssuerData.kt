package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * StatementReference is declared as an XML attribute yet typed as a list of strings, so the XML
 * side depends on how Simple converts a list into one attribute value.
 */
@Root(name = "SaleToIssuerData")
data class RTRSaleToIssuerData(
    @SerializedName("StatementReference")
    @Attribute(name = "StatementReference", required = false)
    val statementReference: List<String>? = null

)
