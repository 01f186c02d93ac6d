// Stand-in for appcompat's MenuBuilder; only imported (ValueAdapter).
package app.menu;

public class MenuModel {
}
