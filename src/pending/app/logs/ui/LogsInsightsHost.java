/*
 * Zero-argument actions tied to a fragment, chosen by classId: case 0 returns the hosting activity
 * through requireActivity, and any other id returns the fragment's argument bundle.
 */
package app.logs.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment;

import app.checks.ArgumentChecker;
import app.functions.VoidAction;

public final class LogsInsightsHost implements VoidAction {
    public final int classId;
    public final LogsInsightsFragment fragment;

    public LogsInsightsHost(LogsInsightsFragment logsInsightsFragment, int i) {
        this.classId = i;
        this.fragment = logsInsightsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity();
            default: {
                Fragment fragment = this.fragment;
                Bundle bundle = fragment.mArguments;
                // A null bundle is reported through ArgumentChecker.fail with a message naming the
                // fragment; if that call returns, null is returned.
                if (bundle == null) {
                    ArgumentChecker.fail(fragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
            }
        }
    }
}
