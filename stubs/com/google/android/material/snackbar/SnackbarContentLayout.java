// Stand-in for the Material snackbar content view, built on LinearLayout: a message text and an action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final Button actionView;

    public SnackbarContentLayout(Context context, CharSequence message) {
        super(context);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actionView = new Button(context);
        actionView.setVisibility(GONE);
        addView(actionView);
    }

    public Button getActionView() {
        return actionView;
    }
}
