/*
 * Builds a POS login request from values held in RetailerConfiguration and stamps it with the
 * local date and time at the moment of creation.
 */
package pl.jaldevan.retailer.factory.login

import org.threeten.bp.LocalDateTime
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.converter.utils.RetailerSaleSoftware
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerLoginRequest
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an POS login request.
 * Login request factory implementation based on [DomainRequestFactory].
 *
 * @property configuration Retailer configuration.
 */
class LoginRequestFactory(private val configuration: RetailerConfiguration) :
    DomainRequestFactory<RetailerLoginRequest, RetailerMessageArguments.LoginRequestMessageArguments> {

    /**
     * with(configuration) makes providerID, applicationName, softwareVersion, operatorLanguage and
     * operatorId resolve to properties of the configuration instance supplied at construction.
     */
    override fun create(arguments: RetailerMessageArguments.LoginRequestMessageArguments) =
        with(configuration) {
            // LocalDateTime.now() runs on each call and uses the system default zone. Two requests
            // built from an unchanged configuration therefore differ only in dateTime.
            RetailerLoginRequest(
                dateTime = LocalDateTime.now(),
                saleSoftware = RetailerSaleSoftware(providerID, applicationName, softwareVersion),
                operatorLanguage = operatorLanguage,
                operatorId = operatorId
            )
        }
}
