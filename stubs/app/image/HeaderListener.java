// Stand-in for ImageDecoder's OnHeaderDecodedListener as ValueAdapter names it; only imported.
package app.image;

public class HeaderListener {
}
