// Stand-in for the measurement SDK logger: one channel per level.
package app.service;

public class Logger {
    public final LogChannel errorLog = new LogChannel();
    public final LogChannel verboseLog = new LogChannel();
    public final LogChannel severeLog = new LogChannel();
}
