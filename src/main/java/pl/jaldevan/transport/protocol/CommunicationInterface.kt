package pl.jaldevan.transport.protocol

/**
 * Represents a communication interface.
 */
interface CommunicationInterface
