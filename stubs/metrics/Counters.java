// Stand-in for an unidentified library static int that MultiFunction kind 7 reads and discards; its meaning is not known.
package metrics;

public final class Counters {
    public static int count;

    private Counters() {
    }
}
