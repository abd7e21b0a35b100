package cn.jaltevex.aidl;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for the customer display device's own service, which can't be had here: a plain
 * two-line character display (20 columns) that keeps what it shows and its cursor. Each DSP_
 * call changes that state as its name says and returns true.
 */
public class CustomerDisplayService extends DisplayService.Stub {
    public static final int COLUMNS = 20;

    private final char[][] lines = new char[2][COLUMNS];
    private int row;
    private int col;
    public boolean open;
    public String port;
    public int baudRate;
    public int codePage;
    public int contrast;
    public int dspMode;
    public int blink;
    public int displayMode;
    public int extendAscii;
    public int ascii;
    public Bitmap bitmap;
    public byte lightByte;

    public CustomerDisplayService() {
        clear();
    }

    /** The text of line 1 or 2, padded to the display's width. */
    public String line(int line) {
        return new String(lines[line - 1]);
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    private void clear() {
        for (char[] line : lines) Arrays.fill(line, ' ');
        row = 0;
        col = 0;
    }

    private void write(int line, String text) {
        Arrays.fill(lines[line], ' ');
        if (text != null) text.getChars(0, Math.min(text.length(), COLUMNS), lines[line], 0);
    }

    @Override public boolean DSP_Open(String DspPort, int DspPortBaudrate) { open = true; port = DspPort; baudRate = DspPortBaudrate; return true; }
    @Override public boolean DSP_Close() { open = false; return true; }
    @Override public boolean DSP_SetCodePage(int iCodePage) { codePage = iCodePage; return true; }
    @Override public boolean DSP_SetBaudRate(int iBaudRate) { baudRate = iBaudRate; return true; }
    @Override public boolean DSP_SetContrast(int iContrast) { contrast = iContrast; return true; }
    @Override public boolean DSP_SetDspMode(int DspMode) { dspMode = DspMode; return true; }
    @Override public boolean DSP_DisplayDotBitmap(Bitmap bitmap, byte LightByte) { this.bitmap = bitmap; lightByte = LightByte; return true; }
    @Override public boolean DSP_Dispay(String LineOne, String LineTwo) { write(0, LineOne); write(1, LineTwo); return true; }

    /** The self test shows every column of both lines lit. */
    @Override public boolean DSP_SelfTest() { for (char[] line : lines) Arrays.fill(line, '#'); return true; }
    @Override public boolean DSP_SetBlink(int Blink) { blink = Blink; return true; }
    @Override public boolean DSP_DisplayMode(int iMode) { displayMode = iMode; return true; }
    @Override public boolean DSP_SetExtendASCII(int iASCIISet) { extendAscii = iASCIISet; return true; }
    @Override public boolean DSP_SetASCII(int iASCIISet) { ascii = iASCIISet; return true; }

    /** Line 1 writes LineOne on the first line, line 2 writes LineTwo on the second, any other value both. */
    @Override
    public boolean DSP_DisplayLine(int Line, String LineOne, String LineTwo) {
        if (Line != 2) write(0, LineOne);
        if (Line != 1) write(1, LineTwo);
        return true;
    }

    @Override public boolean DSP_Init() { clear(); return true; }
    @Override public boolean DSP_ClearLine() { Arrays.fill(lines[row], ' '); col = 0; return true; }
    @Override public boolean DSP_ClearScreen() { clear(); return true; }

    @Override
    public boolean DSP_MoveCursor(int iRow, int iCol) {
        row = Math.max(0, Math.min(1, iRow));
        col = Math.max(0, Math.min(COLUMNS - 1, iCol));
        return true;
    }

    @Override public boolean DSP_MoveCursorEnd() { return DSP_MoveCursor(1, COLUMNS - 1); }
    @Override public boolean DSP_MoveCursorEndRight() { return DSP_MoveCursor(row, COLUMNS - 1); }
    @Override public boolean DSP_MoveCursorEndLeft() { return DSP_MoveCursor(row, 0); }
    @Override public boolean DSP_CursorHome() { return DSP_MoveCursor(0, 0); }
    @Override public boolean DSP_MoveCursorDown() { return DSP_MoveCursor(row + 1, col); }
    @Override public boolean DSP_MoveCursorUp() { return DSP_MoveCursor(row - 1, col); }
    @Override public boolean DSP_MoveCursorRight() { return DSP_MoveCursor(row, col + 1); }
    @Override public boolean DSP_MoveCursorLeft() { return DSP_MoveCursor(row, col - 1); }

    /** Shows the raw character codes at the cursor, which moves on; a null array shows nothing. */
    @Override
    public boolean DSP_Hex(byte[] DspShow) {
        if (DspShow == null) return true;
        for (char c : new String(DspShow, StandardCharsets.ISO_8859_1).toCharArray()) {
            lines[row][col] = c;
            if (col < COLUMNS - 1) col++;
        }
        return true;
    }
}
