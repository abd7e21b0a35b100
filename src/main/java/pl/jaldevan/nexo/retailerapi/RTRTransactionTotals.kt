/*
 * Describes one transaction totals entry as an immutable data class that can be read and written
 * as XML through Simple XML annotations and as JSON through Gson's SerializedName. Each property
 * is annotated twice for Simple XML: the field annotation maps the stored value, and the matching
 * parameter annotation, with the same name, lets the parser pass parsed values to the constructor,
 * since every property is a read-only val. Only the payment instrument type must be present; every
 * other value is optional and defaults to null.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Maps to a TransactionTotals element whose single values are XML attributes and whose
 * PaymentTotals and LoyaltyTotals entries are inline lists, so each entry appears as a repeated
 * child directly under this element with no wrapping list element; in JSON the same names become
 * object keys and the lists become arrays. If the PaymentInstrumentType attribute is missing,
 * Simple XML treats it as an error and builds no object.
 */
@Root(name = "TransactionTotals")
data class RTRTransactionTotals(

    @field:Attribute(name = "PaymentInstrumentType", required = true)
    @param:Attribute(name = "PaymentInstrumentType", required = true)
    @SerializedName("PaymentInstrumentType") val paymentInstrumentType: RTRPaymentInstrumentType,
    @field:ElementList(inline = true, required = false, entry = "PaymentTotals")
    @param:ElementList(inline = true, required = false, entry = "PaymentTotals")
    @SerializedName("PaymentTotals") val paymentTotals: List<RTRPaymentTotals>? = null,
    @field:ElementList(inline = true, required = false, entry = "LoyaltyTotals")
    @param:ElementList(inline = true, required = false, entry = "LoyaltyTotals")
    @SerializedName("LoyaltyTotals") val loyaltyTotals: List<RTRLoyaltyTotals>? = null,
    @field:Attribute(name = "AcquirerID", required = false)
    @param:Attribute(name = "AcquirerID", required = false)
    @SerializedName("AcquirerID") val acquirerId: String? = null,
    @field:Attribute(name = "ErrorCondition", required = false)
    @param:Attribute(name = "ErrorCondition", required = false)
    @SerializedName("ErrorCondition") val errorCondition: RTRErrorConditionType? = null,
    @field:Attribute(name = "HostReconciliationID", required = false)
    @param:Attribute(name = "HostReconciliationID", required = false)
    @SerializedName("HostReconciliationID") val hostReconciliationID: String? = null,
    @field:Attribute(name = "CardBrand", required = false)
    @param:Attribute(name = "CardBrand", required = false)
    @SerializedName("CardBrand") val cardBrand: String? = null,
    @field:Attribute(name = "POIID", required = false)
    @param:Attribute(name = "POIID", required = false)
    @SerializedName("POIID") val poiId: String? = null,
    @field:Attribute(name = "SaleID", required = false)
    @param:Attribute(name = "SaleID", required = false)
    @SerializedName("SaleID") val saleID: String? = null,
    @field:Attribute(name = "OperatorID", required = false)
    @param:Attribute(name = "OperatorID", required = false)
    @SerializedName("OperatorID") val operatorID: String? = null,
    @field:Attribute(name = "TotalsGroupID", required = false)
    @param:Attribute(name = "TotalsGroupID", required = false)
    @SerializedName("TotalsGroupID") val totalsGroupID: String? = null,
    @field:Attribute(name = "PaymentCurrency", required = false)
    @param:Attribute(name = "PaymentCurrency", required = false)
    @SerializedName("PaymentCurrency") val paymentCurrency: String? = null,
    @field:Attribute(name = "LoyaltyUnit", required = false)
    @param:Attribute(name = "LoyaltyUnit", required = false)
    @SerializedName("LoyaltyUnit") val loyaltyUnit: RTRLoyaltyUnit? = null,
    @field:Attribute(name = "LoyaltyCurrency", required = false)
    @param:Attribute(name = "LoyaltyCurrency", required = false)
    @SerializedName("LoyaltyCurrency") val loyaltyCurrency: String? = null

)
