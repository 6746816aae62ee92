/*
 * A full-page error screen in Compose. onCreateView sets content that runs ErrorContent.
 * ErrorContent logs a "ui_nc_full_page_err" message through the lazily created analytics recorder.
 * It then renders ScaffoldContent.Content with a callback that is remembered across
 * recompositions. The function is a restart group, so the runtime can call it again by itself,
 * passing the same changedFlags.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen;

import app.di.NotificationsViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.coroutines2.ComposableCache;
import errorpage.ErrorScreenCompanion;
import app.coroutines2.ErrorScreenLambda;
import app.coroutines2.LogHost;

import app.analytics2.AnalyticsManager;

import app.ui.DeferredAction;

import scaffold.ScaffoldContent;

import is.ResultUtils;
import is.Lazy;
import is.LazyThreadSafetyMode;

import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import runtime.Composer;

import analytics.EventRecorder;
import analytics.MetricParameter;

import functions.VoidAction;

import hosts.BillsScreenHost;

import compose.ComposableLambda;

public final class NotificationsTabResolverErrorScreen extends NotificationsViewModel {
    public static final ErrorScreenCompanion Companion = new ErrorScreenCompanion();
    public final Object analytics$delegate;

    public NotificationsTabResolverErrorScreen() {
        super(0);
        // The recorder is created on first read, under a lock, from LogHost.
        this.analytics$delegate = ResultUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LogHost(0, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        ComposeView composeView = new ComposeView(requireContext(), null, 6);
        composeView.setContent(new ComposableLambda(new ErrorScreenLambda(this), true, 1850927540));
        return composeView;
    }

    public final void ErrorContent(Composer composer, int changedFlags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-310777508);

        // dirty sets 4 if this fragment instance changed and 2 if it did not, then ORs in the
        // caller's flags. For example, an unchanged instance with flags 0 gives 2, so (dirty & 3)
        // != 2 is false and the body may be skipped. A changed instance gives 4, and 4 & 3 = 0 is
        // not 2, so the body runs.
        int dirty = (impl.changedInstance(this) ? 4 : 2) | changedFlags;

        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The message is logged inside the executed branch, so it is recorded on every
            // composition that runs this body, not once per screen.
            EventRecorder eventRecorder = (EventRecorder) ((Lazy) this.analytics$delegate).getValue();
            MetricParameter metricParameter = new MetricParameter("ui_nc_full_page_err", 0, 6, null);

            ((AnalyticsManager) eventRecorder).recordMessage(metricParameter);

            BillsScreenHost host = ScaffoldContent.rememberHost(impl);
            boolean changed = impl.changedInstance(this);
            Object rememberedValue = impl.rememberedValue();
            // A new DeferredAction is built only when this fragment changed or nothing has been
            // remembered yet. Otherwise the same callback object is reused, so Content does not
            // see a new lambda on every recomposition.
            if (changed || rememberedValue == ComposerEmpty2.Empty) {
                rememberedValue = new DeferredAction(11, this);
                impl.updateRememberedValue(rememberedValue);

            }
            ScaffoldContent.Content(host, (VoidAction) rememberedValue, null, false, 0.0f, null, null, null, false, ComposableCache.composableLambda, impl, 805306368, 508);

        } else {
            // When inputs are unchanged, the previous output is kept and the analytics call is not
            // repeated.
            impl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = impl.endRestartGroup();

        // A null scope means the runtime registered no way to restart this group.
        if (scope != null) {
            // Lets the runtime recompose just this function by calling it again through
            // ErrorScreenLambda with the original changedFlags.
            scope.block = new ErrorScreenLambda(this, changedFlags);
        }
    }
}
