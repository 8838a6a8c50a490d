package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): a request with no options.
 */
public class AdRequest {
    AdRequest() {
    }

    /**
     * Has no options such as addKeyword, unlike the SDK's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
