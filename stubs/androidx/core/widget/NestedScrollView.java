// Stand-in for AndroidX NestedScrollView, built on the platform FrameLayout.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    /** How far the content can scroll: the child's height beyond the padded view height. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Scrolls by (dx, dy). */
    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        scrollBy(dx, dy);
    }
}
