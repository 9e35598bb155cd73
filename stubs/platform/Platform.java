// Stand-in for Kotlin's PlatformImplementations: the platform's default random source.
package platform;

import random.source.RandomSource;
import random.source.ThreadLocalRandomSource;

public class Platform {
    public static final Platform current = new Platform();

    public RandomSource createRandom() {
        return new ThreadLocalRandomSource();
    }
}
