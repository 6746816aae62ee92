/*
 * Supplies values for a CloudWatchMetricAlarmFragment, picked by the kind fixed at construction.
 * Kind 0 returns fragment.V(); kinds 1 to 3 resolve NahualJson, StringPair and EventRecorder by
 * type from the fragment's KoinAccess scope; kind 4 returns the arguments bundle.
 */
package app.cloudwatch2;

import android.os.Bundle;

import analytics.EventRecorder;
import app.text2.StringPair;
import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment;

import errors.ArgumentChecker;

import json.NahualJson;

import di.KoinAccess;

import functions.VoidAction;

public final class MetricAlarmFragmentProvider implements VoidAction {
    public final int kind;
    public MetricAlarmFragmentProvider(CloudWatchMetricAlarmFragment fcn, int kind) {
        this.kind = kind;
        this.fragment = fcn;
    }
    public final CloudWatchMetricAlarmFragment fragment;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.fragment.V();
            case 1:
                return MiscUtils.resolveWithType(NahualJson.class, KoinAccess.getScope(this.fragment), null, null);
            case 2:
                return MiscUtils.resolveWithType(StringPair.class, KoinAccess.getScope(this.fragment), null, null);
            case 3:
                return MiscUtils.resolveWithType(EventRecorder.class, KoinAccess.getScope(this.fragment), null, null);
            // Here the arguments bundle needs kind 4 exactly, and any kind outside 0 to 4, for
            // example 5, returns the fragment itself.
            case 4:
                Bundle bundle = this.fragment.getArguments();
                if (bundle == null) {
                    ArgumentChecker.failFor(this.fragment, " has null arguments", "Fragment ");
                    // When failFor returns, the null bundle is returned as is.
                    bundle = null;
                }
                return bundle;
            default:
                return this.fragment;
        }
    }

}
