// Stand-in for RecyclerView's LayoutParams; only imported (ValueAdapter).
package app.recycler;

public class RecyclerLayoutParams {
}
