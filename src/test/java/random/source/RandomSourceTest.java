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
        assertSame(mine, threadRandom());
        mine.setSeed(42);
        assertEquals(new Random(42).nextInt(), RandomSource.DEFAULT.nextInt());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = threadRandom());
        thread.start();
        thread.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
    }
}
