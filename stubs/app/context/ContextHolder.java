// Stand-in for a context holder (owner not known); only imported (ValueAdapter).
package app.context;

public class ContextHolder {
}
