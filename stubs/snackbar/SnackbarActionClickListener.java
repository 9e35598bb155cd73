// Stand-in for the Material snackbar's action click handler: it runs the action, then dismisses the snackbar.
package snackbar;

import android.view.View;

public final class SnackbarActionClickListener implements View.OnClickListener {
    private final SnackbarPopup snackbar;
    private final View.OnClickListener action;

    public SnackbarActionClickListener(SnackbarPopup snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        snackbar.dismiss();
    }
}
