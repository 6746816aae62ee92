/*
 * Pairs a CloudWatch metric alarm with a mutable subscription flag. Equality and hashing cover
 * both fields, so flipping isSubscribed on an instance held in a hash-based collection changes its
 * hash.
 */
package app.notifications2;

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

public final class ConfigurationUpdateModel {
    public final CWMetricAlarm cwAlarm;
    public boolean isSubscribed;

    public ConfigurationUpdateModel(CWMetricAlarm cwAlarm, boolean isSubscribed) {
        this.cwAlarm = cwAlarm;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConfigurationUpdateModel) {
                ConfigurationUpdateModel other = (ConfigurationUpdateModel) o;
                if (cwAlarm.equals(other.cwAlarm) && isSubscribed == other.isSubscribed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the alarm hash plus the flag hash. An alarm hash of 10 with the
        // flag true gives 310 + 1231 = 1541.
        int result = cwAlarm.hashCode() * 31;
        return Boolean.hashCode(isSubscribed) + result;
    }

    @Override
    public final String toString() {
        boolean subscribed = isSubscribed;
        return "ConfigurationUpdateModel(cwAlarm=" + cwAlarm + ", isSubscribed=" + subscribed + ")";
    }
}
