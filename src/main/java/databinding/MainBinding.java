package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** View binding of activity_main: the four menu buttons (the screen sets the root as its content itself). */
public final class MainBinding {
    public final RelativeLayout appsButton;
    public final ImageButton menuButton;
    public final RelativeLayout homeButton;
    public final RelativeLayout settingsButton;

    public MainBinding(LinearLayout root, RelativeLayout appsButton, ImageButton menuButton, RelativeLayout homeButton, RelativeLayout settingsButton) {
        this.appsButton = appsButton;
        this.menuButton = menuButton;
        this.homeButton = homeButton;
        this.settingsButton = settingsButton;
    }
}
