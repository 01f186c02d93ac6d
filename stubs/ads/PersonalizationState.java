// Stand-in for Google Mobile Ads' request-configuration personalization state under the name ads.PersonalizationState.
package ads;

public enum PersonalizationState {
    DEFAULT
}
