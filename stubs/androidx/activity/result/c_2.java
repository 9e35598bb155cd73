// Stand-in for AndroidX ActivityResultLauncher under its shrunk name: G(input) is launch(input).
package androidx.activity.result;

public abstract class c_2 {
    public abstract void G(Object input);
}
