package pl.jaldevan.retailer

/**
 * A retailer message that the POI sends back to the sale system.
 */
interface RetailerResponse : RetailerMessage
