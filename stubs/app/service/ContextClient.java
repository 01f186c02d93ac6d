// Stand-in for a Play services client bound to a context; only imported (ValueAdapter).
package app.service;

public class ContextClient {
}
