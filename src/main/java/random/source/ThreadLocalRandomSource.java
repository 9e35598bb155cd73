/*
 * Draws from a Random kept in an IndexedThreadLocal, fetched again on every call.
 */
package random.source;

import runtime.Checks;
import threads.IndexedThreadLocal;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBasedSource {
    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(1);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        // Fails through checkNotNull if the holder yields null, before the cast to Random.
        Checks.checkNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
