// Stand-in for Google Mobile Ads' AdRequest: the inner request it carries.
package com.google.android.gms.ads;

public class AdRequest {
    public final Object request;

    public AdRequest(Object request) {
        this.request = request;
    }
}
