package pl.jaldevan.retailer.message.response

/**
 * Retailer's success login response.
 *
 * @property additionalResponse additional response
 */
data class SuccessRetailerLoginResponse(
    val additionalResponse: String? = null
) : RetailerLoginResponse()
