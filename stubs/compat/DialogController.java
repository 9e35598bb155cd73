// Stand-in for AppCompat AlertController: its button handler dismisses the dialog on message 1.
package compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class DialogController {
    public final DialogInterface dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        }
        return true;
    });

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
