/*
 * Function1 callback whose integer id picks one of twelve behaviours on a CostExplorerV2Fragment:
 * acting on prompt text, opening a URL string, setting the delta of the primary or secondary Cost,
 * refetching after an error, or applying a fetch Result. The delta branches set the second slot of
 * refreshState to TRUE and call fetchCost. The item-list result branches later set that slot back
 * to FALSE, then fill primaryCostItems or secondaryCostItems or raise costExplorerErrorState.
 * Every branch returns Unit.
 */
package app.cost;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.ElementName;
import analytics.EventRecorder;
import analytics.FeatureArea;
import app.analytics2.AnalyticsManager;
import app.util2.MiscUtils;
import com.amazon.aws.console.mobile.model.ResponseCostManagement;
import com.amazon.aws.console.mobile.model.ResponseCostManagementKt;
import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;
import is.Pair;
import is.Result;
import is.Unit;
import is.g_2;
import is.k_2;
import java.util.List;
import js.EmptyList;
import r2.MutableState;
import xs.Function1;

public final class CostExplorerHandler implements Function1 {
    /**
     * Selects the branch in invoke. Ids 0 to 10 each have their own case, and any other value runs
     * the default branch.
     */
    public final int id;
    public final CostExplorerV2Fragment fragment;

    public CostExplorerHandler(CostExplorerV2Fragment costExplorerV2Fragment, int i) {
        this.id = i;
        this.fragment = costExplorerV2Fragment;
    }

