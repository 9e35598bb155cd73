// Stand-in for AndroidX ContentInfoCompat.
package viewcompat;

public class ContentPayload {
    public final ContentDetails details;

    public ContentPayload(ContentDetails details) {
        this.details = details;
    }
}
