package com.lx.sdk.open;

/** Stand-in for the LX ad SDK: plain ads filled by standin.AdStandIn, no network. */
public class LXError {
    private final int code;
    private final String message;

    public LXError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static LXError noFill() {
        return new LXError(standin.AdStandIn.NO_FILL, standin.AdStandIn.NO_FILL_MSG);
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
