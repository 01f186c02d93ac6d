// Stand-in for firebase-encoders' ObjectEncoderContext; the ML Kit encoders only cast to it.
package encoders;

public interface EncoderContext {
}
