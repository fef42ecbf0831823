package com.qq.e.ads.nativ;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
