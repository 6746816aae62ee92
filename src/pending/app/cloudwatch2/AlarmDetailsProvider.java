/*
 * Supplies values for a CloudWatchAlarmDetailsFragment, picked by the kind fixed at construction.
 * Kinds 0 and 1 both return fragment.V(), kinds 2 and 3 resolve NahualJson and StringPair by type
 * from the scope KoinAccess gives for the fragment, and any other kind returns the fragment's
 * arguments bundle.
 */
package app.cloudwatch2;

import android.os.Bundle;

import app.text2.StringPair;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchAlarmDetailsFragment;

import errors.ArgumentChecker;

import json.NahualJson;

import di.KoinAccess;

import functions.VoidAction;

public final class AlarmDetailsProvider implements VoidAction {
    public final int kind;
    public AlarmDetailsProvider(CloudWatchAlarmDetailsFragment fcn, int kind) {
        this.kind = kind;
        this.fragment = fcn;
    }
    public final CloudWatchAlarmDetailsFragment fragment;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.V();
            case 1:
                return fragment.V();
            case 2:
                return MiscUtils.resolveWithType(NahualJson.class, KoinAccess.getScope(fragment), null, null);
            case 3:
                return MiscUtils.resolveWithType(StringPair.class, KoinAccess.getScope(fragment), null, null);
            default:
                // For a null bundle, ArgumentChecker.failFor receives the fragment along with
                // "Fragment " and " has null arguments"; if that call returns, invoke returns
                // null.
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    ArgumentChecker.failFor(fragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
        }
    }
}
