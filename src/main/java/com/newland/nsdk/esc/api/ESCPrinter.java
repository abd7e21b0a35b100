package com.newland.nsdk.esc.api;

import com.newland.nsdk.esc.common.ESCPrinterException;

/**
 * ESC POS printer: takes ESC/POS command data and prints it.
 */
public interface ESCPrinter {

    /**
     * Parses ESC/POS command data and prints the resulting script.
     */
    void exec(byte[] data) throws ESCPrinterException;

    /**
     * Returns up to num status bytes answered to the DLE EOT queries sent before.
     */
    byte[] getData(int num) throws ESCPrinterException;

    /**
     * Sets the font file used for the text printed next.
     */
    void setCustomFont(String path) throws ESCPrinterException;
}
