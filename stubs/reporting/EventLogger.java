// Stand-in for the ads SDK's event logger (the logging client the reporter sets up): keeps each report.
package reporting;

import android.util.Pair;

import com.google.android.gms.internal.ads.U2_2;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    /** Each logged (event code, report), in order. */
    public final List<Pair<Integer, U2_2>> reports = new ArrayList<>();

    public synchronized void log(int eventCode, U2_2 report) {
        reports.add(Pair.create(eventCode, report));
    }
}
