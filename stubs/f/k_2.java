// Stand-in for AndroidX AppCompatDelegate: l(mode) is setDefaultNightMode(mode).
package f;

public final class k_2 {
    /** -1 follow system, 1 light, 2 dark. */
    public static int nightMode = -1;

    public static void l(int mode) {
        nightMode = mode;
    }
}
