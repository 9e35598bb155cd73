// Stand-in for AppCompat Toolbar's expanded action-view presenter.
package widgets;

import menus.ExpandableMenuItem;

public class ExpandedItemHolder {
    /** The expanded item, or null. */
    public ExpandableMenuItem currentItem;
}
