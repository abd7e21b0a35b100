/*
 * Holds every setting the ESC/POS parser writes and the print blocks read: text style, layout,
 * barcode, QR code and the two image kinds. The single instance is created lazily with
 * double-checked locking on a volatile field, and commands change it in place through the setters.
 * A block copies it with clone() when the block is built, so later commands do not change what
 * that block prints. The copy is shallow: arrays and the sameLineTexts list are shared with the
 * live instance, so replacing an array through a setter leaves a snapshot's old array in place,
 * while writing into a shared array or list reaches both.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * The printer settings that the ESC/POS commands set and the print blocks read. One instance is
 * shared (getInstance and getSystemManager give the same one); a block takes its own snapshot with
 * clone(). The starting values are those that NSDKExecutor.initializePrinter sets.
 */
public class FontManager implements Cloneable {

    /**
     * Alignment values double as indexes into the "lcr" string the QR and bitmap blocks use, so 0,
     * 1 and 2 give l, c and r; any other value makes charAt throw StringIndexOutOfBoundsException.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    // Font A is 12x24 dots, font B 9x17.
    public static final int FONT_A = 0;
    public static final int FONT_B = 1;
    /**
     * Aliases only: FONT_LARGE is FONT_A (0), and both FONT_SMALL and FONT_9X17 are FONT_B (1), so
     * comparing against any of them tests the same two values.
     */
    public static final int FONT_LARGE = FONT_A;
    public static final int FONT_SMALL = FONT_B;
    public static final int FONT_9X17 = FONT_B;

    /**
     * The volatile write in getInstance publishes a fully built object to other threads; being
     * public, the field can also be read or replaced directly without going through getInstance.
     */
    public static volatile FontManager instance = null;

    // text
    public byte[] rawBytes;
    /**
     * Comma-separated list of font files, used whenever fontPath is null; getFontName returns the
     * whole list, not one name.
     */
    public String fontNames = "NotoSerif-Regular.ttf,DroidSans.ttf,DroidSansFallback.ttf";
    public String fontPath;
    public int font = FONT_A;
    public int fontWeight = 2;
    /**
     * Both scales start at 0; getXFontZoom and getYFontZoom return them unchanged.
     */
    public int widthScale = 0;
    public int heightScale = 0;
    public boolean doubleWidth;
    public boolean doubleHeight;
    public int underline;
    public int underlineThickness;
    public boolean reversed;
    public int rotation;
    public int characterSpacing;
    public boolean chineseMode;
    public int chineseLeftSpacing;
    public int chineseRightSpacing;

    // layout
    public int alignment = ALIGN_LEFT;
    public int lineSpacing;
    public int verticalOffset;
    public int marginLeft;
    public int indent;
    /**
     * offset and padding have getters but no setters here, so they stay 0 unless the public fields
     * are written directly.
     */
    public int offset;
    public int padding;
    public int printAreaWidth = 384;
    public int horizontalUnit = 1;
    public int verticalUnit = 1;
    /**
     * Starts as an empty array rather than null, so a reader can take its length, 0, before any
     * tab stops are set.
     */
    public byte[] horTabs = new byte[0];
    public boolean tabLine;
    public boolean sameLine;
    /**
     * Each new instance gets a fresh ArrayList, but clone() copies only the reference, so
     * snapshots and the live instance share one list until setSameLineTexts installs another.
     */
    public List<String> sameLineTexts = new ArrayList<>();

    // barcode
    public int barcodeType;
    public byte[] barcodeData;
    public int barcodeWidth;
    public int barcodeHeight;
    public int hriPosition;
    public int hriFont = FONT_A;
    public boolean printRequest;

    // QR code
    public int qrWidth;
    public int qrLevel;
    public byte[] qrData;

    // ESC * bit image
    public int bitmapMode;
    public int bitmapLow;
    public int bitmapHigh;
    public byte[] bitmapData;

    // GS v 0 raster image
    public int rasterWidth;
    public int rasterHeight;
    public int rasterMode;
    /**
     * Non-null marks a pending raster image: a BitmapBlock snapshot prints it in preference to the
     * ESC * image, and then sets this field to null on the shared instance.
     */
    public byte[] rasterData;

    /**
     * The unsynchronised first test skips the lock once the instance exists. The second test,
     * under the class lock, stops two threads that both saw null from each creating an instance.
     * Never returns null.
     */
    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    /**
     * Another name for getInstance; both return the same object.
     */
    public static FontManager getSystemManager() {
        return getInstance();
    }

