package app.notifications.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.notify.Throttler;
import app.bindings.DialogBinding;
import app.jobs.SwitchedSuspendLambda;
import app.coroutines2.LogHost;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.fc_2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class NotificationConfigurationSheet extends com.google.android.material.bottomsheet.i_2 implements CoroutineScope {
    public static final NotificationsPlaceholder Companion = new NotificationsPlaceholder();
    public DialogBinding binding;
    public final lr.a_2 coroutineScope;
    /**
     * Built with SYNCHRONIZED mode, so the LogHost initializer is invoked at most once even if
     * several threads read the value first.
     */
    public final Object lazyValue;

    public NotificationConfigurationSheet() {
        this.coroutineScope = qt.a0_2.e();
        LogHost logHost = new LogHost(1, this);
        this.lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, logHost);
    }

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        androidx.fragment.app.h0_2 activity = n();
        // n() can return null, in which case fc_2.c is skipped.
        if (activity != null) {
            fc_2.c(activity);
        }
    }

    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each call replaces the held binding with a fresh inflation; the returned view is its
        // root cast to CoordinatorLayout.
        this.binding = DialogBinding.inflateInformation(layoutInflater);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) getBinding().root;
        return coordinatorLayout;
    }

    @Override
    public final void H() {
        // flag on the base fragment, set here instead of calling super
        this.x0 = true;
        // Cancels the jobs of this scope's context before touching the dialog, which is cancelled
        // only when d1_3 is set.
        JobKt.cancel(getCoroutineContext(), null);
        Dialog dialog = this.d1_3;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public final void I() {
        // Cleared before super.I, so later getBinding calls fall back to inflating.
        this.binding = null;
        super.I();
    }

    @Override
    public final void S(View view, Bundle bundle) {
        // d1_3 is cast here without the null check used in H, so S expects the dialog to exist;
        // after I(3) the first view is hidden with visibility 8 (View.GONE) and the fourth and
        // fifth views get ButtonClickListener with ids 0 and 1.
        BottomSheetBehavior behavior = ((com.google.android.material.bottomsheet.h_2) this.d1_3).g();
        behavior.I(3);
        ((ImageView) getBinding().firstView).setVisibility(8);
        ((TextView) getBinding().secondView).setText(t(R.string.notification_configuration_information_pt1));
        ((TextView) getBinding().fourthView).setOnClickListener(new ButtonClickListener(this, 0));
        ((TextView) getBinding().thirdView).setText(t(R.string.notification_configuration_information_pt2));
        ((TextView) getBinding().fifthView).setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.b;
    }

    /**
     * The fallback binding is not stored, so repeated calls while the field is null each inflate a
     * separate copy.
     */
    public final DialogBinding getBinding() {
        DialogBinding dialogBinding = this.binding;
        // falls back to a fresh inflation while no view binding is held
        return dialogBinding == null ? DialogBinding.inflateInformation(LayoutInflater.from(W())) : dialogBinding;
    }

    public final void showHtmlDialog(String html) {
        androidx.fragment.app.a1_2 fragmentManager = o();
        androidx.fragment.app.a_2 transaction = a1.a_2.j(fragmentManager, fragmentManager);
        // Looks up a fragment tagged HTML_DIALOG through o(); when one is found it is passed to
        // transaction.j before c(null), and when none is, only c(null) runs.
        androidx.fragment.app.c0 existingDialog = o().E("HTML_DIALOG");
        if (existingDialog != null) {
            transaction.j(existingDialog);
        }
        transaction.c(null);
        // The transaction and html go to SwitchedSuspendLambda with id 2, launched with this sheet
        // as the scope and Throttler.dispatcher as the context.
        qt.a0_2.B(this, Throttler.dispatcher, null, new SwitchedSuspendLambda(this, transaction, html, null, 2), 2);
    }
}
