package pl.jaldevan.retailer

import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * The kind of messages that are expected to be processed by [RetailerProtocol]
 * contains general communication protocol, containing login, logout and financial transaction related messages.
 */
interface RetailerMessage : DomainMessage
