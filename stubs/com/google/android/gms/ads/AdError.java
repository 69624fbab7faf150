/* Stand-in for Google Mobile Ads' AdError (see MobileAds): a failed load or show. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * code and domain are dropped here; the SDK keeps them for getCode and getDomain.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
