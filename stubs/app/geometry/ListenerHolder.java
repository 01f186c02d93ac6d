// Stand-in for a listener holder (owner not known); only imported (ValueAdapter).
package app.geometry;

public class ListenerHolder {
}
