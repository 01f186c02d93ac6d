// Stand-in for a pair of values (owner not known); only imported (ValueAdapter).
package app.pair;

public class ValuePair {
}
