package pl.jaldevan.util.domain

/**
 * Any message that travels through the SDK.
 */
interface Message
