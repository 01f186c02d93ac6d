// Stand-in for Google Mobile Ads' ad format; only passed along.
package app.ads;

public class AdFormatInfo {
}
