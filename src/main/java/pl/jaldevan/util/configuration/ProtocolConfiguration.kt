package pl.jaldevan.util.configuration

/**
 * Configuration that a protocol needs to work.
 */
interface ProtocolConfiguration
