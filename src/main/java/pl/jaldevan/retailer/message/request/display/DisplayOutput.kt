/*
 * Converts one display output between its nexo form and a form that keeps device and info
 * qualifier as plain nexo text. Content and menu entries go through their own converters, and a
 * null menu list stays null in both directions.
 */
package pl.jaldevan.retailer.message.request.display

import pl.jaldevan.nexo.retailerapi.intermediate.RTRDeviceTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayOutput
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualifyTransformer

/**
 * One output of a display request; device and infoQualify hold their nexo text.
 */
data class DisplayOutput(
    val device: String,
    val infoQualify: String,
    val outputContent: OutputContent,
    val menuEntry: List<MenuEntry>? = null,
) {
    companion object {
        fun fromRTRDisplayOutput(from: RTRDisplayOutput) = DisplayOutput(
            device = from.device.value,
            infoQualify = from.infoQualify.value,
            outputContent = OutputContent.fromRTROutputContent(from.outputContent),
            menuEntry = from.menuEntry?.map(MenuEntry::fromRTRMenuEntry),
        )
    }

    /**
     * If a transformer's read returns null for the stored text, !! throws NullPointerException, so
     * device and infoQualify must hold valid nexo codes.
     */
    fun toRTRDisplayOutput() = RTRDisplayOutput(
        device = RTRDeviceTransformer().read(device)!!,
        infoQualify = RTRInfoQualifyTransformer().read(infoQualify)!!,
        outputContent = OutputContent.toRTROutputContent(outputContent),
        menuEntry = menuEntry?.map { it.toRTRMenuEntry() },
    )
}
