// Stand-in for Flutter's TextInputChannel.TextEditState; only imported (ValueAdapter).
package app.channel2;

public class TextEditState {
}
