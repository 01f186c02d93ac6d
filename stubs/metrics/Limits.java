// Stand-in for an unidentified library static int that MultiFunction kind 8 reads and discards; its meaning is not known.
package metrics;

public final class Limits {
    public static int limit;

    private Limits() {
    }
}
