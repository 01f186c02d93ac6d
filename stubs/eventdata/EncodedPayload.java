// Stand-in for datatransport's EncodedPayload: payload bytes and their encoding.
package eventdata;

import codec.PayloadEncoding;

public final class EncodedPayload {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedPayload(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
