/*
 * Request parameter identified by an immutable key, carrying a mutable payload and label.
 */
package app.cloudwatch.nav;

import android.os.Parcelable;

import app.util2.MiscUtils;

public final class ServiceScreenRequestParam {
    /**
     * payload and label are left out of equals, hashCode and toString, so setting them never
     * changes equality or the hash, which rest on key alone.
     */
    public Parcelable payload;
    public String label;
    public final String key;

    public ServiceScreenRequestParam(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServiceScreenRequestParam) {
                ServiceScreenRequestParam param = (ServiceScreenRequestParam) other;
                if (this.key.equals(param.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("ServiceScreenRequestParam(key=", this.key, ")");
    }
}
