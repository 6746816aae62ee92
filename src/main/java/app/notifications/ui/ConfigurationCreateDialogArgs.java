/*
 * Holds the four string arguments passed to a dialog through navigation (service, region, event
 * type and starting fragment), rebuilds them from a Bundle, and compares them by value. fromBundle
 * checks the keys in a fixed order: service, region, eventType, then startingFragment. The first
 * key that is absent, or that maps to null, goes to ArgumentChecker.fail with a message naming it.
 * equals, hashCode and toString all read every one of the four fields.
 */
package app.notifications.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.closures.HashUtils;

import checks.ArgumentChecker;

public final class ConfigurationCreateDialogArgs implements NavArgs {
    public static final ConfigurationCreateDialogArgsCompanion Companion = new ConfigurationCreateDialogArgsCompanion();
    public final String service;
    public final String region;
    public final String eventType;
    public final String startingFragment;

    /**
     * Stores the values without checks. equals and hashCode dereference every field, so callers
     * must pass non-null strings; fromBundle only constructs an instance once all four strings
     * have passed the checks.
     */
    public ConfigurationCreateDialogArgs(String service, String region, String eventType, String startingFragment) {
        this.service = service;
        this.region = region;
        this.eventType = eventType;
        this.startingFragment = startingFragment;
    }

    public static final ConfigurationCreateDialogArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so that the bundle unparcels its contents with
        // this class's loader.
        bundle.setClassLoader(ConfigurationCreateDialogArgs.class.getClassLoader());
        // Later keys are only looked at once earlier ones pass. For example, a bundle with a
        // service but no region key fails with the region-missing message, and eventType and
        // startingFragment are never read.
        if (bundle.containsKey("service")) {
            String string = bundle.getString("service");
            if (string != null) {
                if (bundle.containsKey("region")) {
                    String string2 = bundle.getString("region");
                    if (string2 != null) {
                        if (bundle.containsKey("eventType")) {
                            String string3 = bundle.getString("eventType");
                            if (string3 != null) {
                                if (bundle.containsKey("startingFragment")) {
                                    String string4 = bundle.getString("startingFragment");
                                    if (string4 != null) {
                                        return new ConfigurationCreateDialogArgs(string, string2, string3, string4);
                                    }
                                    // Each failure branch hands ArgumentChecker.fail a message
                                    // that names the key and says whether it was absent or null,
                                    // then returns null.
                                    ArgumentChecker.fail("Argument \"startingFragment\" is marked as non-null but was passed a null value.");
                                    return null;
                                }
                                ArgumentChecker.fail("Required argument \"startingFragment\" is missing and does not have an android:defaultValue");
                                return null;
                            }
                            ArgumentChecker.fail("Argument \"eventType\" is marked as non-null but was passed a null value.");
                            return null;
                        }
                        ArgumentChecker.fail("Required argument \"eventType\" is missing and does not have an android:defaultValue");
                        return null;
                    }
                    ArgumentChecker.fail("Argument \"region\" is marked as non-null but was passed a null value.");
                    return null;
                }
                ArgumentChecker.fail("Required argument \"region\" is missing and does not have an android:defaultValue");
                return null;
            }
            ArgumentChecker.fail("Argument \"service\" is marked as non-null but was passed a null value.");
            return null;
        }
        ArgumentChecker.fail("Required argument \"service\" is missing and does not have an android:defaultValue");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be this type,
        // with all four fields equal under String.equals.
        if (this != obj) {
            if (obj instanceof ConfigurationCreateDialogArgs) {
                ConfigurationCreateDialogArgs configurationCreateDialogArgs = (ConfigurationCreateDialogArgs) obj;
                if (this.service.equals(configurationCreateDialogArgs.service) && this.region.equals(configurationCreateDialogArgs.region) && this.eventType.equals(configurationCreateDialogArgs.eventType) && this.startingFragment.equals(configurationCreateDialogArgs.startingFragment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The service hash times 31 is folded with region and then eventType through
        // HashUtils.combine with factor 31, and the startingFragment hash is added last.
        return this.startingFragment.hashCode() + HashUtils.combine(HashUtils.combine(this.service.hashCode() * 31, this.region, 31), this.eventType, 31);
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order, in the form name=value.
        return "ConfigurationCreateDialogArgs(service=" + this.service + ", region=" + this.region + ", eventType=" + this.eventType
                + ", startingFragment=" + this.startingFragment + ")";
    }
}
