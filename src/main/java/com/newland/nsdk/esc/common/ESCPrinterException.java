package com.newland.nsdk.esc.common;

/**
 * An ESC/POS printer error with its error code, e.g. -1 for missing data, -6 for a parameter error.
 */
public class ESCPrinterException extends Exception {

    /**
     * Public and mutable; the constructor sets it.
     */
    public int code;

    public ESCPrinterException(int code, String message) {
        super(message);
        this.code = code;
    }
}
