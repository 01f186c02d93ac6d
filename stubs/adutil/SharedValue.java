// Stand-in for a Google Mobile Ads shared utility value under the name adutil.SharedValue (only read, never used).
package adutil;

public final class SharedValue {
}
