package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A nexo TransactionIdentification: the id of a transaction and its time stamp, both attributes.
 * The POI, acquirer, host and card acquisition references have the same form and share this class.
 */
@Root(name = "SaleTransactionID")
data class RTRSaleTransactionID(
    @field:Attribute(name = "TransactionID", required = true)
    @param:Attribute(name = "TransactionID", required = true)
    @SerializedName("TransactionID")
    val transactionID: String,

    @field:Attribute(name = "TimeStamp", required = true)
    @param:Attribute(name = "TimeStamp", required = true)
    @SerializedName("TimeStamp")
    val timeStamp: String
)

/**
 * These are only aliases, and the compiler treats all four as RTRSaleTransactionID. Passing a POI
 * id where a sale id is expected is never flagged.
 */
typealias RTRPOITransactionID = RTRSaleTransactionID

typealias RTRAcquirerTransactionId = RTRSaleTransactionID

typealias RTRHostTransactionID = RTRSaleTransactionID

typealias RTRCardAcquisitionReference = RTRSaleTransactionID
