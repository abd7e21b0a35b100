package pl.jaldevan.nexo.retailerapi

/**
 * Method used to authenticate the cardholder. Each constant holds its nexo code as written in the message.
 */
enum class RTRAuthenticationMethod(val value: String) {
    /**
     * Codes mix case, e.g. "OfflinePIN" for OFFLINEPIN, so parse by comparing value; valueOf on a
     * received code throws.
     */
    BYPASS("Bypass"),
    MANUALVERIFICATION("ManualVerification"),
    MERCHANTAUTHENTICATION("MerchantAuthentication"),
    OFFLINEPIN("OfflinePIN"),
    ONLINEPIN("OnlinePIN"),
    PAPERSIGNATURE("PaperSignature"),
    SECUREDCHANNEL("SecuredChannel"),
    SECURECERTIFICATE("SecureCertificate"),
    SECURENOCERTIFICATE("SecureNoCertificate"),
    SIGNATURECAPTURE("SignatureCapture"),
    UNKNOWNMETHOD("UnknownMethod"),
}
