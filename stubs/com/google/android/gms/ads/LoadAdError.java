// Stand-in for Google Mobile Ads' LoadAdError (not served).
package com.google.android.gms.ads;

/** Why no ad was loaded. */
public final class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
