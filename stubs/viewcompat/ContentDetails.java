// Stand-in for AndroidX ContentInfoCompat's inner details.
package viewcompat;

import android.content.ClipData;

public interface ContentDetails {
    /** 0 app, 1 clipboard, 2 input method, 3 drag and drop, 4 autofill, 5 process text. */
    int getSource();

    ClipData getClip();

    /** Flag 1: convert to plain text. */
    int getFlags();
}
