// Stand-in for Flutter's TextInputChannel.Configuration; only imported (ValueAdapter).
package app.channel2;

public class InputConfiguration {
}
