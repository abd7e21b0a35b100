/*
 * Carries a raw string unchanged as a RetailerMessage.
 */
package pl.jaldevan.retailer

class BypassDomainMessage(val unknownRawMessage: String) : RetailerMessage
