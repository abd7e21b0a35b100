package app.barcode;

import com.newland.nsdk.esc.common.ESCPrinterException;

/**
 * A block of the printer's text script. The printer asks each block for buildPrintCommands();
 * a block writes that, or buildCommand() as BarcodeCommand does.
 */
public abstract class LinePrinterBase {

    /**
     * Delegates to buildCommand, so a subclass overrides either one. Overriding neither yields an
     * empty string.
     */
    public String buildPrintCommands() throws ESCPrinterException {
        return buildCommand();
    }

    public String buildCommand() throws ESCPrinterException {
        return "";
    }
}
