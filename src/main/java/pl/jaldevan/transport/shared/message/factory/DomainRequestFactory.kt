package pl.jaldevan.transport.shared.message.factory

import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * Factory used to create a domain message.
 */
interface DomainRequestFactory<MessageType : DomainMessage, ArgumentType : MessageArguments> {
    /**
     * Arguments type and message type together pick the factory, as in FactoryQualifier.
     */
    fun create(arguments: ArgumentType): MessageType
}
