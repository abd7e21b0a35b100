package pl.jaldevan.retailer.message.response

/** Retailer's success admin response. */
data class SuccessRetailerAdminResponse(
    val additionalResponse: String? = null
) : RetailerAdminResponse()
