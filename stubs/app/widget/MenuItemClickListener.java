// Stand-in for appcompat's menu item click listener; only imported (ValueAdapter).
package app.widget;

public class MenuItemClickListener {
}
