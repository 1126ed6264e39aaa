// Stand-in for a menu provider that may handle a menu item.
package views;

public interface MenuItemHandler {
    boolean handle();
}
