// Stand-in for AndroidX ActivityResultLauncher.
package androidx.activity.result;

public abstract class ActivityResultLauncher extends c_2 {
    public void launch(Object input) {
        G(input);
    }
}
