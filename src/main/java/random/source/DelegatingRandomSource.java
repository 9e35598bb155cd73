/*
 * Serializable source whose nextInt forwards to the shared platform-created RandomSource.SOURCE.
 */
package random.source;

import java.io.Serializable;

public final class DelegatingRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextInt() {
        return RandomSource.SOURCE.nextInt();
    }
}
