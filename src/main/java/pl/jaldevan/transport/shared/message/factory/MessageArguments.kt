package pl.jaldevan.transport.shared.message.factory

/**
 * Arguments a DomainRequestFactory builds a domain message from.
 */
interface MessageArguments
