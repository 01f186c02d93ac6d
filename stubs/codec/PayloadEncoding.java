// Stand-in for datatransport's Encoding: the name of a payload encoding.
package codec;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
