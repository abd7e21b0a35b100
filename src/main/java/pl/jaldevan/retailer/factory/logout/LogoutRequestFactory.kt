package pl.jaldevan.retailer.factory.logout

import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerLogoutRequest
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an POS logout request.
 * Logout request factory implementation based on [DomainRequestFactory].
 */
class LogoutRequestFactory :
    DomainRequestFactory<RetailerLogoutRequest, RetailerMessageArguments.LogoutRequestMessageArguments> {

    override fun create(arguments: RetailerMessageArguments.LogoutRequestMessageArguments): RetailerLogoutRequest =
        with(arguments) {
            // A pure pass-through of the maintenance flag from the arguments; no configuration is
            // involved.
            RetailerLogoutRequest(isMaintenanceAllowed = isMaintenanceAllowed)
        }
}
