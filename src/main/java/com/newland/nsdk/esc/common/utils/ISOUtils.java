package com.newland.nsdk.esc.common.utils;

public class ISOUtils {

    /**
     * Returns the bytes as upper-case hex, two digits a byte, e.g. {0x1B, 0x40} gives "1B40".
     */
    public static String hexString(byte[] b) {
        StringBuilder d = new StringBuilder(b.length * 2);
        for (byte v : b) {
            d.append(String.format("%02X", v & 0xFF));
        }
        return d.toString();
    }
}
