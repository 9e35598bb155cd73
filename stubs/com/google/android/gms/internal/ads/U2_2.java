// Stand-in for the ads SDK's event-report protobuf message.
package com.google.android.gms.internal.ads;

public class U2_2 {
    public String packageName;
    public long timestamp;
    public int state;
    public String stackTrace;
    public String errorClass;
    public String detail;
    public String label;

    public static yA v() {
        return new yA();
    }

    public static void B(U2_2 m, String v) { m.packageName = v; }

    public static void w(U2_2 m, long v) { m.timestamp = v; }

    public static void C(U2_2 m, int v) { m.state = v; }

    public static void x(U2_2 m, String v) { m.stackTrace = v; }

    public static void y(U2_2 m, String v) { m.errorClass = v; }

    public static void z(U2_2 m, String v) { m.detail = v; }

    public static void A(U2_2 m, String v) { m.label = v; }
}
