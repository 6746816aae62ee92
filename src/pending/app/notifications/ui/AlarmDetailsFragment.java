/*
 * Shows one CloudWatch metric alarm in a fullscreen dialog fragment that hosts the alarm detail
 * screen as a child fragment. The caller assigns alarm before onCreate runs, and onCreate then
 * builds the child from that alarm and the resource name parsed from its ARN. onCreateView and
 * onDestroyView own the view binding. onStart stretches the dialog window, and onStop cancels the
 * dialog, so leaving the screen closes it instead of keeping it for a later return.
 */
package app.notifications.ui;

import app.cloudwatch2.AlarmFragmentFactory;
import alarms.CloudWatchAlarmDetailsFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import arn.Arn;
import app.parser.ArnParser;

import app.ui2.CoroutineFragment;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import common.FragmentUtils;

import databinding.AlarmDetailsBinding;

import app.closures.HashUtils;

import listeners.ClickListener;

public final class AlarmDetailsFragment extends CoroutineFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView so that no view outlives the view
     * lifecycle.
     */
    public AlarmDetailsBinding binding;
    /**
     * Must be assigned before onCreate. If it stays null, no child fragment is added and the
     * container remains empty.
     */
    public CWMetricAlarm alarm = null;
    public static final AlarmDetailsFragmentCompanion Companion = new AlarmDetailsFragmentCompanion();

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 keeps the normal dialog frame, and the fullscreen theme supplies the appearance.
        setStyle(0, R.style.FullscreenDialogTheme);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentUtils.hideKeyboard(activity);
        }
        CWMetricAlarm cWMetricAlarm = this.alarm;
        if (cWMetricAlarm != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The transaction goes through the child fragment manager so the detail screen lives
            // inside this dialog's own container.
            BackStackRecord beginTransaction = HashUtils.beginTransaction(childFragmentManager, childFragmentManager);
            int i = R.id.fragment_container;
            AlarmFragmentFactory alarmFragmentFactory = CloudWatchAlarmDetailsFragment.Companion;
            Arn.Companion.getClass();
            String alarmArn = cWMetricAlarm.getAlarmArn();
            // A null ARN becomes an empty string so the parser always receives a non-null value.
            if (alarmArn == null) {
                alarmArn = "";
            }
            String resourceName = ArnParser.parse(alarmArn).resourceName;
            alarmFragmentFactory.getClass();
            // Replace removes any fragment already in the container before the new alarm fragment
            // goes in, and the tag matches the back stack entry name.
            beginTransaction.replace(i, AlarmFragmentFactory.createAlarmFragment(cWMetricAlarm, resourceName, true), "c");
            // Recording the transaction on the child back stack lets a back press within the child
            // manager pop it.
            beginTransaction.addToBackStack("c");
            beginTransaction.commit();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AlarmDetailsBinding inflate = AlarmDetailsBinding.inflate(layoutInflater);
        this.binding = inflate;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate.rootView;
        return coordinatorLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // -1 is MATCH_PARENT for both width and height. This is done in onStart, after
        // super.onStart, when the dialog already has a window.
        window.setLayout(-1, -1);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // cancel rather than dismiss, so any cancel listener on the dialog also runs before it
            // closes.
            dialog.cancel();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        AlarmDetailsBinding alarmDetailsBinding = this.binding;
        if (alarmDetailsBinding == null) {
            // Falls back to a freshly inflated binding when none is stored, so the listener can be
            // set without a null check.
            alarmDetailsBinding = AlarmDetailsBinding.inflate(LayoutInflater.from(requireContext()));
        }
        ((ImageView) alarmDetailsBinding.closeButton).setOnClickListener(new ClickListener(1, this));
    }
}
