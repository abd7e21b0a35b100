package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRCardAcquisitionTransaction

data class RetailerCardAcquisitionTransaction(

    // The language of the customer provided that the terminal knows how to obtain or set it.
    val customerLanguage: String? = null
) {
    /**
     * Only the raw-to-domain direction exists, so this type is read from incoming messages but
     * never written back.
     */
    companion object {
        fun fromRTRCardAcquisitionTransaction(from: RTRCardAcquisitionTransaction):
                RetailerCardAcquisitionTransaction = RetailerCardAcquisitionTransaction(
            customerLanguage = from.customerLanguage
        )
    }
}
