/*
 * Local data-class copy of an AdminRequestExtension's action, timeout and serviceId.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.admin.AdminRequestExtension

data class RetailerAdminExtension(
  val action: String,
  val timeout: Int? = null,
  val serviceId: String? = null
) {
  companion object {
    /**
     * A null input gives a null result, and otherwise each of the three fields is copied directly.
     */
    fun fromAdminRequestExtension(from: AdminRequestExtension?): RetailerAdminExtension? {
      return if (from != null) {
        RetailerAdminExtension(
          action = from.action,
          timeout = from.timeout,
          serviceId = from.serviceId
        )
      } else null
    }
  }
}
