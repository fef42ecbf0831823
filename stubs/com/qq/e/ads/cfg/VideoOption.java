package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent) ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class VideoOption {
    /**
     * The setters here ignore values that the real SDK's builder keeps.
     */
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
