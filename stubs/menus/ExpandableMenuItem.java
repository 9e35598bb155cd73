// Stand-in for AppCompat MenuItemImpl.
package menus;

public interface ExpandableMenuItem {
    boolean collapseActionView();
}
