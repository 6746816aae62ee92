/*
 * Renders three preview variants of the free-tier home widget. Each variant builds a
 * FreeTierWidgetModel with fixed credits, day counts and column states, then hands it to
 * RenderFreeTierWidgetPreview. That method maps both column states to HomeWidgetState and turns
 * the model into a two-column HomeScreenWidgetModel held in a composer slot. It then draws that
 * model with ACMAHomeScreenWidget. Every composable here ends by storing a callback object in the
 * scope returned by u(), and most private body methods call their composable again with p_2.D(i |
 * 1) as its flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.home;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.ActionButton;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeScreenWidgetModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetColumn;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.HomeWidgetState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAHomeScreenWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PreviewDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.FreeTierWidgetModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.WidgetColumnState;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import notifications.LazyValueFactory;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.k_2;
import r2.p_2;

public final class HomeWidgetsPreviewKt {

    /**
     * Normal variant: $100.00 USD of credits, 90 days remaining, both columns NORMAL, and flag 0
     * passed to the renderer.
     */
    private static final void FreeTierWidgetPreview(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1619571627);
        // The first argument is the low flag bit and the second is whether any flag is set, so
        // with i = 0 both are off; when T returns false, only W runs and no model is built.
        if (composerImpl.T(i & 1, i != 0)) {
            RenderFreeTierWidgetPreview(new FreeTierWidgetModel("$100.00", "USD", 90, "Jun 30, 2024", WidgetColumnState.NORMAL, WidgetColumnState.NORMAL), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        // A non-null scope gets a PreviewDispatcher that carries the incoming flags and case 22;
        // the critical and warning variants use 21 and 20.
        RecomposeScopeImpl scopeUpdateScopeU = composerImpl.u();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.d = new PreviewDispatcher(i, 22);
        }
    }

    /**
     * Forwards to freeTierPreviewBody, and i2 goes no further.
     */
    public static Unit FreeTierWidgetPreview$lambda$15(int i, Composer composer, int i2) {
        return freeTierPreviewBody(i, composer, i2);
    }

    /**
     * Critical variant: $15.00 of credits and 5 days, both columns CRITICAL.
     */
    private static final void FreeTierWidgetCriticalPreview(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1716117868);
        if (composerImpl.T(i & 1, i != 0)) {
            RenderFreeTierWidgetPreview(new FreeTierWidgetModel("$15.00", "USD", 5, "Jun 30, 2024", WidgetColumnState.CRITICAL, WidgetColumnState.CRITICAL), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScopeU = composerImpl.u();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.d = new PreviewDispatcher(i, 21);
        }
    }

    public static Unit FreeTierWidgetCriticalPreview$lambda$20(int i, Composer composer, int i2) {
        return freeTierCriticalPreviewBody(i, composer, i2);
    }

    /**
     * Mixed variant: $50.00 and 1 day, with credits WARNING but days CRITICAL, so the two columns
     * get different states.
     */
    private static final void FreeTierWidgetWarningPreview(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1361814319);
        if (composerImpl.T(i & 1, i != 0)) {
            RenderFreeTierWidgetPreview(new FreeTierWidgetModel("$50.00", "USD", 1, "Jun 30, 2024", WidgetColumnState.WARNING, WidgetColumnState.CRITICAL), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl scopeUpdateScopeU = composerImpl.u();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.d = new PreviewDispatcher(i, 20);
        }
    }

    public static Unit FreeTierWidgetWarningPreview$lambda$23(int i, Composer composer, int i2) {
        return freeTierWarningPreviewBody(i, composer, i2);
    }

    /**
     * Builds and draws the widget for one model; i carries the caller's flags, and the variants in
     * this file pass 0.
     */
    private static final void RenderFreeTierWidgetPreview(FreeTierWidgetModel freeTierWidgetModel, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-665354186);
        int i1;
        // When bits 2 and 4 (mask 6) are clear, g on the model decides which bit is added: true
        // ORs in 4, false ORs in 2. With i = 0 and g false, i1 = 2, so (i1 & 3) != 2 is false
        // below; with g true, i1 = 4, 4 & 3 = 0, and the test is true.
        if ((i & 6) == 0) {
            i1 = (composerImpl.g(freeTierWidgetModel) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if (composerImpl.T(i1 & 1, (i1 & 3) != 2)) {
            // Both states are mapped first because the columns take HomeWidgetState, not
            // WidgetColumnState.
            HomeWidgetState homeWidgetStateMapWidgetColumnStateToHomeState = FreeTierWidgetKt.mapWidgetColumnStateToHomeState(freeTierWidgetModel.getCreditsState());
            HomeWidgetState homeWidgetStateMapWidgetColumnStateToHomeState2 = FreeTierWidgetKt.mapWidgetColumnStateToHomeState(freeTierWidgetModel.getDaysState());
            // Whether the model is rebuilt depends only on Q returning the k_2.a sentinel, not on
            // whether freeTierWidgetModel differs from the one used when the slot was filled.
            Object objQ = composerImpl.Q();
            // The widget model is built once and remembered by the composer.
            if (objQ == k_2.a) {
                String strLocalized = Strings.FREE_TIER.localized();
                String strLocalized2 = Strings.UPGRADE_PLAN.localized();
                // Column one shows credits with their currency and a false flag. Column two shows
                // String.valueOf(daysRemaining), so 90 becomes "90", with no currency and the
                // expiration date fourth. Its fifth argument is true exactly when the mapped days
                // state is not NORMAL.
                objQ = new HomeScreenWidgetModel(strLocalized, new ActionButton(strLocalized2, new LazyValueFactory(8)), js.o_2.j(new HomeWidgetColumn[]{new HomeWidgetColumn(freeTierWidgetModel.getCredits(), freeTierWidgetModel.getCurrency(), Strings.CREDITS_REMAINING.localized(), null, false, homeWidgetStateMapWidgetColumnStateToHomeState, 8, null), new HomeWidgetColumn(String.valueOf(freeTierWidgetModel.getDaysRemaining()), null, Strings.DAYS_REMAINING.localized(), freeTierWidgetModel.getExpirationDate(), homeWidgetStateMapWidgetColumnStateToHomeState2 != HomeWidgetState.NORMAL, homeWidgetStateMapWidgetColumnStateToHomeState2, 2, null)}));
                composerImpl.n0(objQ);
            }
            // The cast is needed because the slot value is typed Object; on both paths objQ holds
            // the model here.
            ACMAHomeScreenWidgetKt.ACMAHomeScreenWidget((HomeScreenWidgetModel) objQ, null, composerImpl, 0, 2);
        } else {
            composerImpl.W();
        }
        // The scope callback carries both the model and the original flags, so it can pass them on
        // again.
        RecomposeScopeImpl scopeUpdateScopeU = composerImpl.u();
        if (scopeUpdateScopeU != null) {
            scopeUpdateScopeU.d = new CostExplorerContentLambda(freeTierWidgetModel, i, 6);
        }
    }

    /**
     * Forwards the same model and flags to renderFreeTierPreviewBody; i2 is not passed on.
     */
    public static Unit RenderFreeTierWidgetPreview$lambda$10(FreeTierWidgetModel freeTierWidgetModel, int i, Composer composer, int i2) {
        return renderFreeTierPreviewBody(freeTierWidgetModel, i, composer, i2);
    }

    public static final Unit RenderFreeTierWidgetPreview$lambda$6$lambda$5() {
        return renderPreviewEmptyBody();
    }

    /**
     * Calls the renderer again with the low bit forced on; for i = 0 the flags become p_2.D(1).
     */
    private static final Unit renderFreeTierPreviewBody(FreeTierWidgetModel freeTierWidgetModel, int i, Composer composer, int i2) {
        RenderFreeTierWidgetPreview(freeTierWidgetModel, composer, p_2.D(i | 1));
        return Unit.a;
    }

    private static final Unit renderPreviewEmptyBody() {
        return Unit.a;
    }

    /**
     * Same re-entry pattern as renderFreeTierPreviewBody, for the critical variant.
     */
    private static final Unit freeTierCriticalPreviewBody(int i, Composer composer, int i2) {
        FreeTierWidgetCriticalPreview(composer, p_2.D(i | 1));
        return Unit.a;
    }

    private static final Unit freeTierWarningPreviewBody(int i, Composer composer, int i2) {
        FreeTierWidgetWarningPreview(composer, p_2.D(i | 1));
        return Unit.a;
    }

    /**
     * Same re-entry pattern, for the normal variant.
     */
    private static final Unit freeTierPreviewBody(int i, Composer composer, int i2) {
        FreeTierWidgetPreview(composer, p_2.D(i | 1));
        return Unit.a;
    }
}
