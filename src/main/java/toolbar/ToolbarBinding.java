package toolbar;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding of the toolbar layout, whose root is the toolbar. */
public final class ToolbarBinding {
    public final MaterialToolbar toolbar;

    private ToolbarBinding(MaterialToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((MaterialToolbar) view);
    }
}
