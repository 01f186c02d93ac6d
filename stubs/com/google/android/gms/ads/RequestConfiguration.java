// Stand-in for Google Mobile Ads' RequestConfiguration, for its publisher privacy personalization state.
package com.google.android.gms.ads;

public class RequestConfiguration {
    public enum PublisherPrivacyPersonalizationState {
        DEFAULT
    }
}
