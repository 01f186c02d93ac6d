// Stand-in for Google Mobile Ads' AdRequest: the inner request it carries.
package app.ads;

public class AdRequestInfo {
    public final Object request;

    public AdRequestInfo(Object request) {
        this.request = request;
    }
}
