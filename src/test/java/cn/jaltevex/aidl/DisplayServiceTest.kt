/*
 * Tests a display service through its binder interface under Robolectric. Each call goes through
 * the Proxy that asInterface returns, is written into a Parcel and reaches the service's Stub via
 * transact. The tests check that results, every argument kind and a refused interface token
 * survive that marshalling.
 */
package cn.jaltevex.aidl

import android.graphics.Bitmap
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayServiceTest {

    /** What a caller in another process gets: a Proxy whose calls cross the binder as Parcels. */
    private fun remote(service: DisplayService.Stub): DisplayService {
        // This wraps transact in a separate Binder rather than passing the service itself, because
        // asInterface would hand back the local Stub for the service's own binder. The wrapper
        // forces the Proxy path, which the assertion below confirms.
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                service.transact(code, data, reply, flags)
        }
        return DisplayService.Stub.asInterface(binder)
    }

    @Test
    fun callsThroughTheProxyChangeTheDisplay() {
        val device = CustomerDisplayService()
        val display = remote(device)
        assertTrue(display !is DisplayService.Stub)

        assertTrue(display.DSP_Open("/dev/ttyS1", 9600))
        assertTrue(display.DSP_Dispay("TOTAL", "12.50"))
        assertTrue(display.DSP_MoveCursor(1, 3))

        assertTrue(device.open)
        // Each line is padded with spaces to 20 characters, so the service stores lines at that
        // fixed width.
        assertEquals("TOTAL".padEnd(20), device.line(1))
        assertEquals("12.50".padEnd(20), device.line(2))
        assertEquals(1, device.row)
        assertEquals(3, device.col)
    }

    @Test
    fun everyArgumentKindArrivesAsSent() {
        val got = mutableListOf<Any?>()
        // The overrides only record what arrives, so got fills in call order, and the index checks
        // below depend on that order.
        val display = remote(object : CustomerDisplayService() {
            override fun DSP_Open(port: String?, baud: Int) = got.addAll(listOf(port, baud))
            override fun DSP_DisplayLine(line: Int, one: String?, two: String?) = got.addAll(listOf(line, one, two))
            override fun DSP_Hex(show: ByteArray?) = got.add(show)
            override fun DSP_DisplayDotBitmap(bitmap: Bitmap?, light: Byte) = got.addAll(listOf(bitmap, light))
        })

        display.DSP_Open("COM2", 115200)
        display.DSP_DisplayLine(2, null, "second")
        display.DSP_Hex(byteArrayOf(0x41, 0x00, 0xFF.toByte()))
        display.DSP_Hex(null)
        display.DSP_DisplayDotBitmap(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888), 7)
        display.DSP_DisplayDotBitmap(null, -3)

        // got holds 11 entries: port and baud (2), then line and two strings (3), then the byte
        // array, null for the null array, the 8 by 4 bitmap, the light 7, a null bitmap and the
        // light -3.
        assertEquals(listOf("COM2", 115200, 2, null, "second"), got.subList(0, 5))
        assertArrayEquals(byteArrayOf(0x41, 0x00, 0xFF.toByte()), got[5] as ByteArray)
        assertNull(got[6])
        val bitmap = got[7] as Bitmap
        assertEquals(8 to 4, bitmap.width to bitmap.height)
        assertEquals(listOf<Any?>(7.toByte(), null, (-3).toByte()), got.subList(8, 11))
    }

    @Test(expected = SecurityException::class)
    fun aTransactionWithAnotherInterfacesTokenIsRefused() {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        // The token names another interface, so the Stub's token check fails before any method
        // runs. readException then rethrows the failure as the expected SecurityException.
        data.writeInterfaceToken("cn.jaltevex.aidl.OtherService")
        CustomerDisplayService().transact(Binder.FIRST_CALL_TRANSACTION, data, reply, 0)
        // The refusal travels back in the reply, as it would to a caller in another process.
        reply.setDataPosition(0)
        reply.readException()
    }
}
