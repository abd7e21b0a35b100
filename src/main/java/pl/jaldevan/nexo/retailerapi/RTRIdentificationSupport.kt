package pl.jaldevan.nexo.retailerapi

/**
 * Support that carries a loyalty identification. Each constant holds its nexo code as written in the message.
 */
enum class RTRIdentificationSupport(val value: String) {
    /**
     * Codes are camel case, e.g. "NoCard" for NOCARD, so match on value.
     */
    NOCARD("NoCard"),
    LOYALTYCARD("LoyaltyCard"),
    HYBRIDCARD("HybridCard"),
    LINKEDCARD("LinkedCard"),
}
