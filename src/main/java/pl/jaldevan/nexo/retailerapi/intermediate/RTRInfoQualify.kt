package pl.jaldevan.nexo.retailerapi.intermediate

/**
 * Qualification of the information sent to a device. Each constant holds its nexo code as written in the message.
 */
enum class RTRInfoQualify(val value: String) {
    STATUS("Status"),
    ERROR("Error"),
    DISPLAY("Display"),
    SOUND("Sound"),
    INPUT("Input"),
    /**
     * POIReplication keeps POI in capitals, unlike the other values, which capitalise only the
     * first letter of each word.
     */
    POIREPLICATION("POIReplication"),
    CUSTOMERASSISTANCE("CustomerAssistance"),
    RECEIPT("Receipt"),
    DOCUMENT("Document"),
    VOUCHER("Voucher"),
}
