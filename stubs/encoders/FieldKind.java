// Stand-in for firebase-encoders' ObjectEncoder: encodes a value into an encoder context.
package encoders;

public interface FieldKind {
    void encode(Object value, Object context);
}
