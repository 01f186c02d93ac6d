// Stand-in for RecyclerView's LayoutManager; only imported (ValueAdapter).
package app.recycler;

public class RecyclerLayoutManager {
}
