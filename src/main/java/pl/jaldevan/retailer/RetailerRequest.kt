package pl.jaldevan.retailer

/**
 * A retailer message that the sale system sends to the POI.
 */
interface RetailerRequest : RetailerMessage
