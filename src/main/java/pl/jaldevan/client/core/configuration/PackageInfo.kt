/*
 * Holds the client application's name and package, used by the SDK configuration.
 */
package pl.jaldevan.client.core.configuration

data class PackageInfo(
    val applicationName: String,
    val applicationPackage: String
)
