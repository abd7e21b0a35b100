/*
 * Drives the customer display service end to end inside one test: each call made through the AIDL
 * proxy is written into a Parcel, passed to a local Binder whose onTransact hands it to the
 * service object, and answered through a reply Parcel. After every call, the result is printed
 * beside the service's two text lines and its cursor row and column, read straight from that
 * object. Each printed row therefore shows the state left by all earlier calls.
 */
package examples.display

import android.graphics.Bitmap
import android.os.Binder
import android.os.Parcel
import cn.jaltevex.aidl.CustomerDisplayService
import cn.jaltevex.aidl.DisplayService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A caller drives the customer display through its AIDL interface, as from another process. */
@RunWith(RobolectricTestRunner::class)
class DisplayExample {

    @Test
    fun run() {
        // Host's part: the device's service, reached through a binder that carries real Parcels.
        val device = CustomerDisplayService()
        // A plain Binder with no attached interface makes asInterface return a proxy, so every
        // call is marshalled rather than made directly on the service.
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                device.transact(code, data, reply, flags)
        }

        // Caller's part.
        val display = DisplayService.Stub.asInterface(binder)
        fun show(step: String, result: Boolean) {
            println("%-28s -> %-5s |%s| |%s| cursor %d,%d".format(
                step, result, device.line(1), device.line(2), device.row, device.col))
        }
        show("DSP_Open(COM1, 9600)", display.DSP_Open("COM1", 9600))
        show("DSP_Init()", display.DSP_Init())
        show("DSP_Dispay(Welcome, Total)", display.DSP_Dispay("Welcome", "Total: 0.00"))
        show("DSP_DisplayLine(2, -, 12.50)", display.DSP_DisplayLine(2, null, "Total: 12.50"))
        show("DSP_MoveCursor(0, 8)", display.DSP_MoveCursor(0, 8))
        show("DSP_MoveCursorDown()", display.DSP_MoveCursorDown())
        show("DSP_ClearLine()", display.DSP_ClearLine())
        show("DSP_Hex(\"PAID\")", display.DSP_Hex("PAID".toByteArray()))
        show("DSP_MoveCursorEndLeft()", display.DSP_MoveCursorEndLeft())
        show("DSP_DisplayDotBitmap(16x8)",
            display.DSP_DisplayDotBitmap(Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888), 3))
        show("DSP_Close()", display.DSP_Close())
    }
}
