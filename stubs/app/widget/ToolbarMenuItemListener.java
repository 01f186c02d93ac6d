// Stand-in for appcompat's Toolbar.OnMenuItemClickListener; only imported (ValueAdapter).
package app.widget;

public class ToolbarMenuItemListener {
}
