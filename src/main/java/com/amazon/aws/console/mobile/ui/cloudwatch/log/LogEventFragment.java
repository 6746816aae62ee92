/*
 * Shows the log events of one stream inside a swipe-refresh screen. onCreate takes logGroupName
 * and logStreamName from the arguments, and onCreateView returns a ComposeView whose content comes
 * from logEventsContent(this). Each resume applies the CLOUDWATCH_LOG_EVENTS predefined states to
 * the view model and calls launchNotification with the tag "LogEventFragment".
 */
package com.amazon.aws.console.mobile.ui.cloudwatch.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.actions.LambdaDispatcher;
import app.bootstrap.ConsoleActionViewModel;
import app.bootstrap.ServicePageRouter;
import logs.LogEventsCompanion;
import app.logs.ui.LogEventsContentKt;
import androidx.lifecycle.ViewModelProvider;
import app.ui2.SwipeRefreshScreen;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PredefinedConsoleStates;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


public final class LogEventFragment extends SwipeRefreshScreen
{
    public static final LogEventsCompanion Companion;
    public final Lazy viewModel$delegate;
    public String logGroupName;
    public String logStreamName;
    public final LambdaDispatcher dispatcher;

    public LogEventFragment() {
        // NONE mode does no locking, so the view model must be read from one thread; here that is
        // onResume on the main thread. ViewModelProvider(this) scopes it to this fragment.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ViewModelProvider(this).get(ConsoleActionViewModel.class));
        this.dispatcher = new LambdaDispatcher(this);
    }


    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        // A name is assigned only when its argument is present and non-null; otherwise the field
        // keeps its previous value, null on first creation.
        if (arguments != null && arguments.getString("logGroupName") != null) {
            final Bundle arguments2 = this.getArguments();
            this.logGroupName = arguments2.getString("logGroupName");
        }

        final Bundle arguments3 = this.getArguments();
        if (arguments3 != null && arguments3.getString("logStreamName") != null) {
            final Bundle arguments4 = this.getArguments();
            this.logStreamName = arguments4.getString("logStreamName");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {

        // The passed inflater and container are not used. requireContext throws if the fragment is
        // detached.
        final ComposeView composeView = new ComposeView(this.requireContext());

        composeView.setContent(LogEventsContentKt.logEventsContent(this));


        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ConsoleActionViewModel) this.viewModel$delegate.getValue()).applyPredefinedStates(PredefinedConsoleStates.CLOUDWATCH_LOG_EVENTS);
        ServicePageRouter.INSTANCE.launchNotification(this.requireContext(), "LogEventFragment", Boolean.valueOf(false));
    }

    static {
        Companion = new LogEventsCompanion();
    }


}
