package app.barcode;

import com.newland.nsdk.esc.common.ESCPrinterException;

/**
 * Prints the QR code stored with GS ( k: "!QRCODE width level" then "*QRCODE align data".
 */
public class QrCodeBlock extends LinePrinterBase {

    /**
     * The snapshot is taken at construction. Later GS ( k settings do not change it, though qrData
     * is the same array as in the shared instance.
     */
    public FontManager settings = FontManager.getInstance().clone();

    @Override
    public String buildPrintCommands() throws ESCPrinterException {
        // qrData is decoded in the default charset. A null qrData throws NullPointerException, and
        // alignment outside 0..2 throws.
        return String.format("!QRCODE %d %d\n*QRCODE %s %s\n", settings.getQrWidth(), settings.getQrLevel(),
                "lcr".charAt(settings.getAlignment()), new String(settings.getQrData()));
    }
}
