/*
 * Implementations inspect a message and return a Result of the same message type.
 */
package pl.jaldevan.util.domain

interface Interceptor<MessageType : Message> {
    fun intercept(message: MessageType): Result<MessageType>
}
