/*
 * Maps the LoyaltyAccountReq XML element, which wraps one optional LoyaltyAccountID child element;
 * no Gson names are declared.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "LoyaltyAccountReq")
data class RTRLoyaltyAccountRequest(
        @field:Element(name = "LoyaltyAccountID", required = false)
        @param:Element(name = "LoyaltyAccountID", required = false)
        val loyaltyAccountID: RTRLoyaltyAccountID? = null
)
