/*
 * Holds the identity values for the retailer protocol as a ProtocolConfiguration; only saleID
 * lacks a default and must be supplied.
 */
package pl.jaldevan.retailer.configuration

import pl.jaldevan.util.configuration.ProtocolConfiguration

data class RetailerConfiguration(
    val poiID: String = "PayOnSite",
    val saleID: String,
    val operatorLanguage: String = "PL",
    val softwareVersion: String = "0.0.7",
    val providerID: String = "Jaldevan",
    val applicationName: String = "App2AppSDK",
    val operatorId: String = "App2AppOperator",
) : ProtocolConfiguration
