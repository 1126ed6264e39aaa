// Stand-in for a cascading popup's record of one shown menu.
package menu;

public class MenuInfo {
    public final MenuTree menu;

    public MenuInfo(MenuTree menu) {
        this.menu = menu;
    }
}
