/*
 * Converts between an admin request extension and the encoded text carried in a service
 * identification field. decode runs the text through Base64.decode, reads it as UTF-8 and hands it
 * to RetailerPersistentProvider to build an AdminRequestExtension. encode goes the other way: it
 * assembles a Request XML element by hand and passes its bytes to Base64.encode. Both return null
 * for null input.
 */
package pl.jaldevan.retailer.parser.admin

import java.io.StringReader

import pl.jaldevan.nexo.retailerapi.admin.AdminRequestExtension
import pl.jaldevan.retailer.parser.RetailerPersistentProvider
import pl.jaldevan.transport.base64.Base64
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension

class AdminRequestExtensionParser {

    // Returns null when the decoded XML cannot be read.
    fun decode(serviceIdentification: String?): AdminRequestExtension? =
        serviceIdentification?.let {
            val decodedExtension = Base64.decode(it).decodeToString()
            try {
                RetailerPersistentProvider()
                    .read(AdminRequestExtension::class.java, StringReader(decodedExtension))
            } catch (e: Throwable) {
                null
            }
        }

    fun encode(adminExtension: RetailerAdminExtension?): String? =
        adminExtension?.let { retailerAdminExtension ->

            val actionText = """
    <Action>${retailerAdminExtension.action}</Action>
"""

            val timeoutText = retailerAdminExtension.timeout?.let {
                """    <Timeout>${it.toInt()}</Timeout>
"""
            }

            val serviceIDText = retailerAdminExtension.serviceId?.let {
                """    <ServiceID>$it</ServiceID>
"""
            }

            // Timeout and ServiceID are left out when null. For example, action X with only a
            // timeout of 30 gives "<Request>", a newline, "    <Action>X</Action>", a newline, "
            // <Timeout>30</Timeout>", a newline and "</Request>".
            val extensionXml = """<Request>$actionText${timeoutText ?: ""}${serviceIDText ?: ""}</Request>"""

            Base64.encode(extensionXml.toByteArray())
        }

    companion object {
        private const val TAB = "    "
    }

}
