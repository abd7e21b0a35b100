/*
 * Plain string form of an RTRResponse, which OutputResult uses for its nested response.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRResponse

data class Response(
    val errorCondition: String?,
    val result: String,
    val additionalResponse: String?
){
    companion object {
        fun fromRTRResponse(response: RTRResponse): Response {
            // errorCondition stays null when absent, result is required and unwrapped to its
            // value, and additionalResponse is copied unchanged.
            return Response(
                errorCondition = response.errorCondition?.value,
                result = response.result.value,
                additionalResponse = response.additionalResponse
            )
        }
    }
}
