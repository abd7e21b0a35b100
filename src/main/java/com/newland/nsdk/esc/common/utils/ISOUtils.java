package com.newland.nsdk.esc.common.utils;

public class ISOUtils {

    /**
     * Returns the bytes as upper-case hex, two digits a byte, e.g. {0x1B, 0x40} gives "1B40".
     */
    public static String hexString(byte[] bytes) {
        // Two characters a byte, so the builder never grows. A null array throws
        // NullPointerException.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte v : bytes) {
            // The mask gives a value in 0..255, so 0x80 prints as "80".
            hex.append(String.format("%02X", v & 0xFF));
        }
        return hex.toString();
    }
}
