/*
 * Adapts a java.util.Random, obtained from the subclass on each call, to RandomSource.nextInt.
 */
package random.source;

import java.util.Random;

public abstract class RandomBasedSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }
}
