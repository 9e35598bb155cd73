/*
 * Base for int sources, with a serializable default and one source created by the current
 * platform.
 */
package random.source;

import platform.Platform;

public abstract class RandomSource {
    public static final DelegatingRandomSource DEFAULT = new DelegatingRandomSource();
    public static final RandomSource SOURCE = Platform.current.createRandom();

    public abstract int nextInt();
}
