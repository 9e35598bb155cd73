// Stand-in for the ads player's media source event listener (load errors only).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface sF {
    void o(int windowIndex, oF periodId, gF loadInfo, lF loadData, IOException error, boolean wasCanceled);
}
