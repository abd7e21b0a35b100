package com.newland.esc.module.printer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's script renderer (the printer's TTF engine, which can't be had here).
 * It keeps each script it receives, in order, and measures text by the font size it was last sent
 * in a "!FONTSIZE WxH WxH mode ..." line: W dots a character (two cells for CJK and full-width
 * characters), H dots high, times the zoom of the mode.
 */
public class TTFPrint {

    public static final TTFPrint instance = new TTFPrint();
    // zoom by !FONTSIZE mode: 2x2, 2x1, 1x2, 1x1, 3x3, 3x1, 1x3
    public static final int[] X_ZOOM = { 2, 2, 1, 1, 3, 3, 1 };
    public static final int[] Y_ZOOM = { 2, 1, 2, 1, 3, 1, 3 };

    public List<String> scripts = new ArrayList<>();
    public int charWidth = 12;
    public int charHeight = 24;
    public int mode = 3;

    public static TTFPrint a() {
        return instance;
    }

    public static TTFPrint getInstance() {
        return instance;
    }

    public int PrintScipt(byte[] script, int length, int flag) {
        String text = new String(script, 0, length, StandardCharsets.UTF_8);
        scripts.add(text);
        for (String line : text.split("\n")) {
            if (line.startsWith("!FONTSIZE ")) {
                String[] args = line.split(" ");
                String[] size = args[1].split("x");
                charWidth = Integer.parseInt(size[0]);
                charHeight = Integer.parseInt(size[1]);
                mode = Integer.parseInt(args[3]);
            }
        }
        return 0;
    }

    public int GetStrPrnSize(byte[] text, int length, int[] width, int[] height) {
        int cells = 0;
        for (char c : new String(text, 0, length, StandardCharsets.UTF_8).toCharArray()) {
            cells += c >= 0x2E80 ? 2 : 1;
        }
        width[0] = cells * charWidth * X_ZOOM[mode];
        height[0] = charHeight * Y_ZOOM[mode];
        return 0;
    }
}
