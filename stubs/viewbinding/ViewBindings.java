// Stand-in for the AndroidX view-binding helper.
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /** The first view with this id among the children of rootView and their descendants, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
