// Stand-in for an unidentified library static int that MultiFunction kind 9 reads and discards; its meaning is not known.
package metrics;

public final class Offsets {
    public static int offset;

    private Offsets() {
    }
}
