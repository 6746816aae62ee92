/*
 * Supplies values for a CloudWatchCompositeAlarmFragment, picked by the kind fixed at
 * construction. Kind 0 returns fragment.V(); kinds 1 to 3 resolve AlarmRepository, NahualJson and
 * StringPair by type from the fragment's KoinAccess scope; any other kind returns the arguments
 * bundle.
 */
package app.cloudwatch2;

import android.os.Bundle;

import app.cloudwatch.alarms.AlarmRepository;
import app.text2.StringPair;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment;

import errors.ArgumentChecker;

import json.NahualJson;

import di.KoinAccess;

import functions.VoidAction;

public final class CompositeAlarmFragmentProvider implements VoidAction {
    public final int kind;
    public CompositeAlarmFragmentProvider(CloudWatchCompositeAlarmFragment fcn, int kind) {
        this.kind = kind;
        this.fragment = fcn;
    }
    public final CloudWatchCompositeAlarmFragment fragment;
    @Override
    public final Object invoke() {
        // Nothing is cached in this class, so each invoke call repeats the lookup for its kind; a
        // kind such as 9 falls to the arguments case.
        switch (kind) {
            case 0:
                return this.fragment.V();
            case 1:
                return MiscUtils.resolveWithType(AlarmRepository.class, KoinAccess.getScope(this.fragment), null, null);
            case 2:
                return MiscUtils.resolveWithType(NahualJson.class, KoinAccess.getScope(this.fragment), null, null);
            case 3:
                return MiscUtils.resolveWithType(StringPair.class, KoinAccess.getScope(this.fragment), null, null);
            default:
                // For a null bundle, ArgumentChecker.failFor gets the fragment with "Fragment "
                // and " has null arguments"; if it returns, null is returned.
                Bundle bundle = this.fragment.getArguments();
                if (bundle == null) {
                    ArgumentChecker.failFor(this.fragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;

        }
    }

}
