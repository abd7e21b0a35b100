/*
 * Logout response for an error, holding only optional exception text.
 */
package pl.jaldevan.retailer.message.response

data class ErrorRetailerLogoutResponse(
    val additionalExceptionInfo: String? = null,
) : RetailerLogoutResponse()
