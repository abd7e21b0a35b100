/*
 * Tests ESCPrinterImpl by feeding it ESC/POS bytes and comparing the script text it hands to
 * TTFPrint. Each text block starts with a header of setting lines (rotation, gray, reverse, font,
 * line spacing, font size), followed by a *text, *TEXT or *underline line; barcodes, QR codes and
 * bitmaps have their own lines. Paper feeds are recorded in ESCJNI's feeds, and status replies
 * come back through getData. The printer, font manager and fakes are singletons, so setUp clears
 * them before each test.
 */
package com.newland.nsdk.esc.internal

import app.barcode.FontManager
import com.newland.esc.module.printer.TTFPrint
import com.newland.nsdk.esc.common.ESCPrinterException
import com.newland.nsdk.esc.internal.jni.ESCJNI
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ESCPrinterImplTest {
    private lateinit var printer: ESCPrinterImpl

    @Before
    fun setUp() {
        // Without this reset, modes, a custom font, scripts or queued status bytes from an earlier
        // test would leak into the next one.
        FontManager.instance = null
        ESCPrinterImpl.instance = null
        TTFPrint.instance.scripts.clear()
        ESCJNI.instance.feeds.clear()
        ESCJNI.instance.status = 0
        printer = ESCPrinterImpl.getInstance()
    }

    /** Sends the parts (strings, chars and byte values) to exec; returns all that reached TTFPrint. */
    private fun print(vararg parts: Any): String {
        // Strings become UTF-8 bytes, so each Chinese character is three bytes. Chars give their
        // code, and Ints give their low byte, so 0xFF arrives as -1.
        printer.exec(parts.flatMap {
            when (it) {
                is String -> it.toByteArray().toList()
                is Char -> listOf(it.code.toByte())
                else -> listOf((it as Int).toByte())
            }
        }.toByteArray())
        // scripts accumulates across calls within a test, so tests clear it or read scripts.last()
        // when they need the output of one call only.
        return TTFPrint.instance.scripts.joinToString("")
    }

    /**
     * The defaults are the plain state, and the lines follow the order the printer writes them.
     * mode and last are the two numbers after the size on the !FONTSIZE line.
     */
    private fun header(gray: Int = 2, font: String = "NotoSerif-Regular.ttf,DroidSans.ttf,DroidSansFallback.ttf",
                       yspace: Int = 0, size: String = "12x24", mode: Int = 3, last: Int = 0, rotate: String = "off",
                       reverse: String = "off") =
        "!ROTATE $rotate\n!gray $gray\n!reverse $reverse\n!font $font\n!yspace $yspace\n!FONTSIZE $size $size $mode $last\n"

    /**
     * This passes only when block throws ESCPrinterException with this code. The AssertionError
     * for a missing throw is not caught, so the test fails.
     */
    private fun assertError(code: Int, block: () -> Unit) {
        try {
            block()
            throw AssertionError("no ESCPrinterException")
        } catch (e: ESCPrinterException) {
            assertEquals(code, e.code)
        }
    }

    @Test
    fun printModesReachTheTextLine() {
        // Against the default header, ESC E 1 gives gray 10, ESC 3 10 gives yspace 10, ESC V 1
        // gives rotate on 270 and GS B 1 gives reverse on. Reverse also keeps the line as *text
        // despite ESC - 1. ESC R 17 swaps the font list, GS ! 0x11 gives mode 0, and ESC a 1 moves
        // the text to x:168.
        val script = print(0x1B, 'E', 1, 0x1B, '-', 1, 0x1D, '!', 0x11, 0x1B, 'V', 1, 0x1D, 'B', 1, 0x1B, 'a', 1,
            0x1B, '3', 10, 0x1B, 'R', 17, "Hi\n")
        assertEquals(header(10, "NotoNaskhArabic-Regular.ttf,DroidSans.ttf", 10, mode = 0, last = 1,
            rotate = "on 270", reverse = "on") + "*text x:168 Hi\n", script)
    }

    @Test
    fun unitsMarginFontAndAreaReachTheTextLine() {
        // After GS P 100 100, GS L 10 0 gives x:20 and ESC 3 5 gives yspace 10; without GS P, GS L
        // 10 0 gives x:10. ESC M 1 gives size 9x17.
        assertEquals(header(yspace = 10, size = "9x17") + "*text x:20 AB\n",
            print(0x1D, 'P', 100, 100, 0x1D, 'L', 10, 0, 0x1B, '3', 5, 0x1B, 'M', 1, "AB\n"))
        TTFPrint.instance.scripts.clear()
        // GS W 100 0 narrows the print area, so right alignment ends at x:176. ESC - 1 turns the
        // line into *underline.
        assertTrue(print(0x1D, 'W', 100, 0, 0x1B, 'a', 2, 0x1B, '-', 1, "AB\n").endsWith("*underline x:176 AB\n"))
    }

    @Test
    fun tabsKeepTheByteAfterEachTab() {
        assertEquals(header(last = 1) + "*text x:0       ab      cd\n", print(0x1B, 'D', 8, 16, 0, 9, "ab", 9, "cd\n"))
    }

    @Test
    fun tabLinesStartWithTheirTextAndKeepTheirStops() {
        val line = { item: String, qty: String, price: String -> header(last = 1) + "*text x:0 $item       $qty       $price\n" }
        // Each tabbed line becomes its own block with last 1. The stops set once by ESC D still
        // apply to the later lines.
        assertEquals(line("Milk", "2", "2.99") + line("Eggs", "12", "3.10") + line("Tea", "1", "1.50"),
            print(0x1B, 'D', 10, 20, 0, "Milk", 9, "2", 9, "2.99\n", "Eggs", 9, "12", 9, "3.10\n", "Tea", 9, "1", 9, "1.50\n"))
        TTFPrint.instance.scripts.clear()
        // Without ESC D, tabs still expand into spaces. A tab with nothing after it leaves
        // trailing spaces, and a line with no tab gets last 0.
        assertEquals(header(last = 1) + "*text x:0 Total       5.89\n" + header(last = 1) + "*text x:0 Paid       \n" +
            header() + "*text x:0 Thanks\n", print("Total", 9, "5.89\n", "Paid", 9, "\n", "Thanks\n"))
    }

    @Test
    fun absolutePositionsPlaceEachSegmentWhereItStarted() {
        // ESC $ takes a low and a high byte. Every segment before the last one in a line is
        // written as *TEXT at its own start, and only the final segment is written as *text.
        assertEquals(header(last = 1) + "*TEXT x:0 A\n*TEXT x:100 B\n*text x:200 C\n" +
            header(last = 1) + "*TEXT x:50 D\n*text x:200 E\n",
            print("A", 0x1B, '$', 100, 0, "B", 0x1B, '$', 200, 0, "C\n", 0x1B, '$', 50, 0, "D", 0x1B, '$', 200, 0, "E\n"))
    }

    @Test
    fun fsAmpersandAndEsc2KeepTheNextByte() {
        // The byte after FS & and the byte after ESC 2 are kept as text. ESC 2 brings yspace back
        // to 0 after ESC 3 10, and FS W 1 gives mode 0.
        assertEquals(header(mode = 0, last = 1) + "*TEXT x:0 X\n*text x:0 YZ\n",
            print(0x1C, 'W', 1, 0x1C, '&', "X", 0x1B, '3', 10, 0x1B, '2', "YZ\n"))
    }

    @Test
    fun characterSizeTwoToSevenIsHeightAndThirtyTwoUpIsWidth() {
        // Against the default mode 3, GS ! 2 gives mode 6 and GS ! 0x20 gives mode 5.
        assertEquals(header(mode = 6) + "*text x:0 A\n" + header(mode = 5) + "*text x:0 B\n",
            print(0x1D, '!', 2, "A\n", 0x1D, '!', 0x20, "B\n"))
    }

    @Test
    fun indentedTextThatFitsOneLinePrintsWhole() {
        // ESC $ 44 1 is 44 + 1 * 256 = 300. A line holds 32 letters of 12 dots (384), so 7 fit
        // from x:300 and the rest starts a new line at x:0.
        print(0x1B, '$', 44, 1, "ABCDEFGHIJ\n")
        assertEquals(header(last = 1) + "*text x:300 ABCDEFG\n" + header(last = 1) + "*text x:0 HIJ\n",
            TTFPrint.instance.scripts.last())
    }

    @Test
    fun longLineIsSplitByMeasuredWidth() {
        // Widths are measured, not counted: a Chinese character takes two letter widths. After 30
        // As only one fits, and 40 Chinese characters split as 16, 16 and 8.
        val script = print("A".repeat(30) + "中文" + "B".repeat(10) + "\n")
        assertTrue(script.contains("*text x:0 " + "A".repeat(30) + "中\n"))
        assertTrue(script.endsWith("*text x:0 文" + "B".repeat(10) + "\n"))
        print("中".repeat(40) + "\n")
        assertEquals(header() + "*text x:0 ${"中".repeat(16)}\n" + header() + "*text x:0 ${"中".repeat(16)}\n" +
            header(last = 1) + "*text x:0 ${"中".repeat(8)}\n", TTFPrint.instance.scripts.last())
    }

    @Test
    fun commandsSplitAcrossTwoExecCalls() {
        // A lone ESC prints nothing. Partial commands are kept between exec calls and complete
        // when their remaining bytes arrive, here for ESC E, GS L, GS H, GS k, GS ( k, ESC * and
        // GS V.
        assertEquals("", print(0x1B))
        assertEquals(header(10) + "*text x:0 A\n", print('E', 1, "A\n"))
        print(0x1D, 'L', 10)
        assertTrue(print(0, "B\n").endsWith("*text x:10 B\n"))
        print(0x1D, 'H')
        assertTrue(print(2, 0x1D, 'k', 4, "*1*", 0).endsWith("!BARCODE 0 0 1 1 30\n*BARCODE l 1\n"))
        print(0x1D, 'k')
        assertTrue(print(4, "*2*", 0).endsWith("*BARCODE l 2\n"))
        print(0x1D, '(', 'k', 5, 0, 0x31, 0x50, 0x30, "a")
        print("b", 0x1D, '(', 'k', 3)
        assertTrue(print(0, 0x31, 0x51, 0x30).endsWith("*QRCODE l ab\n"))
        print(0x1B, '*', 0, 3)
        print(0, 0x80, 0x01)
        assertTrue(print(0x01).endsWith("!BITMAP 3 8 0\n*BITMAP l 8000000000000060\n"))
        print(0x1D, 'V')
        print(0, 0x10, 4)
        print(1)
        // The cut split over three calls records one feed of 3. The status query that followed
        // queued its reply byte for getData.
        assertEquals(listOf(3), ESCJNI.instance.feeds)
        assertArrayEquals(byteArrayOf(0x16), printer.getData(1))
    }

    @Test
    fun textWithoutLineFeedWaitsForTheNextCallOnce() {
        assertEquals("", print(0x1B, 'E', 1, "AB"))
        // Held text is printed once, as a *TEXT segment, with the emphasis it was given (gray 10).
        assertEquals(header(10, last = 1) + "*TEXT x:0 AB\n*text x:100 C\n", print(0x1B, '$', 100, 0, "C\n"))
        TTFPrint.instance.scripts.clear()
        // ESC E 0 after held text does not flush it, so DE and F share the default header.
        assertEquals("", print("DE", 0x1B, 'E', 0))
        assertEquals(header(last = 1) + "*TEXT x:0 DE\n*text x:0 F\n", print("F\n"))
    }

    @Test
    fun barcode() {
        // GS w 2 and GS h 80 appear as the first two numbers of !BARCODE. GS k 4 data ends at the
        // 0 byte, while GS k 69 uses a length byte (5) instead.
        assertEquals("!BARCODE 2 80 1 1 30\n*BARCODE l 123\n",
            print(0x1D, 'h', 80, 0x1D, 'w', 2, 0x1D, 'H', 2, 0x1D, 'f', 0, 0x1D, 'k', 4, "*123*", 0))
        assertTrue(print(0x1D, 'k', 69, 5, "AB-12").endsWith("*BARCODE l AB-12\n"))
    }

    @Test
    fun qrCodeStoredThenPrinted() {
        // ESC a 1 shows as c on the *QRCODE line, where the default gives l. Function 0x50 stores
        // the data and 0x51 prints it.
        assertEquals("!QRCODE 72 1\n*QRCODE c hello\n", print(0x1B, 'a', 1,
            0x1D, '(', 'k', 3, 0, 0x31, 0x43, 3, 0x1D, '(', 'k', 3, 0, 0x31, 0x45, 0x31,
            0x1D, '(', 'k', 8, 0, 0x31, 0x50, 0x30, "hello", 0x1D, '(', 'k', 3, 0, 0x31, 0x51, 0x30))
    }

    @Test
    fun bitImageThenRasterImageEndingTheData() {
        // Text before an image is flushed as its own block first. ESC * 0 2 0 gives a bitmap 2
        // wide, and GS v 0 with 1 byte across and 2 rows gives 8 by 2, its data ending the input.
        assertEquals(header() + "*text x:0 Logo:\n" + "!BITMAP 2 8 0\n*BITMAP l 8000000000000040\n" +
            header() + "*text x:0 A\n" + "!BITMAP 8 2 0\n*BITMAP l F00F\n",
            print("Logo:", 0x1B, '*', 0, 2, 0, 0x80, 0x01, "A\n", 0x1D, 'v', '0', 0, 1, 0, 2, 0, 0xF0, 0x0F))
    }

    @Test
    fun feedsAndCut() {
        assertEquals(header() + "*text x:0 A\n" + header() + "*text x:0 NEXT\n", print("A", 0x1B, 'd', 2, 0x1B, 'J', 200,
            0x1B, 'd', 128, 0x1D, 'V', 66, 5, 0x1D, 'V', 1, "NEXT\n"))
        // ESC d 2 feeds 48, ESC J 200 feeds 200 and ESC d 128 feeds 1024. Each of the two cuts
        // adds 3.
        assertEquals(listOf(48, 200, 1024, 3, 3), ESCJNI.instance.feeds)
    }

    @Test
    fun resetDropsTheModes() {
        // ESC @ drops emphasis, and it also drops text still waiting in the line (A and B), so C
        // starts at x:0.
        assertEquals(header() + "*text x:0 A\n", print(0x1B, 'E', 1, 0x1B, '@', "A\n"))
        TTFPrint.instance.scripts.clear()
        assertEquals(header(last = 1) + "*TEXT x:0 C\n*text x:50 D\n",
            print("A", 0x1B, '$', 100, 0, "B", 0x1B, '@', "C", 0x1B, '$', 50, 0, "D\n"))
    }

    @Test
    fun statusQueries() {
        // getData throws -1 before any query. Each DLE EOT then queues one byte, and setting
        // ESCJNI status to 2 changes the later replies.
        assertError(-1) { printer.getData(1) }
        print(0x10, 4, 1)
        ESCJNI.instance.status = 2
        print(0x10, 4, 2, 0x10, 4, 3)
        assertArrayEquals(byteArrayOf(0x16, 0x32, 0x12), printer.getData(5))
    }

    @Test
    fun customFontHoldsForEveryLaterLine() {
        printer.setCustomFont("/data/f.ttf")
        print("A\nB\n")
        // Every line, including A and B from the earlier call, carries the custom font.
        assertEquals("ABC".map { header(font = "/data/f.ttf") + "*text x:0 $it\n" }.joinToString(""), print("C\n"))
    }

    @Test
    fun errorPaths() {
        // After ESC E 5 or GS k 90 fails with -6, the rest of that input is dropped. The next call
        // prints with the default header.
        assertError(-1) { printer.exec(null) }
        assertError(-6) { print(0x1B, 'E', 5) }
        assertError(-6) { print(0x1D, 'k', 90, 4, "ABCD\n") }
        assertEquals(header() + "*text x:0 after\n", print("after\n"))
    }

    @Test
    fun leftMarginKeepsTheOtherModes() {
        // Setting GS L 10 0 after emphasis and centering keeps both: gray stays 10 and the text is
        // centered at x:175.
        assertEquals(header(10) + "*text x:175 AB\n", print(0x1B, 'E', 1, 0x1B, 'a', 1, 0x1D, 'L', 10, 0, "AB\n"))
    }

    @Test
    fun indentedTextWrapsToTheMarginInMeasuredLines() {
        // The same wrapping runs with no mode, with underline, and with underline plus reverse. At
        // 12 dots per letter and 24 per Chinese character, x:36 leaves room for 29 As or 14
        // Chinese characters, and x:300 for 7 Cs.
        val modes = listOf(listOf<Any>(), listOf(0x1B, '-', 1), listOf(0x1B, '-', 1, 0x1D, 'B', 1))
        for ((n, mode) in modes.withIndex()) {
            val line = { x: Int, text: String ->
                header(last = 1, reverse = if (n == 2) "on" else "off") + "*${if (n == 1) "underline" else "text"} x:$x $text\n" }
            print(*mode.toTypedArray(), 0x1B, '$', 36, 0, "A".repeat(59) + "中文" + "B".repeat(40) + "\n")
            assertEquals(line(36, "A".repeat(29)) + line(0, "A".repeat(30) + "中") + line(0, "文" + "B".repeat(30)) +
                line(0, "B".repeat(10)), TTFPrint.instance.scripts.last())
            print(*mode.toTypedArray(), 0x1B, '$', 44, 1, "C".repeat(40) + "\n")
            assertEquals(line(300, "CCCCCCC") + line(0, "C".repeat(32)) + line(0, "C"), TTFPrint.instance.scripts.last())
            print(*mode.toTypedArray(), 0x1B, '$', 36, 0, "中".repeat(40) + "\n")
            assertEquals(line(36, "中".repeat(14)) + line(0, "中".repeat(16)) + line(0, "中".repeat(10)), TTFPrint.instance.scripts.last())
        }
    }

    @Test
    fun eachLineStartsWhereTheMeasuredLineBeforeEnded() {
        print(0x1D, '!', 0x10, 0x1D, '!', 2, "A".repeat(40) + "\n")
        assertEquals(header() + "*text x:0 ${"A".repeat(16)}\n" + header() + "*text x:0 ${"A".repeat(16)}\n" +
            header(last = 1) + "*text x:0 AAAAAAAA\n", TTFPrint.instance.scripts.last())
        // With underline, and with underline plus reverse, each wrapped line keeps its mode and
        // starts at x:0.
        for ((mode, start) in listOf(listOf<Any>(0x1B, '-', 1) to header(last = 1) + "*underline",
                listOf<Any>(0x1B, '-', 1, 0x1D, 'B', 1) to header(last = 1, reverse = "on") + "*text")) {
            print(*mode.toTypedArray(), "A".repeat(30) + "中文" + "B".repeat(40) + "\n")
            assertEquals(listOf("A".repeat(30) + "中", "文" + "B".repeat(30), "B".repeat(10)).joinToString("") { "$start x:0 $it\n" },
                TTFPrint.instance.scripts.last())
        }
    }
}
