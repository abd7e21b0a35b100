/*
 * Admin response for an error, holding only optional exception text.
 */
package pl.jaldevan.retailer.message.response

data class ErrorRetailerAdminResponse(
    val additionalExceptionInfo: String? = null,
) : RetailerAdminResponse()
