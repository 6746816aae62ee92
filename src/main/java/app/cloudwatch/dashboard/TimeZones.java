/*
 * Holds the two zones loadDashboard uses to read a local date-time: fixed UTC and the device
 * default.
 */
package app.cloudwatch.dashboard;

import java.time.ZoneId;

public abstract class TimeZones {
    public static final ZoneId UTC;
    public static final ZoneId DEVICE_ZONE;

    static {
        ZoneId zoneIdOf = ZoneId.of("UTC");
        zoneIdOf.getClass();
        UTC = zoneIdOf;
        // The device zone is read once when the class loads, so a later change to the system zone
        // is not picked up.
        ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
        zoneIdSystemDefault.getClass();
        DEVICE_ZONE = zoneIdSystemDefault;
    }
}
