/*
 * Navigation action toward the configuration details screen that carries only a configuration arn.
 * toBundle writes the arn plus a null configModel entry. equals, hashCode and toString all depend
 * on the arn alone.
 */
package app.cloudwatch.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;

import java.io.Serializable;

import app.util2.MiscUtils;

import navigation.ActionDirections2;

public final class ConfigurationDetailsNavAction implements ActionDirections2 {
    public final String configArn;
    public final int actionId;

    public ConfigurationDetailsNavAction(String configArn) {
        this.configArn = configArn;
        this.actionId = R.id.action_serviceScreenResolver_to_configurationDetailsFragment;
    }

    @Override
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // configModel is always stored as null. Reflection on each call decides whether the null
        // goes in as a parcelable or as a serializable, depending on which interface
        // NotificationConfiguration implements. If it implements neither, no configModel key is
        // written at all.
        if (Parcelable.class.isAssignableFrom(NotificationConfiguration.class)) {
            result.putParcelable("configModel", null);
        } else if (Serializable.class.isAssignableFrom(NotificationConfiguration.class)) {
            result.putSerializable("configModel", null);
        }
        result.putString("configArn", this.configArn);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise only another ConfigurationDetailsNavAction
        // whose arn is equal matches.
        if (this != other) {
            if (other instanceof ConfigurationDetailsNavAction) {
                ConfigurationDetailsNavAction action = (ConfigurationDetailsNavAction) other;
                if (this.configArn.equals(action.configArn)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For an arn whose hash is h the result is h * 31, wrapping on int overflow as usual.
        return this.configArn.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return MiscUtils.concatThree("ActionServiceScreenResolverToConfigurationDetailsFragment(configArn=", this.configArn, ", configModel=null)");
    }
}
