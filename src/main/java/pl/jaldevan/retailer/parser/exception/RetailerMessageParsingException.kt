/*
 * Wraps any parsing failure as an IllegalArgumentException and keeps the original as its cause.
 */
package pl.jaldevan.retailer.parser.exception

class RetailerMessageParsingException(originalCause: Throwable)
    : IllegalArgumentException("Unable to parse", originalCause)
