// Stand-in for the UMP SDK component: one per process, with one ConsentInformation and a background executor.
package consent;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentSdk {
    private static ConsentSdk instance;

    public final ConsentProvider consentInformationProvider;
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    private ConsentSdk() {
        ConsentInformation information = new ConsentInformation(this);
        consentInformationProvider = () -> information;
    }

    public static synchronized ConsentSdk get(Context context) {
        if (instance == null) {
            instance = new ConsentSdk();
        }
        return instance;
    }
}
