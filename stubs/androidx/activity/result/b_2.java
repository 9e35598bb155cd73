// Stand-in for AndroidX ActivityResultCallback: f(result) is onActivityResult(result).
package androidx.activity.result;

public interface b_2 {
    void f(Object result);
}
