/*
 * Navigation action that carries a dashboard name to the dashboard screen. It packs the name into
 * a Bundle along with flags that hide the nav bar and app bar and disable the drawer. Equality and
 * hashing depend only on the name.
 */
package app.cloudwatch.nav;

import android.os.Bundle;

import com.amazon.aws.console.mobile.R;

import app.closures.HashUtils;

import app.util2.MiscUtils;

import navigation.ActionDirections2;

public final class CloudwatchDashboardNavAction implements ActionDirections2 {
    public final String dashboardName;
    public final int actionId;

    public CloudwatchDashboardNavAction(String dashboardName) {
        this.dashboardName = dashboardName;
        // The action id is the same for every instance, whatever the dashboard name.
        this.actionId = R.id.action_serviceScreenResolver_to_cloudwatchDasboardScreen;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The three display flags are always true, so only dashboardName differs between bundles.
        bundle.putBoolean("HideNavBar", true);
        bundle.putBoolean("HideAppBar", true);
        bundle.putBoolean("DisableDrawer", true);
        bundle.putString("dashboardName", this.dashboardName);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CloudwatchDashboardNavAction) {
            CloudwatchDashboardNavAction action = (CloudwatchDashboardNavAction) other;
            if (this.dashboardName.equals(action.dashboardName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the name's hash by 31, folds it through HashUtils.combine twice, then adds
        // Boolean.hashCode(true); only the name varies, so actions equal by name hash alike.
        int hash = HashUtils.combine(HashUtils.combine(this.dashboardName.hashCode() * 31, 31, true), 31, true);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("ActionServiceScreenResolverToCloudwatchDasboardScreen(dashboardName=", this.dashboardName,
                ", HideNavBar=true, HideAppBar=true, DisableDrawer=true)");
    }
}
