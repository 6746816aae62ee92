/*
 * A coroutine body that takes a Boolean and is bound to a ConfigurationDetailsFragment. create
 * stores the Boolean in the new instance's visible field, and invoke runs that instance's
 * invokeSuspend once. Variant 0 shows or hides the progress indicator according to the flag.
 * Variant 1 does nothing on false; on true it shows a page built from ConfigurationHeaderBuilder
 * with the fragment's configuration, then clears the view model's reload request.
 */
package app.notifications.ui;

import android.view.LayoutInflater;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import app.ui.binding2.FragmentContainerBinding;

import databinding.StatisticViewBinding;

import dsl.PageBuilder;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityCoroutine extends SuspendLambda implements Function2 {
    // 0 toggles the progress indicator, anything else rebuilds the page when asked to.
    public final int variant;
    public final ConfigurationDetailsFragment fragment;
    /**
     * Set only in create; an instance made directly through the constructor keeps false.
     */
    public boolean visible;

    public ProgressVisibilityCoroutine(ConfigurationDetailsFragment configurationDetailsFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.fragment = configurationDetailsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ProgressVisibilityCoroutine progressVisibilityCoroutine = new ProgressVisibilityCoroutine(this.fragment, continuation, 0);
                // A non-Boolean argument throws ClassCastException here, before any work is done.
                progressVisibilityCoroutine.visible = ((Boolean) obj).booleanValue();
                return progressVisibilityCoroutine;
            default:
                ProgressVisibilityCoroutine progressVisibilityCoroutine2 = new ProgressVisibilityCoroutine(this.fragment, continuation, 1);
                progressVisibilityCoroutine2.visible = ((Boolean) obj).booleanValue();
                return progressVisibilityCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Continuation continuation = (Continuation) obj2;
                // Both branches of invoke do the same thing; the variant carried into the new
                // instance decides what invokeSuspend does.
                ProgressVisibilityCoroutine progressVisibilityCoroutine = (ProgressVisibilityCoroutine) create(Boolean.valueOf(booleanValue), continuation);
                Unit unit = Unit.INSTANCE;
                progressVisibilityCoroutine.invokeSuspend(unit);
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Continuation continuation2 = (Continuation) obj2;
                ProgressVisibilityCoroutine progressVisibilityCoroutine2 = (ProgressVisibilityCoroutine) create(Boolean.valueOf(booleanValue2), continuation2);
                Unit unit2 = Unit.INSTANCE;
                progressVisibilityCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                boolean isVisible = this.visible;
                ResultKt.throwOnFailure(obj);
                ConfigurationDetailsFragment configurationDetailsFragment = this.fragment;
                StatisticViewBinding statisticViewBinding = configurationDetailsFragment.binding;
                // When the fragment holds no binding, a fresh StatisticViewBinding is inflated
                // from a LayoutInflater built on configurationDetailsFragment.W().
                if (statisticViewBinding == null) {
                    LayoutInflater from = LayoutInflater.from(configurationDetailsFragment.W());
                    statisticViewBinding = StatisticViewBinding.inflate(from);
                }
                ((FragmentContainerBinding) statisticViewBinding.content).progressIndicator.setVisibility(isVisible ? 0 : 8);
                return Unit.INSTANCE;
            default:
                boolean shouldReload = this.visible;
                ResultKt.throwOnFailure(obj);
                // A false value leaves both the page and the reload flag unchanged.
                if (!shouldReload) {
                    return Unit.INSTANCE;
                }
                ConfigurationDetailsFragment configurationDetailsFragment2 = this.fragment;
                // The page is rebuilt first, and the reload request is cleared only afterwards.
                configurationDetailsFragment2.showPage(PageBuilder.page(new ConfigurationHeaderBuilder(configurationDetailsFragment2.configuration, this.fragment, 3)));
                configurationDetailsFragment2.getViewModel().setReloadRequested(false);
                return Unit.INSTANCE;
        }
    }
}
