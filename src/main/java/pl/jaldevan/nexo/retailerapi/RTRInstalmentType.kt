package pl.jaldevan.nexo.retailerapi

/**
 * Type of an instalment payment. Each constant holds its nexo code as written in the message.
 */
enum class RTRInstalmentType(val value: String) {
    /**
     * Parse by value. Codes like "EqualInstalments" differ from the upper-case names.
     */
    DEFERREDINSTALMENTS("DeferredInstalments"),
    EQUALINSTALMENTS("EqualInstalments"),
    INEQUALINSTALMENTS("InequalInstalments"),
}
