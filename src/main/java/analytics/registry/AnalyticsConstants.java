package analytics.registry;

import collections.NameSet;

public final class AnalyticsConstants {
    /** Internal event names the analytics connector never forwards to its listener. */
    public static final NameSet excludedEvents =
            new NameSet("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "_ug", "_iapx");
}
