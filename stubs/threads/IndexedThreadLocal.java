// Stand-in for Kotlin's merged ThreadLocal subclasses; mode 1 holds one java.util.Random per thread.
package threads;

import java.util.Random;

public class IndexedThreadLocal extends ThreadLocal<Object> {
    public final int mode;

    public IndexedThreadLocal(int mode) {
        this.mode = mode;
    }

    @Override
    protected Object initialValue() {
        return mode == 1 ? new Random() : null;
    }
}
