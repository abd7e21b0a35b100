package app.barcode;

import com.newland.nsdk.esc.common.ESCPrinterException;
import com.newland.nsdk.esc.common.utils.ISOUtils;

/**
 * Prints the last image: a GS v 0 raster image, or else the ESC * bit image. Both are sent as
 * "!BITMAP width height mode" then "*BITMAP align rows", the rows in hex, one bit a dot, the
 * leftmost dot in the high bit, each row padded to whole bytes.
 */
public class BitmapBlock extends LinePrinterBase {

    /**
     * Field initializers run in textual order before the instance initializer. So settings and
     * raster capture the pending raster image before the shared instance drops it.
     */
    public FontManager settings = FontManager.getInstance().clone();
    /**
     * Relies on settings being initialized on the line above.
     */
    public boolean raster = settings.getRasterData() != null;

    {
        // a raster image prints once
        FontManager.getInstance().setRasterData(null);
    }

    @Override
    public String buildPrintCommands() throws ESCPrinterException {
        int width = raster ? settings.getRasterWidth() : settings.getBitmapLow();
        int height = raster ? settings.getRasterHeight() : settings.getBitmapHigh();
        // Raster data is already row by row; ESC * data is column by column and has to be turned.
        byte[] rows = raster ? settings.getRasterData() : columnsToRows(settings.getBitmapData(), width, height);
        return String.format("!BITMAP %d %d %d\n*BITMAP %s %s\n", width, height,
                raster ? settings.getRasterMode() : settings.getBitmapMode(),
                "lcr".charAt(settings.getAlignment()), ISOUtils.hexString(rows));
    }

    /**
     * ESC * data is column by column, height / 8 bytes a column, the top dot in the high bit.
     */
    public final byte[] columnsToRows(byte[] columns, int width, int height) {
        // Rounds up: a width of 12 gives 2 bytes a row.
        int rowBytes = (width + 7) / 8;
        byte[] rows = new byte[rowBytes * height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // With height 24 a column is 3 bytes, so dot x=1, y=10 is bit 5 of columns[4].
                if ((columns[x * (height / 8) + y / 8] >> (7 - y % 8) & 1) != 0) {
                    // Dot x=10 sets mask 0x80 >> 2 = 0x20 in byte 1 of its row.
                    rows[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return rows;
    }
}
