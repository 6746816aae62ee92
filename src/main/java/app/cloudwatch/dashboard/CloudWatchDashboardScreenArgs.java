/*
 * Holds the navigation arguments for the dashboard screen and rebuilds them from an Android
 * Bundle. fromBundle reads three optional boolean flags, each defaulting to true when its key is
 * absent, and a required dashboardName string. equals, hashCode and toString cover all four
 * fields, so two argument sets with the same values compare equal.
 */
package app.cloudwatch.dashboard;

import android.os.Bundle;

import checks.ArgumentChecker;
import app.closures.HashUtils;

import androidx.navigation.NavArgs;

public final class CloudWatchDashboardScreenArgs implements NavArgs {
    public static final CloudWatchDashboardScreenArgsCompanion Companion = new CloudWatchDashboardScreenArgsCompanion();
    public final String dashboardName;
    public final boolean hideNavBar;
    public final boolean hideAppBar;
    public final boolean disableDrawer;

    public CloudWatchDashboardScreenArgs(String dashboardName, boolean hideNavBar, boolean hideAppBar, boolean disableDrawer) {
        this.dashboardName = dashboardName;
        this.hideNavBar = hideNavBar;
        this.hideAppBar = hideAppBar;
        this.disableDrawer = disableDrawer;
    }

    /**
     * Key names are case-sensitive and mixed: the flags use capitalised keys while the name uses
     * dashboardName. For an empty bundle all three flags become true and the missing name goes to
     * ArgumentChecker.fail; null is returned only if that call returns normally.
     */
    public static final CloudWatchDashboardScreenArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        bundle.getClass();
        // The class loader is set before any read so that values stored in the bundle are
        // unmarshalled with this app's classes.
        bundle.setClassLoader(CloudWatchDashboardScreenArgs.class.getClassLoader());
        boolean containsKey = bundle.containsKey("HideNavBar");
        boolean disableDrawer = true;
        boolean hideNavBar = containsKey ? bundle.getBoolean("HideNavBar") : true;
        boolean hideAppBar = bundle.containsKey("HideAppBar") ? bundle.getBoolean("HideAppBar") : true;
        if (bundle.containsKey("DisableDrawer")) {
            disableDrawer = bundle.getBoolean("DisableDrawer");
        }
        if (bundle.containsKey("dashboardName")) {
            String string = bundle.getString("dashboardName");
            // A key that is present but holds null is an error, not a reason to fall back to a
            // default.
            if (string != null) {
                return new CloudWatchDashboardScreenArgs(string, hideNavBar, hideAppBar, disableDrawer);
            }
            ArgumentChecker.fail("Argument \"dashboardName\" is marked as non-null but was passed a null value.");
        } else {
            ArgumentChecker.fail("Required argument \"dashboardName\" is missing and does not have an android:defaultValue");
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudWatchDashboardScreenArgs)) {
            return false;
        }
        CloudWatchDashboardScreenArgs cloudWatchDashboardScreenArgs = (CloudWatchDashboardScreenArgs) obj;
        return this.dashboardName.equals(cloudWatchDashboardScreenArgs.dashboardName) && this.hideNavBar == cloudWatchDashboardScreenArgs.hideNavBar && this.hideAppBar == cloudWatchDashboardScreenArgs.hideAppBar && this.disableDrawer == cloudWatchDashboardScreenArgs.disableDrawer;
    }

    @Override
    public final int hashCode() {
        // Mixes dashboardName, hideNavBar and hideAppBar in that order, then adds disableDrawer's
        // hash. Both this and equals dereference dashboardName, so they require it to be non-null.
        return Boolean.hashCode(this.disableDrawer) + HashUtils.combine(HashUtils.combine(this.dashboardName.hashCode() * 31, 31, this.hideNavBar), 31, this.hideAppBar);
    }

    @Override
    public final String toString() {
        return "CloudWatchDashboardScreenArgs(dashboardName=" + this.dashboardName + ", HideNavBar=" + this.hideNavBar + ", HideAppBar=" + this.hideAppBar
                + ", DisableDrawer=" + this.disableDrawer + ")";
    }
}