    @Override // xs.Function1
    public final Object invoke(Object obj) {
        // Empty list used by the two item-list branches to reset a list before assigning the
        // processed items.
        List emptyList = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        CostExplorerV2Fragment costExplorerV2Fragment = this.fragment;
        switch (this.id) {
            case 0:
                String promptText = (String) obj;
                CostExplorerCompanion costExplorerCompanion = CostExplorerV2Fragment.Companion;
                // Calling getClass() on the cast value throws NullPointerException for a null
                // prompt, so nothing below runs when the prompt is null.
                promptText.getClass();
                // Two analytics paths run for the same prompt: first a tracker event through
                // MiscUtils, then a tap metric recorded through the recorder from eventLoggerLazy.
                MiscUtils.sendEvent$default("ui_cex_t_prompt_carousel_item", 0, null, 6, costExplorerV2Fragment.getMetricsTracker());
                EventRecorder eventRecorder = (EventRecorder) ((g_2) costExplorerV2Fragment.eventLoggerLazy).getValue();
                ElementName elementName = ElementName.COST_EXPLORER_PROMPT_CAROUSEL_ITEM;
                FeatureArea featureArea = FeatureArea.COST_EXPLORER;
                // The prompt text is carried inside the tap event, together with the element name
                // and feature area chosen above.
                AcmaMetric tapEvent = AnalyticsEventFactory.buildTapEvent(AnalyticsEvents.Companion, elementName, featureArea, "Cost explorer", promptText, null, null, null, null, null, 496);
                // The cast requires the recorder from eventLoggerLazy to be an AnalyticsManager;
                // any other implementation throws ClassCastException here, before askObnoDor runs.
                AnalyticsManager analyticsManager = (AnalyticsManager) eventRecorder;
                analyticsManager.recordMetric(tapEvent);
                // The prompt reaches askObnoDor only after both metrics are recorded. Case 5 makes
                // the same call without recording anything.
                costExplorerV2Fragment.askObnoDor(promptText);
                return unit;
            case 1:
                // The Throwable is not inspected. Any failure triggers a new fetch of both costs,
                // primary first, each using the Cost currently held by the presenter.
                Throwable it = (Throwable) obj;
                costExplorerV2Fragment.getCostPresenter().fetchCost((Cost) costExplorerV2Fragment.getCostPresenter().primaryCost.getValue());
                costExplorerV2Fragment.getCostPresenter().fetchCost((Cost) costExplorerV2Fragment.getCostPresenter().secondaryCost.getValue());
                return unit;
            case 2:
                // Cases 2, 3, 4 and 6 behave the same way: they reject null through getClass() and
                // open the string with openInternalUrl. They differ only in which id the caller
                // chose.
                String it2 = (String) obj;
                CostExplorerCompanion costExplorerCompanion2 = CostExplorerV2Fragment.Companion;
                it2.getClass();
                costExplorerV2Fragment.openInternalUrl(it2);
                return unit;
            case 3:
                String it3 = (String) obj;
                CostExplorerCompanion costExplorerCompanion3 = CostExplorerV2Fragment.Companion;
                it3.getClass();
                costExplorerV2Fragment.openInternalUrl(it3);
                return unit;
            case 4:
                String it4 = (String) obj;
                CostExplorerCompanion costExplorerCompanion4 = CostExplorerV2Fragment.Companion;
                it4.getClass();
                costExplorerV2Fragment.openInternalUrl(it4);
                return unit;
            case 5:
                String promptText2 = (String) obj;
                CostExplorerCompanion costExplorerCompanion5 = CostExplorerV2Fragment.Companion;
                promptText2.getClass();
                costExplorerV2Fragment.askObnoDor(promptText2);
                return unit;
            case 6:
                String it5 = (String) obj;
                CostExplorerCompanion costExplorerCompanion6 = CostExplorerV2Fragment.Companion;
                it5.getClass();
                costExplorerV2Fragment.openInternalUrl(it5);
                return unit;
            case 7:
                // A null Integer is treated as 0. The secondary Cost is changed in place. The
                // second slot of refreshState is then set to TRUE, with the first slot copied
                // over, before the fetch is started; the default branch later sets that slot back
                // to FALSE.
                Integer num = (Integer) obj;
                CostExplorerCompanion costExplorerCompanion7 = CostExplorerV2Fragment.Companion;
                ((Cost) costExplorerV2Fragment.getCostPresenter().secondaryCost.getValue()).setDelta(num != null ? num.intValue() : 0);
                MutableState mutableState = costExplorerV2Fragment.refreshState;
                mutableState.setValue(new Pair(((Pair) mutableState.getValue()).first, Boolean.TRUE));
                costExplorerV2Fragment.getCostPresenter().fetchCost((Cost) costExplorerV2Fragment.getCostPresenter().secondaryCost.getValue());
                return unit;
            case 8:
                // Same as case 7 but for the primary Cost: the delta comes from the Integer, or 0
                // on null, the second slot is set to TRUE, and fetchCost runs on primaryCost.
                Integer num2 = (Integer) obj;
                CostExplorerCompanion costExplorerCompanion8 = CostExplorerV2Fragment.Companion;
                ((Cost) costExplorerV2Fragment.getCostPresenter().primaryCost.getValue()).setDelta(num2 != null ? num2.intValue() : 0);
                MutableState mutableState2 = costExplorerV2Fragment.refreshState;
                mutableState2.setValue(new Pair(((Pair) mutableState2.getValue()).first, Boolean.TRUE));
                costExplorerV2Fragment.getCostPresenter().fetchCost((Cost) costExplorerV2Fragment.getCostPresenter().primaryCost.getValue());
                return unit;
            case 9:
                // Unwraps the raw value of the Result. It is either the successful payload or a
                // k_2 instance, which the cast below turns into null.
                Object resultValue = ((Result) obj).value;
                MutableState mutableState3 = costExplorerV2Fragment.refreshState;
                SnapshotStateList snapshotStateList = costExplorerV2Fragment.chartComponents;
                // The first slot of refreshState is set to FALSE before the outcome is checked, so
                // it is cleared on both success and failure, while the second slot is kept.
                mutableState3.setValue(new Pair(Boolean.FALSE, ((Pair) mutableState3.getValue()).second));
                ResponseCostManagement management = (ResponseCostManagement) (!(resultValue instanceof k_2) ? resultValue : null);
                if (management != null) {
                    // Clearing before addAll replaces the chart rows instead of appending to them;
                    // without the clear, a second response would add its rows after the old ones.
                    snapshotStateList.clear();
                    snapshotStateList.addAll(ResponseCostManagementKt.buildComponent(management));
                }
                // This check is independent of the success block above. When Result.a returns
                // non-null, the chart rows are emptied and costManagerErrorState is set to TRUE.
                if (Result.a(resultValue) != null) {
                    snapshotStateList.clear();
                    costExplorerV2Fragment.costManagerErrorState.setValue(Boolean.TRUE);
                }
                return unit;
            case 10:
                Object resultValue2 = ((Result) obj).value;
                MutableState mutableState4 = costExplorerV2Fragment.refreshState;
                // Only the second slot of refreshState is reset here; case 9 resets the first.
                mutableState4.setValue(new Pair(((Pair) mutableState4.getValue()).first, Boolean.FALSE));
                List costItems = (List) (!(resultValue2 instanceof k_2) ? resultValue2 : null);
                // On success, the list is first set to the empty list and then to the processed
                // items, as two separate assignments. buildProcessedItems receives the raw items
                // together with the current primaryCost.
                if (costItems != null) {
                    costExplorerV2Fragment.getCostPresenter().primaryCostItems.setValue(emptyList);
                    costExplorerV2Fragment.getCostPresenter().primaryCostItems.setValue(CostUtils.buildProcessedItems(costItems, (Cost) costExplorerV2Fragment.getCostPresenter().primaryCost.getValue()));
                }
                // On failure, costExplorerErrorState is set to TRUE. Unlike case 9, the existing
                // primary items are left in place.
                if (Result.a(resultValue2) != null) {
                    costExplorerV2Fragment.costExplorerErrorState.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                // Mirrors case 10 for secondaryCostItems and secondaryCost, and shares
                // costExplorerErrorState with it, so a failure on either side sets the same flag.
                Object resultValue3 = ((Result) obj).value;
                MutableState mutableState5 = costExplorerV2Fragment.refreshState;
                mutableState5.setValue(new Pair(((Pair) mutableState5.getValue()).first, Boolean.FALSE));
                List costItems2 = (List) (!(resultValue3 instanceof k_2) ? resultValue3 : null);
                if (costItems2 != null) {
                    costExplorerV2Fragment.getCostPresenter().secondaryCostItems.setValue(emptyList);
                    costExplorerV2Fragment.getCostPresenter().secondaryCostItems.setValue(CostUtils.buildProcessedItems(costItems2, (Cost) costExplorerV2Fragment.getCostPresenter().secondaryCost.getValue()));
                }
                if (Result.a(resultValue3) != null) {
                    costExplorerV2Fragment.costExplorerErrorState.setValue(Boolean.TRUE);
                }
                return unit;
        }
    }
}
