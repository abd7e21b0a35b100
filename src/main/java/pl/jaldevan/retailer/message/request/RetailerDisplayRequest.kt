/*
 * Retailer request holding a non-null list of display outputs, with no RTR conversion.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.retailer.message.request.display.DisplayOutput

data class RetailerDisplayRequest(
    val displayOutput : List<DisplayOutput>
): RetailerRequest
