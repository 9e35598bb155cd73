// Stand-in for the ads SDK's report step: logs the built report with its event code through the set-up logger.
package reporting;

import com.google.android.gms.internal.ads.U2_2;
import com.google.android.gms.internal.ads.yA;

import tasks.Continuation;
import tasks.PendingTask;

public class ReportContinuation implements Continuation {
    public final yA report;
    public final int eventCode;

    public ReportContinuation(yA report, int eventCode) {
        this.report = report;
        this.eventCode = eventCode;
    }

    @Override
    public Object then(PendingTask setup) {
        ((EventLogger) setup.result).log(eventCode, (U2_2) report.o);
        return Boolean.TRUE;
    }
}
