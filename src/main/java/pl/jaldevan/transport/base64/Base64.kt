package pl.jaldevan.transport.base64

/**
 * Standard Base64 (RFC 4648), handing on to the JDK; decode throws IllegalArgumentException on
 * malformed input.
 */
object Base64 {
    /**
     * The output is padded with '=' and holds no line breaks.
     */
    fun encode(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)

    @Throws(IllegalArgumentException::class)
    fun decode(data: String): ByteArray = java.util.Base64.getDecoder().decode(data)
}
