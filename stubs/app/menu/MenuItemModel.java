// Stand-in for appcompat's MenuItemImpl; only imported (ValueAdapter).
package app.menu;

public class MenuItemModel {
}
