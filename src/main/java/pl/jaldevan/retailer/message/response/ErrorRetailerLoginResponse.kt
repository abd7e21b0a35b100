/*
 * Login response for an error, holding only optional exception text.
 */
package pl.jaldevan.retailer.message.response

data class ErrorRetailerLoginResponse(
    val additionalExceptionInfo: String? = null,
) : RetailerLoginResponse()
