// Stand-in for the Play services measurement dynamite service: owns the runtime once initialised.
package com.google.android.gms.measurement.internal;

import app.service.ServiceRuntime;

public class AppMeasurementDynamiteService {
    /** Null before the service is initialised. */
    public ServiceRuntime runtime;
}
