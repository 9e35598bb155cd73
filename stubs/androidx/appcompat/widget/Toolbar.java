// Stand-in for AndroidX AppCompat Toolbar, built on the platform Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import widgets.ExpandedItemHolder;

public class Toolbar extends android.widget.Toolbar {
    /** The presenter of the expanded action view, if any. */
    public ExpandedItemHolder expandedMenuPresenter;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
