package pl.jaldevan.nexo.retailerapi

/**
 * Generic profile of the Sale to POI protocol in use. Each constant holds its nexo code as written in the message.
 */
enum class RTRGenericProfile(val value: String) {
    /**
     * Look up by value. "Basic" is not the name BASIC.
     */
    BASIC("Basic"),
    STANDARD("Standard"),
    EXTENDED("Extended"),
}
