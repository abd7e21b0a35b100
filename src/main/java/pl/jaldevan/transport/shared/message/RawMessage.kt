package pl.jaldevan.transport.shared.message

/**
 * Represents a raw message.
 * A raw message determines an uninterpreted message containing data exchanged between other components (e.g. terminal).
 */
interface RawMessage {

    /**
     * Payload is untyped; each converter casts data to what its protocol expects.
     */
    open class Raw(open val data: Any) : RawMessage
    open class RawRequest(open val data: Any) : RawMessage
    open class RawResponse(open val data: Any) : RawMessage
}
