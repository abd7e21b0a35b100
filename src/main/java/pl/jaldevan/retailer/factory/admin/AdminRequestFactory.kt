package pl.jaldevan.retailer.factory.admin

import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerAdminRequest
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an POS admin request.
 * Admin request factory implementation based on [DomainRequestFactory].
 */
class AdminRequestFactory :
    DomainRequestFactory<RetailerAdminRequest, RetailerMessageArguments.AdminRequestMessageArguments> {

    /**
     * No configuration is needed; the request carries only the admin extension passed in the
     * arguments.
     */
    override fun create(arguments: RetailerMessageArguments.AdminRequestMessageArguments): RetailerAdminRequest =
        with(arguments) {
            RetailerAdminRequest(adminExtension = adminExtension)
        }
}
