// Stand-in for the Material Snackbar: a bar at the bottom of the anchor view group, shown until dismissed (the only
// duration used is -2, indefinite).
package snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarPopup {
    /** The bar; its child 0 is the SnackbarContentLayout. */
    public final ViewGroup view;
    public boolean hasAction;
    private final ViewGroup parent;

    private SnackbarPopup(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.view = new FrameLayout(parent.getContext());
        view.addView(new SnackbarContentLayout(parent.getContext(), text));
    }

    public static SnackbarPopup make(View anchor, CharSequence text, int duration) {
        return new SnackbarPopup((ViewGroup) anchor, text);
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
