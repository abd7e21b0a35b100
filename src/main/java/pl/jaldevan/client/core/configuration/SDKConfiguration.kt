package pl.jaldevan.client.core.configuration

import pl.jaldevan.client.core.ipc.manager.connection.config.ConnectionConfig
import pl.jaldevan.client.core.ipc.manager.connection.config.ReconnectionPolicy

/**
 * Holds how to reach the payment application and which client is connecting. Equality compares
 * both fields.
 */
data class SDKConfiguration(
    val connectionConfiguration: ConnectionConfig,
    val clientApplicationInfo: PackageInfo,
) {
    /**
     * The default values are a connection timeout of 3000, a timeout of 2000 for each reconnection
     * attempt and at most 15 reconnection attempts. Only the target package can be overridden.
     */
    companion object {
        /**
         * Default configuration of SDK.
         * @param paymentApplicationPackage - Package name of application which will be used as  a payment server application.
         * @param clientApplicationInfo - contains information about the application which has been using the SDK.
         */
        fun defaultConfiguration(clientApplicationInfo: PackageInfo, paymentApplicationPackage: String = "com.marketpay.pos") =
            SDKConfiguration(
                connectionConfiguration = ConnectionConfig(
                    packageName = paymentApplicationPackage,
                    serviceBindingAction = "CREATE_ECR_SERVICE",
                    timeOutMillis = 3000,
                    reconnectionPolicy = ReconnectionPolicy.RECONNECT(
                        timeOutMillis = 2000,
                        retries = 15
                    )
                ),
                clientApplicationInfo = clientApplicationInfo
            )
    }
}
