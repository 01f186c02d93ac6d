// Stand-in for a value consumer (owner not known); only imported (ValueAdapter).
package app.function;

public class ValueConsumer {
}
