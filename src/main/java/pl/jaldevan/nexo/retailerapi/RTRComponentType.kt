package pl.jaldevan.nexo.retailerapi

/**
 * Type of a POI component. Each constant holds its nexo code as written in the message.
 */
enum class RTRComponentType(val value: String) {
    /**
     * Here every name equals its code, but value is still the field to read and write.
     */
    TERM("TERM"),
    SOFT("SOFT"),
    APLI("APLI"),
    OPST("OPST"),
    DRVR("DRVR"),
    MDWR("MDWR"),
    EMVK("EMVK"),
    EMVO("EMVO"),
    SECM("SECM"),
    PEDV("PEDV"),
}
