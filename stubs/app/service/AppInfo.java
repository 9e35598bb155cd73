// Stand-in for the measurement SDK's app metadata parcel sent with service calls (only passed on here).
package app.service;

public class AppInfo {
}
