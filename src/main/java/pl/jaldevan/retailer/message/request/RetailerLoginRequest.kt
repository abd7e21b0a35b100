/*
 * Converts a login request between the RTR model and the retailer-side RetailerLoginRequest. Both
 * directions live in the companion object and copy scalar fields unchanged. They differ only in
 * how nested and transformer-encoded fields are mapped. Each call builds fresh transformer
 * instances, so no state is shared between conversions.
 */
package pl.jaldevan.retailer.message.request

import org.threeten.bp.LocalDateTime

import pl.jaldevan.nexo.retailerapi.RTRCustomerOrderReqTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoginRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleSoftware
import pl.jaldevan.nexo.retailerapi.RTRSaleTerminalData
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.retailer.converter.utils.RetailerSaleSoftware
import pl.jaldevan.retailer.converter.utils.RetailerSaleTerminalData

/**
 * Only dateTime, saleSoftware and operatorLanguage are required; every other field defaults to
 * null, so callers may omit optional login data.
 */
data class RetailerLoginRequest(
    val dateTime: LocalDateTime,
    val saleSoftware: RetailerSaleSoftware,
    val operatorLanguage: String,
    val saleTerminalData: RetailerSaleTerminalData? = null,
    val trainingModeFlag: Boolean? = null,
    val operatorId: String? = null,
    val shiftNumber: String? = null,
    val poiSerialNumber: String? = null,
    val tokenRequestedType: String? = null,
    val customerOrderReq: String? = null
): RetailerRequest {

    companion object {

        /**
         * Token type and customer order are written to strings by their transformers, and an empty
         * result is stored as null, so it looks the same as a field never set; absent terminal
         * data stays null.
         */
        fun fromRTRRetailerLoginRequest(from: RTRLoginRequest) = RetailerLoginRequest(
            dateTime = from.dateTime,
            saleSoftware = RetailerSaleSoftware.fromRTRSaleSoftware(from.saleSoftware),
            operatorLanguage = from.operatorLanguage,
            saleTerminalData = from.saleTerminalData?.let { RetailerSaleTerminalData.fromRTRSaleTerminalData(it) },
            trainingModeFlag = from.trainingModeFlag,
            operatorId = from.operatorId,
            shiftNumber = from.shiftNumber,
            poiSerialNumber = from.poiSerialNumber,
            tokenRequestedType = RTRTokenRequestedTypeTransformer().write(from.tokenRequestedType).ifEmpty { null },
            customerOrderReq = RTRCustomerOrderReqTransformer().write(from.customerOrderReq).ifEmpty { null },
        )

        /**
         * The single sale software becomes a one-element list, terminal data carries only
         * saleCapabilities, and the two string fields are turned back into RTR values through each
         * transformer's read.
         */
        fun toRTRRetailerLoginRequest(from: RetailerLoginRequest): RTRLoginRequest = RTRLoginRequest(
            dateTime = from.dateTime,
            saleSoftware = listOf(
                RTRSaleSoftware(
                    providerIdentification = from.saleSoftware.providerIdentification,
                    applicationName = from.saleSoftware.applicationName,
                    softwareVersion = from.saleSoftware.softwareVersion
                )
            ),
            operatorLanguage = from.operatorLanguage,
            saleTerminalData = from.saleTerminalData?.let { RTRSaleTerminalData(it.saleCapabilities) },
            trainingModeFlag = from.trainingModeFlag,
            operatorId = from.operatorId,
            shiftNumber = from.shiftNumber,
            poiSerialNumber = from.poiSerialNumber,
            tokenRequestedType = RTRTokenRequestedTypeTransformer().read(from.tokenRequestedType),
            customerOrderReq = RTRCustomerOrderReqTransformer().read(from.customerOrderReq)
        )
    }

}
