// Stand-in for RecyclerView's ViewBoundsCheck.Callback, an interface of ValueAdapter; ValueAdapter has no methods, so it declares none.
package app.recycler;

public interface ChildBoundsCallback {
}
