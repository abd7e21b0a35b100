package examples.esc

import com.newland.esc.module.printer.TTFPrint
import com.newland.nsdk.esc.internal.ESCPrinterImpl
import com.newland.nsdk.esc.internal.jni.ESCJNI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A caller prints one receipt as ESC/POS bytes, then asks the printer's status. */
@RunWith(RobolectricTestRunner::class)
class EscPrinterExample {

    /**
     * A String becomes its bytes in the default charset and a Char becomes its code. Anything else
     * must be an Int and keeps only its low 8 bits; any other type throws ClassCastException.
     */
    private fun escPos(vararg parts: Any): ByteArray = parts.flatMap {
        when (it) {
            is String -> it.toByteArray().toList()
            is Char -> listOf(it.code.toByte())
            else -> listOf((it as Int).toByte())
        }
    }.toByteArray()

    @Test
    fun run() {
        val ESC = 0x1B
        val GS = 0x1D
        // In GS ( k, the pL pH pair counts the bytes after pH: 0x31 0x50 0x30 plus the seven
        // characters of "R-00042" make 10. ESC $ 44, 1 is 44 + 1*256 = 300 dots. GS v 0 with 2, 0
        // bytes a row and 4, 0 rows is followed by 8 data bytes.
        val receipt = escPos(
            ESC, '@',                                              // reset
            ESC, 'a', 1, ESC, 'E', 1, "CORNER CAFE\n",             // centred bold title
            GS, '!', 0x11, "RECEIPT\n",                            // double width and height
            ESC, 'D', 12, 20, 0, 9, "Qty", 9, "Price\n",           // tab columns
            "Coffee", ESC, '$', 44, 1, "3.50\n",                   // price at dot 300
            GS, 'h', 60, GS, 'w', 2, GS, 'H', 2, GS, 'f', 0,       // barcode: height, width, HRI below, font A
            GS, 'k', 73, 7, "{B12345",                             // CODE128 "12345"
            ESC, 'a', 1,
            GS, '(', 'k', 3, 0, 0x31, 0x43, 4,                     // QR module size 4
            GS, '(', 'k', 3, 0, 0x31, 0x45, 0x31,                  // error level M
            GS, '(', 'k', 10, 0, 0x31, 0x50, 0x30, "R-00042",   // store "R-00042"
            GS, '(', 'k', 3, 0, 0x31, 0x51, 0x30,                  // print
            GS, 'v', '0', 0, 2, 0, 4, 0,                           // a 16x4 raster image
            0xFF, 0xFF, 0x81, 0x81, 0x81, 0x81, 0xFF, 0xFF,
            ESC, 'd', 3,                                           // feed 3 lines
            GS, 'V', 0,                                            // cut
        )
        val printer = ESCPrinterImpl.getInstance()
        printer.exec(receipt)
        // The two status queries go in their own exec after the receipt. getData(2) below reads
        // one answer byte for each.
        printer.exec(escPos(0x10, 4, 1, 0x10, 4, 2))               // DLE EOT 1, DLE EOT 2

        TTFPrint.getInstance().scripts.forEachIndexed { i, script -> println("--- script ${i + 1}\n$script") }
        println("--- paper feeds (dots): ${ESCJNI.getInstance().feeds}")
        println("--- status: " + printer.getData(2).joinToString(" ") { "%02X".format(it) })
    }
}
