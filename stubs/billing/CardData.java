// Stand-in for in_app_purchase's Pigeon PlatformProductType.
package billing;

public enum CardData {
    INAPP,
    SUBS
}
