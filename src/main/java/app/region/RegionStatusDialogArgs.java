/*
 * Holds a region status dialog's two navigation arguments, a Region and its status string, and
 * rebuilds them from a Bundle. fromBundle checks the region first, then the status. It yields an
 * instance only when both keys are present and non-null. equals and hashCode compare both fields.
 */
package app.region;

import android.os.Bundle;
import android.os.Parcelable;

import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import app.logging.LogFacade;
import checks.ArgumentChecker;

public final class RegionStatusDialogArgs implements NavArgs {

    public static final RegionStatusDialogArgsFactory Companion;

    public final Region region;
    public final String regionStatus;

    static {
        Companion = new RegionStatusDialogArgsFactory();
    }

    /**
     * equals and hashCode dereference both fields, so neither may be null.
     */
    public RegionStatusDialogArgs(Region region, String regionStatus) {
        this.region = region;
        this.regionStatus = regionStatus;
    }

    public static final RegionStatusDialogArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        // Sets the class loader before any read, so a Region stored as a Parcelable can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(RegionStatusDialogArgs.class.getClassLoader());
        if (bundle.containsKey("region")) {
            // Depends only on the Region class, so the result is the same on every call. A failure
            // is logged, and control reaches the final return null when the logger returns.
            if (!Parcelable.class.isAssignableFrom(Region.class) && !Serializable.class.isAssignableFrom(Region.class)) {
                LogFacade.error(Region.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                Region region = (Region) bundle.get("region");
                if (region != null) {
                    if (bundle.containsKey("regionStatus")) {
                        String regionStatus = bundle.getString("regionStatus");
                        if (regionStatus != null) {
                            return new RegionStatusDialogArgs(region, regionStatus);
                        }
                        // Each missing or null value goes to reportInvalidArgument; if that
                        // returns, the method falls through to return null.
                        ArgumentChecker.reportInvalidArgument("Argument \"regionStatus\" is marked as non-null but was passed a null value.");
                    } else {
                        ArgumentChecker.reportInvalidArgument("Required argument \"regionStatus\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    ArgumentChecker.reportInvalidArgument("Argument \"region\" is marked as non-null but was passed a null value.");
                }
            }
        } else {
            ArgumentChecker.reportInvalidArgument("Required argument \"region\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionStatusDialogArgs)) {
            return false;
        }
        RegionStatusDialogArgs otherArgs = (RegionStatusDialogArgs) other;
        if (!this.region.equals(otherArgs.region)) {
            return false;
        }
        return this.regionStatus.equals(otherArgs.regionStatus);
    }

    @Override
    public final int hashCode() {
        // Region weighs in by 31; for example, region hash 2 and status hash 5 give 2 * 31 + 5 =
        // 67.
        return this.regionStatus.hashCode() + (this.region.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConfigurationCreateRegionStatusDialogArgs(region=" + this.region + ", regionStatus=" + this.regionStatus + ")";
    }
}
