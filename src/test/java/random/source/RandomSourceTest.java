/*
 * Checks that RandomSource.DEFAULT draws from the calling thread's Random held by
 * ThreadLocalRandomSource. Seeding that Random with 42 makes DEFAULT's next int match new
 * Random(42), and another thread gets a different instance.
 */
package random.source;

import static org.junit.Assert.*;

import java.util.Random;
import org.junit.Test;

public class RandomSourceTest {
    private static Random threadRandom() {
        return ((ThreadLocalRandomSource) RandomSource.SOURCE).getRandom();
    }

    @Test
    public void defaultDrawsFromThisThreadsRandom() throws Exception {
        Random mine = threadRandom();
        mine.setSeed(42);
        assertEquals(new Random(42).nextInt(), RandomSource.DEFAULT.nextInt());
        Random[] other = new Random[1];
        Thread t = new Thread(() -> other[0] = threadRandom());
        t.start();
        t.join();
        assertTrue(other[0] != null && other[0] != mine);
    }
}