    /**
     * Shallow copy through Object.clone: primitive settings are independent afterwards, but array
     * and list fields point at the same objects as the source. The catch cannot run because the
     * class implements Cloneable, so callers face no checked exception; the covariant return type
     * spares them a cast.
     */
    @Override
    public FontManager clone() {
        try {
            return (FontManager) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // The text of the next line.
    public void printText(byte[] text) {
        // Stores the caller's array reference itself, so later writes into that array change the
        // stored text.
        this.rawBytes = text;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public void setFontNames(String fontNames) {
        this.fontNames = fontNames;
    }

    // A custom font file (setCustomFont); the per-line reset leaves it, and lines print in it.
    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getFontName() {
        // fontPath takes precedence when set: after setFontPath with a custom file, this returns
        // that path; while it is null, it returns the default three-file list.
        return fontPath != null ? fontPath : fontNames;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public int getFont() {
        return font;
    }

    // 2 is the normal weight, 10 bold; it is printed as the gray level.
    public void setFontWeight(int fontWeight) {
        this.fontWeight = fontWeight;
    }

    public int getFontWeight() {
        return fontWeight;
    }

    public void setWidthScale(int widthScale) {
        this.widthScale = widthScale;
    }

    public int getXFontZoom() {
        return widthScale;
    }

    public void setHeightScale(int heightScale) {
        this.heightScale = heightScale;
    }

    public int getYFontZoom() {
        return heightScale;
    }

    public void setDoubleWidth(boolean doubleWidth) {
        this.doubleWidth = doubleWidth;
    }

    public void setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public int getUnderline() {
        return underline;
    }

    public void setUnderlineThickness(int underlineThickness) {
        this.underlineThickness = underlineThickness;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isReverse() {
        return reversed;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotate() {
        return rotation;
    }

    public void setCharacterSpacing(int characterSpacing) {
        this.characterSpacing = characterSpacing;
    }

    /**
     * Returns the single characterSpacing value set by setCharacterSpacing; no separate left
     * spacing is kept for it.
     */
    public int getCharacterRightSpacing() {
        return characterSpacing;
    }

    public void setChineseMode(boolean chineseMode) {
        this.chineseMode = chineseMode;
    }

    public void setChineseLeftSpacing(int chineseLeftSpacing) {
        this.chineseLeftSpacing = chineseLeftSpacing;
    }

    public void setChineseRightSpacing(int chineseRightSpacing) {
        this.chineseRightSpacing = chineseRightSpacing;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public int getIndent() {
        return indent;
    }

    public int getOffset() {
        return offset;
    }

    public int getPadding() {
        return padding;
    }

    public void setPrintAreaWidth(int printAreaWidth) {
        this.printAreaWidth = printAreaWidth;
    }

    public int getPrintAreaWidth() {
        return printAreaWidth;
    }

    public void setHorizontalUnit(int horizontalUnit) {
        this.horizontalUnit = horizontalUnit;
    }

    public int getHorizontalUnit() {
        return horizontalUnit;
    }

    public void setVerticalUnit(int verticalUnit) {
        this.verticalUnit = verticalUnit;
    }

    public int getVerticalUnit() {
        return verticalUnit;
    }

    public void setHorTabs(byte[] horTabs) {
        this.horTabs = horTabs;
    }

    public byte[] getHorTabs() {
        return horTabs;
    }

    public void setTabLine(boolean tabLine) {
        this.tabLine = tabLine;
    }

    public boolean isTabLine() {
        return tabLine;
    }

    public void setSameLine(boolean sameLine) {
        this.sameLine = sameLine;
    }

    public boolean isSameLine() {
        return sameLine;
    }

    public void setSameLineTexts(List<String> sameLineTexts) {
        this.sameLineTexts = sameLineTexts;
    }

    public List<String> getSameLineTexts() {
        return sameLineTexts;
    }

    public void setBarcodeType(int barcodeType) {
        this.barcodeType = barcodeType;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeData(byte[] barcodeData) {
        this.barcodeData = barcodeData;
    }

    public byte[] getBarcodeData() {
        return barcodeData;
    }

    public void setBarcodeWidth(int barcodeWidth) {
        this.barcodeWidth = barcodeWidth;
    }

    public int getBarcodeWidth() {
        return barcodeWidth;
    }

    public void setBarcodeHeight(int barcodeHeight) {
        this.barcodeHeight = barcodeHeight;
    }

    public int getBarcodeHeight() {
        return barcodeHeight;
    }

    public void setHriPosition(int hriPosition) {
        this.hriPosition = hriPosition;
    }

    public int getHriPosition() {
        return hriPosition;
    }

    public void setHriFont(int hriFont) {
        this.hriFont = hriFont;
    }

    public int getHriFont() {
        return hriFont;
    }

    public void setPrintRequest(boolean printRequest) {
        this.printRequest = printRequest;
    }

    public void setQrWidth(int qrWidth) {
        this.qrWidth = qrWidth;
    }

    public int getQrWidth() {
        return qrWidth;
    }

    public void setQrLevel(int qrLevel) {
        this.qrLevel = qrLevel;
    }

    public int getQrLevel() {
        return qrLevel;
    }

    public void setQrData(byte[] qrData) {
        this.qrData = qrData;
    }

    public byte[] getQrData() {
        return qrData;
    }

    public void setBitmapMode(int bitmapMode) {
        this.bitmapMode = bitmapMode;
    }

    public int getBitmapMode() {
        return bitmapMode;
    }

    // ESC * passes the image width in dots here
    public void setBitmapLow(int bitmapLow) {
        this.bitmapLow = bitmapLow;
    }

    public int getBitmapLow() {
        return bitmapLow;
    }

    // ESC * passes the image height in dots here (8 or 24)
    public void setBitmapHigh(int bitmapHigh) {
        this.bitmapHigh = bitmapHigh;
    }

    public int getBitmapHigh() {
        return bitmapHigh;
    }

    public void setBitmapData(byte[] bitmapData) {
        this.bitmapData = bitmapData;
    }

    public byte[] getBitmapData() {
        return bitmapData;
    }

    public void setRasterWidth(int rasterWidth) {
        this.rasterWidth = rasterWidth;
    }

    public int getRasterWidth() {
        return rasterWidth;
    }

    public void setRasterHeight(int rasterHeight) {
        this.rasterHeight = rasterHeight;
    }

    public int getRasterHeight() {
        return rasterHeight;
    }

    public void setRasterMode(int rasterMode) {
        this.rasterMode = rasterMode;
    }

    public int getRasterMode() {
        return rasterMode;
    }

    public void setRasterData(byte[] rasterData) {
        this.rasterData = rasterData;
    }

    public byte[] getRasterData() {
        return rasterData;
    }
}
