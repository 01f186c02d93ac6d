// Stand-in for the Flutter platform-views channel's display mode of a created view.
package app.channel2;

public enum DisplayMode {
    HYBRID_ONLY,
    TEXTURE_WITH_VIRTUAL_FALLBACK,
    TEXTURE_WITH_HYBRID_FALLBACK
}
