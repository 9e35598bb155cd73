// Stand-in for AndroidX SwipeRefreshLayout, built on the platform FrameLayout: a downward pull while the list is at
// its top calls the refresh listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import refresh.RefreshCallback;

public class SwipeRefreshLayout extends FrameLayout {
    private RefreshCallback listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Fires the refresh mid-drag once the pull passes a quarter of the view height. AndroidX
     * instead waits for release past its drag distance.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null
                && event.getY() - downY > getHeight() / 4f && !getChildAt(0).canScrollVertically(-1)) {
            refreshing = true;
            listener.onRefresh();
            return true;
        }
        return false;
    }
}
