/*
 * Epoxy model for the health card: it holds the values for a CardHealthBinder, records in
 * assignedFlags which setters ran, and pushes those values onto the view. The controller chains
 * the builder methods, which call the setters, and addTo logs a required value that is still
 * missing. The one-argument bind pushes everything. When a view is reused, the two-argument bind
 * compares this model with the one bound before and pushes only what changed. equals and hashCode,
 * which compare listeners only by presence, decide whether a rebind is needed.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import checks.ArgumentChecker;
import kotlin.Triple;
import app.logging.LogFacade;
import app.ui3.ZeroKind;

public final class CardHealthModel extends EpoxyModel implements GeneratedModel {

    // Bits: 0 metrics, 1 alarmsValue, 2 alarmNamespace, 3 alarmsCount, 4 metricsSubtitle
    public final BitSet assignedFlags = new BitSet(7);
    /**
     * Filled by setAlarmsClickListener with a wrapper around the given OnModelClickListener; bind
     * hands the wrapper to the view as its View.OnClickListener.
     */
    public WrappedEpoxyModelClickListener alarmsClickListener = null;
    public String alarmNamespace = null;
    public WrappedEpoxyModelClickListener metricsClickListener = null;
    public String metricsSubtitle;
    public List metrics;
    public String alarmsValue;
    public String alarmsCount;

    /**
     * Null is accepted and still sets bit 2, so a null namespace counts as assigned. As in every
     * setter here, onMutation runs before the write so Epoxy's debug validation can report a
     * change to a model that is already added.
     */
    public final void setAlarmNamespace(String str) {
        assignedFlags.set(2);
        onMutation();
        alarmNamespace = str;
    }

    /**
     * The listener has no flag. Only its presence matters to equals, hashCode and the diff bind.
     */
    public final void setAlarmsClickListener(OnModelClickListener componentClickListener) {
        onMutation();
        alarmsClickListener = componentClickListener == null ? null : new WrappedEpoxyModelClickListener(componentClickListener);
    }

    /**
     * Accepts null and still sets bit 3, so addTo treats the count as given.
     */
    public final void setAlarmsCount(String str) {
        assignedFlags.set(3);
        onMutation();
        alarmsCount = str;
    }

    /**
     * The five data fields are compared by value, with null equal to null, and the two listeners
     * only by presence. Replacing one non-null listener with another leaves the models equal.
     * Flags are not compared, so a namespace never set and one set to null compare equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardHealthModel) || !super.equals(obj)) {
            return false;
        }
        CardHealthModel epoxyCardHighlightedValuesViewModel = (CardHealthModel) obj;
        List list = this.metrics;
        if (list == null ? epoxyCardHighlightedValuesViewModel.metrics != null : !list.equals(epoxyCardHighlightedValuesViewModel.metrics)) {
            return false;
        }
        String str = this.alarmsValue;
        if (str == null ? epoxyCardHighlightedValuesViewModel.alarmsValue != null : !str.equals(epoxyCardHighlightedValuesViewModel.alarmsValue)) {
            return false;
        }
        String str2 = this.alarmNamespace;
        if (str2 == null ? epoxyCardHighlightedValuesViewModel.alarmNamespace != null : !str2.equals(epoxyCardHighlightedValuesViewModel.alarmNamespace)) {
            return false;
        }
        String str3 = this.alarmsCount;
        if (str3 == null ? epoxyCardHighlightedValuesViewModel.alarmsCount != null : !str3.equals(epoxyCardHighlightedValuesViewModel.alarmsCount)) {
            return false;
        }
        String str4 = this.metricsSubtitle;
        if (str4 == null ? epoxyCardHighlightedValuesViewModel.metricsSubtitle != null : !str4.equals(epoxyCardHighlightedValuesViewModel.metricsSubtitle)) {
            return false;
        }
        if ((this.metricsClickListener == null) != (epoxyCardHighlightedValuesViewModel.metricsClickListener == null)) {
            return false;
        }
        if ((this.alarmsClickListener == null) != (epoxyCardHighlightedValuesViewModel.alarmsClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Epoxy compares the model's current state with its state when it was added, and throws with
     * this message and position i if they differ.
     */
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * For null, this goes to ArgumentChecker without touching the flag or the field. The same
     * holds for setMetrics and setMetricsSubtitle.
     */
    public final void setAlarmsValue(String str) {
        if (str != null) {
            assignedFlags.set(1);
            onMutation();
            alarmsValue = str;
            return;
        }
        ArgumentChecker.throwIllegalArgument("alarmsValue cannot be null");
    }

    /**
     * Same check before the view is bound, catching changes made after addTo.
     */
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Full bind. Unset metrics become an empty list, so the view never gets a null list, and an
     * unset alarmNamespace becomes null. Subtitle, count and value are passed without a flag check
     * because addTo requires them. setMetrics and setAlarmsCount each redraw the card.
     */
    public final void bind(CardHealthBinder epoxyCardHighlightedValuesView) {
        epoxyCardHighlightedValuesView.setMetricsSubtitle(this.metricsSubtitle);
        // Metrics go to the view before alarmsCount because the view's setAlarmsCount redraws
        // through updateData, which reads the size of the metrics list.
        if (this.assignedFlags.get(0)) {
            epoxyCardHighlightedValuesView.setMetrics(this.metrics);
        } else {
            epoxyCardHighlightedValuesView.setMetrics(kotlin.collections.CollectionsKt.emptyList());
        }
        epoxyCardHighlightedValuesView.setAlarmsCount(this.alarmsCount);
        epoxyCardHighlightedValuesView.setAlarmsClickListener(this.alarmsClickListener);
        epoxyCardHighlightedValuesView.setMetricsClickListener(this.metricsClickListener);
        // The view's setAlarmsValue and setMetricsSubtitle only reject null and keep nothing, so
        // these two values appear in neither cell.
        epoxyCardHighlightedValuesView.setAlarmsValue(this.alarmsValue);
        if (this.assignedFlags.get(2)) {
            epoxyCardHighlightedValuesView.setAlarmNamespace(this.alarmNamespace);
        } else {
            epoxyCardHighlightedValuesView.setAlarmNamespace(null);
        }
    }

    public final void setMetrics(List list) {
        if (list != null) {
            assignedFlags.set(0);
            onMutation();
            metrics = list;
            return;
        }
        ArgumentChecker.throwIllegalArgument("metrics cannot be null");
    }

    /**
     * Mirrors equals so that equal models hash alike. It starts from the superclass hash times
     * 28629151, then adds each field's hash (0 for null) and multiplies by 31 in turn. Each
     * listener adds only 1 or 0.
     */
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        List list = this.metrics;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.alarmsValue;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.alarmNamespace;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.alarmsCount;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.metricsSubtitle;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        int i2 = (hashCode6 + (this.metricsClickListener != null ? 1 : 0)) * 31;
        return i2 + (this.alarmsClickListener != null ? 1 : 0);
    }

    /**
     * Adds the model, then checks subtitle, count and value in that order and logs only the first
     * one missing. Nothing is thrown, so the model stays added. Example: with only the subtitle
     * set, the count message is logged and the value is not checked.
     */
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(4)) {
            LogFacade.error("A value is required for setMetricsSubtitle");
        } else if (!this.assignedFlags.get(3)) {
            LogFacade.error("A value is required for setAlarmsCount");
        } else if (!this.assignedFlags.get(1)) {
            LogFacade.error("A value is required for setAlarmsValue");
        }
    }

    /**
     * Same as setAlarmsClickListener: no flag is set, null clears the listener, and anything else
     * is wrapped.
     */
    public final void setMetricsClickListener(OnModelClickListener componentClickListener) {
        onMutation();
        metricsClickListener = componentClickListener == null ? null : new WrappedEpoxyModelClickListener(componentClickListener);
    }

    public final void setMetricsSubtitle(String str) {
        if (str != null) {
            assignedFlags.set(4);
            onMutation();
            metricsSubtitle = str;
            return;
        }
        ArgumentChecker.throwIllegalArgument("metricsSubtitle cannot be null");
    }

    /**
     * Epoxy calls this with the view that buildView made; the cast throws ClassCastException for
     * any other view.
     */
    public final void bind(Object obj) {
        bind((CardHealthBinder) obj);
    }

    /**
     * Diff bind for a reused view. If the previous model is another type there is nothing to
     * compare, so it falls back to the full bind. Otherwise each value is pushed only when it
     * differs, in the full bind's order, so metrics still reach the view before alarmsCount.
     */
    public final void bind(Object obj, EpoxyModel previousModel) {
        CardHealthBinder epoxyCardHighlightedValuesView = (CardHealthBinder) obj;
        if (!(previousModel instanceof CardHealthModel)) {
            bind(epoxyCardHighlightedValuesView);
            return;
        }
        CardHealthModel epoxyCardHighlightedValuesViewModel = (CardHealthModel) previousModel;
        String str = this.metricsSubtitle;
        String str2 = epoxyCardHighlightedValuesViewModel.metricsSubtitle;
        // Subtitle, count and value are compared without flags because addTo expects all three to
        // be set; null on both sides counts as unchanged.
        if (str != null ? !str.equals(str2) : str2 != null) {
            epoxyCardHighlightedValuesView.setMetricsSubtitle(this.metricsSubtitle);
        }
        // There are four cases. If both models set metrics, the list is pushed only when the lists
        // differ. If only this one set them, its list is pushed. If only the previous one did, the
        // view gets an empty list. If neither did, the earlier empty list stays. Example: previous
        // [a] and this one unset shows "0".
        if (this.assignedFlags.get(0)) {
            if (epoxyCardHighlightedValuesViewModel.assignedFlags.get(0)) {
                List list = this.metrics;
                List list2 = epoxyCardHighlightedValuesViewModel.metrics;
                if (list != null ? !list.equals(list2) : list2 != null) {
                    epoxyCardHighlightedValuesView.setMetrics(this.metrics);
                }
            } else {
                epoxyCardHighlightedValuesView.setMetrics(this.metrics);
            }
        } else if (epoxyCardHighlightedValuesViewModel.assignedFlags.get(0)) {
            epoxyCardHighlightedValuesView.setMetrics(kotlin.collections.CollectionsKt.emptyList());
        }
        String str3 = this.alarmsCount;
        String str4 = epoxyCardHighlightedValuesViewModel.alarmsCount;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            epoxyCardHighlightedValuesView.setAlarmsCount(this.alarmsCount);
        }
        // A listener is pushed only when its presence changes, in line with equals and hashCode.
        WrappedEpoxyModelClickListener alarmsListener = this.alarmsClickListener;
        if ((alarmsListener == null) != (epoxyCardHighlightedValuesViewModel.alarmsClickListener == null)) {
            epoxyCardHighlightedValuesView.setAlarmsClickListener(alarmsListener);
        }
        WrappedEpoxyModelClickListener metricsListener = this.metricsClickListener;
        if ((metricsListener == null) != (epoxyCardHighlightedValuesViewModel.metricsClickListener == null)) {
            epoxyCardHighlightedValuesView.setMetricsClickListener(metricsListener);
        }
        String str5 = this.alarmsValue;
        String str6 = epoxyCardHighlightedValuesViewModel.alarmsValue;
        if (str5 != null ? !str5.equals(str6) : str6 != null) {
            epoxyCardHighlightedValuesView.setAlarmsValue(this.alarmsValue);
        }
        // The namespace follows the same four cases as metrics, with null in place of an empty
        // list. The early return skips the push when both models set equal values and ends the
        // method.
        if (this.assignedFlags.get(2)) {
            if (epoxyCardHighlightedValuesViewModel.assignedFlags.get(2)) {
                String str7 = this.alarmNamespace;
                String str8 = epoxyCardHighlightedValuesViewModel.alarmNamespace;
                if (str7 != null ? str7.equals(str8) : str8 == null) {
                    return;
                }
            }
            epoxyCardHighlightedValuesView.setAlarmNamespace(this.alarmNamespace);
            return;
        }
        if (epoxyCardHighlightedValuesViewModel.assignedFlags.get(2)) {
            epoxyCardHighlightedValuesView.setAlarmNamespace(null);
        }
    }

    /**
     * Builds the card in code. The metrics field is assigned directly rather than through
     * setMetrics, so updateData does not run, and both cells read "0" until the first bind.
     */
    public final View buildView(ViewGroup viewGroup) {
        CardHealthBinder cardHealthBinder = new CardHealthBinder(Objects.requireNonNull(viewGroup.getContext()));
        cardHealthBinder.metrics = kotlin.collections.CollectionsKt.emptyList();
        ZeroKind zeroKind = ZeroKind.Undefined;
        Triple color2 = new Triple("Metrics", "0", zeroKind);
        Triple[] color2Arr = new Triple[2];
        color2Arr[0] = color2;
        color2Arr[1] = new Triple("In alarm", "0", ZeroKind.PositiveZero);
        cardHealthBinder.setData(color2Arr);
        // Full width, with height wrapping the content; a view made in code gets no layout params
        // from a layout resource.
        cardHealthBinder.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cardHealthBinder;
    }

    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Epoxy passes the total span count first, so returning it makes the card fill the whole row.
     */
    public final int getSpanSize(int i, int spanPosition, int spanItemCount) {
        return i;
    }

    public final int getViewType() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EpoxyCardHighlightedValuesViewModel_{metrics_List=");
        sb.append(this.metrics);
        sb.append(", alarmsValue_String=");
        sb.append(this.alarmsValue);
        sb.append(", alarmNamespace_String=");
        sb.append(this.alarmNamespace);
        sb.append(", alarmsCount_String=");
        sb.append(this.alarmsCount);
        sb.append(", metricsSubtitle_String=");
        sb.append(this.metricsSubtitle);
        sb.append(", metricsClickListener_OnClickListener=");
        sb.append(this.metricsClickListener);
        sb.append(", alarmsClickListener_OnClickListener=");
        sb.append(this.alarmsClickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Only the two click listeners are cleared, so a recycled view keeps no listener from this
     * model; the other values stay until the next bind overwrites them.
     */
    public final void unbind(Object view) {
        CardHealthBinder epoxyCardHighlightedValuesView = (CardHealthBinder) view;
        epoxyCardHighlightedValuesView.setMetricsClickListener(null);
        epoxyCardHighlightedValuesView.setAlarmsClickListener(null);
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public CardHealthModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public CardHealthModel metrics(List metrics) {
        setMetrics(metrics);
        return this;
    }

    public CardHealthModel metricsSubtitle(String metricsSubtitle) {
        setMetricsSubtitle(metricsSubtitle);
        return this;
    }

    /**
     * The card's title is its "In alarm" count (alarmsCount).
     */
    public CardHealthModel title(String title) {
        setAlarmsCount(title);
        return this;
    }

    public CardHealthModel alarmsValue(String alarmsValue) {
        setAlarmsValue(alarmsValue);
        return this;
    }

    public CardHealthModel alarmNamespace(String alarmNamespace) {
        setAlarmNamespace(alarmNamespace);
        return this;
    }

    /**
     * Null clears the listener. No flag is involved, so addTo never asks for it.
     */
    public CardHealthModel onMetricsClickListener(OnModelClickListener listener) {
        setMetricsClickListener(listener);
        return this;
    }

    public CardHealthModel onAlarmsClickListener(OnModelClickListener listener) {
        setAlarmsClickListener(listener);
        return this;
    }
}
