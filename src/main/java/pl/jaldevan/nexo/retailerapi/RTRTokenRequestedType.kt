package pl.jaldevan.nexo.retailerapi

/**
 * Type of payment token requested. Each constant holds its nexo code as written in the message.
 */
enum class RTRTokenRequestedType(val value: String) {
    /**
     * RTRPaymentToken.tokenRequestedType takes these values as a required attribute.
     */
    TRANSACTION("Transaction"),
    CUSTOMER("Customer"),
}
