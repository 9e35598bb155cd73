// Stand-in for AndroidX ContentInfoCompat: a clip with its source and flags.
package viewcompat;

import android.content.ClipData;

public class ContentPayload {
    public final ContentDetails details;

    public ContentPayload(ClipData clip, int source, int flags) {
        details = new ContentDetails() {
            public int getSource() { return source; }
            public ClipData getClip() { return clip; }
            public int getFlags() { return flags; }
        };
    }
}
