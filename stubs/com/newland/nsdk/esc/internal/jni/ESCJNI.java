package com.newland.nsdk.esc.internal.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer's native driver (a JNI library on the device, which can't be had here).
 * It records each paper feed and answers the printer status held in a plain field, 0 (ready)
 * until a caller sets another.
 */
public class ESCJNI {

    public static final ESCJNI instance = new ESCJNI();

    public int status = 0;
    public List<Integer> feeds = new ArrayList<>();

    public static ESCJNI getInstance() {
        return instance;
    }

    public int NDK_PrnModuleInit() {
        return 0;
    }

    public int NDK_PrnInit(int mode) {
        return 0;
    }

    public int NDK_PrnFeedByPixel(int pixels) {
        feeds.add(pixels);
        return 0;
    }

    public int NDK_PrnGetStaus(int[] status) {
        status[0] = this.status;
        return 0;
    }
}
