/*
 * Names sample request and response messages by asset path for AssetProvider to load.
 */
package pl.jaldevan.transport.test

/**
 * fileName goes unchanged to AssetManager.open, so each path must match an asset exactly, case and
 * folder included.
 */
enum class AssetSampleMessage(val fileName: String) {
    ABORT_REQUEST("request/AbortRequestSample.xml"),
    PAYMENT_REQUEST("request/PaymentRequestSample.xml"),
    TRANSACTION_STATUS_REQUEST("request/TransactionStatusRequestSample.xml"),
    LOGIN_REQUEST("request/LoginRequestSample.xml"),
    REFUND_REQUEST("request/RefundRequestSample.xml"),
    LOGOUT_REQUEST("request/LogoutRequestSample.xml"),
    NEPTING_PAYMENT_REQUEST("request/NeptingPaymentRequestSample.xml"),
    NEPTING_REVERSAL_REQUEST("request/NeptingReversalRequestSample.xml"),
    REVERSAL_REQUEST("request/ReversalRequestSample.xml"),
    UPDATE_REQUEST("request/UpdateRequestSample.xml"),
    ACTIVATION_REQUEST("request/ActivationRequestSample.xml"),
    CONNECTION_TEST_REQUEST("request/ConnectionTestRequestSample.xml"),
    DIAGNOSIS_REQUEST("request/DiagnosisRequestSample.xml"),
    /**
     * The only entry under response/; every other lives under request/.
     */
    DIAGNOSIS_RESPONSE("response/DiagnosisResponseSample.xml"),
}
