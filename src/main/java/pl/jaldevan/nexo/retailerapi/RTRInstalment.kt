/*
 * Maps one Instalment element to a Kotlin object for both Simple XML and Gson, using the same
 * names in each format. Each property carries its annotation twice: on the field so it is written
 * out, and on the constructor parameter so Simple XML can build the immutable data class through
 * its constructor. Every property is nullable, defaults to null and is marked not required, so a
 * missing attribute or list reads as null rather than failing. Amounts and the first payment date
 * stay as raw strings and are never parsed here.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The root name sets the XML element to Instalment. The InstalmentType list is inline, so each
 * entry appears as a repeated InstalmentType child directly under Instalment, with no wrapping
 * element. Sequence number, period and payment count are read as Int attributes, so a non-numeric
 * value there fails to parse.
 */
@Root(name = "Instalment")
data class RTRInstalment(
    @field:ElementList(required = false, entry = "InstalmentType", inline = true)
    @param:ElementList(required = false, entry = "InstalmentType", inline = true)
    @SerializedName("InstalmentType") val instalmentType: List<RTRInstalmentType>? = null,

    @field:Attribute(required = false, name = "SequenceNumber")
    @param:Attribute(required = false, name = "SequenceNumber")
    @SerializedName("SequenceNumber") val sequenceNumber: Int? = null,

    @field:Attribute(required = false, name = "PlanID")
    @param:Attribute(required = false, name = "PlanID")
    @SerializedName("PlanID") val planID: String? = null,

    @field:Attribute(required = false, name = "Period")
    @param:Attribute(required = false, name = "Period")
    @SerializedName("Period") val period: Int? = null,

    @field:Attribute(required = false, name = "PeriodUnit")
    @param:Attribute(required = false, name = "PeriodUnit")
    @SerializedName("PeriodUnit") val periodUnit: String? = null,

    @field:Attribute(required = false, name = "FirstPaymentDate")
    @param:Attribute(required = false, name = "FirstPaymentDate")
    @SerializedName("FirstPaymentDate") val firstPaymentDate: String? = null,

    @field:Attribute(required = false, name = "TotalNbOfPayments")
    @param:Attribute(required = false, name = "TotalNbOfPayments")
    @SerializedName("TotalNbOfPayments") val totalNbOfPayments: Int? = null,

    @field:Attribute(required = false, name = "CumulativeAmount")
    @param:Attribute(required = false, name = "CumulativeAmount")
    @SerializedName("CumulativeAmount") val cumulativeAmount: String? = null,

    @field:Attribute(required = false, name = "FirstAmount")
    @param:Attribute(required = false, name = "FirstAmount")
    @SerializedName("FirstAmount") val firstAmount: String? = null,

    @field:Attribute(required = false, name = "Charges")
    @param:Attribute(required = false, name = "Charges")
    @SerializedName("Charges") val charges: String? = null
)
