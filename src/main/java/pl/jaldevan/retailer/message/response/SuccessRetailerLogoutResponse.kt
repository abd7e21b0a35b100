package pl.jaldevan.retailer.message.response

/**
 * Retailer's success logout response.
 *
 * @property additionalResponse additional response
 */
data class SuccessRetailerLogoutResponse(
    val additionalResponse: String? = null
) : RetailerLogoutResponse()
