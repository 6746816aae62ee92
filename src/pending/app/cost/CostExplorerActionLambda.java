/*
 * Runs one of four fragment actions, chosen by kind, as a no-argument callback that always returns
 * Unit.INSTANCE. Kind 0 passes the bills action id to a helper. Kinds 1 and 2 each fill the
 * analyze prompt string resource with one period label and pass the result to askObnoDor; kind 1
 * also records a metric and an analytics event first. Any other kind calls onRefreshStarted.
 */
package app.cost;

import com.amazon.aws.console.mobile.R$id;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import metrics.MetricsRecorder;
import app.analytics2.AnalyticsManager;

import is.Lazy;
import is.Unit;

import xs.Function0;

import java.time.format.DateTimeFormatter;

public final class CostExplorerActionLambda implements Function0 {
    public final int kind;
    public final CostExplorerV2Fragment fragment;

    /**
     * kind selects the branch in invoke: 0, 1, 2, or any other value for refresh.
     */
    public CostExplorerActionLambda(CostExplorerV2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                fm.de_2.c(this.fragment).e(R$id.action_global_to_billsFragment, null, null);

                return Unit.INSTANCE;
            }
            case 1: {
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                // Kind 1 records the metric and then the analytics event before it reads the cost
                // state, so both are logged even if building the prompt throws later.
                MetricsRecorder.record("ui_cex_t_analyze_with_q", 0, null, 6, this.fragment.getMetricsTracker());

                EventRecorder eventRecorder = (EventRecorder)((Lazy)this.fragment.eventLoggerLazy).getValue();
                AcmaMetric event = AnalyticsEventFactory.create(AnalyticsEvents.Companion, ElementName.COST_EXPLORER_ANALYZE_WITH_AMAZON_Q, FeatureArea.COST_EXPLORER, "Cost explorer", null, null, null, null, null, null, 0x1F8);
                ((AnalyticsManager)eventRecorder).record(event);

                Object[] formatArgs = new Object[1];
                // The label is the presenter's current Cost formatted at that Cost's own delta.
                // For example, delta 0 gives formatPeriod(cost, 0). A null state value would fail
                // at getDelta.
                Cost costExplorer = (Cost)this.fragment.getCostPresenter().getCostState().getValue();
                DateTimeFormatter monthDayFormatter = CostUtils.monthDayFormatter;
                formatArgs[0] = CostUtils.formatPeriod(costExplorer, costExplorer.getDelta());

                int promptResId = R$string.cost_explorer_analyze_with_amazon_q_prompt;
                String prompt = this.fragment.s().getString(promptResId, formatArgs);
                // getClass acts as a null check: a null prompt throws NullPointerException here,
                // before askObnoDor is called.
                prompt.getClass();
                this.fragment.askObnoDor(prompt);

                return Unit.INSTANCE;
            }
            case 2: {
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                Object[] formatArgs = new Object[1];
                // Kind 2 records no metrics and takes its label from the view model's
                // rangeSubtitle instead of formatting a Cost. Both kinds fill the same
                // one-argument prompt.
                formatArgs[0] = ((CostExplorerViewModel) this.fragment.costExplorerViewModelDelegate.getValue()).rangeSubtitle();

                int promptResId = R$string.cost_explorer_analyze_with_amazon_q_prompt;
                String prompt = this.fragment.s().getString(promptResId, formatArgs);
                prompt.getClass();
                this.fragment.askObnoDor(prompt);

                return Unit.INSTANCE;
            }
            default: {
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                // Reached by every kind other than 0, 1 and 2.
                this.fragment.onRefreshStarted();
                return Unit.INSTANCE;
            }
        }
    }
}
