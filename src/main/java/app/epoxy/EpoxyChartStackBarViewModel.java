/*
 * Epoxy model that describes one ChartStackBarView row and pushes its title, subtitle, chart data,
 * data label and two listeners onto the view. The builder setters record each value and set a bit
 * in attributeFlags, and addTo logs the first required value that is missing. The two bind methods
 * either apply everything or, given a previously bound model of this type, call only the setters
 * whose values differ. equals and hashCode cover every bound field, with listeners compared only
 * as present or absent, so Epoxy's check between add and bind sees any data change.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import checks.ArgumentChecker;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;
import java.util.Objects;

public final class EpoxyChartStackBarViewModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder {
    public boolean isEnabled = false;

    public String accessoryTitle = null;

    public final StringAttributeData title = new StringAttributeData();

    public final StringAttributeData subtitle = new StringAttributeData();

    /**
     * Pair of point list and label list, handed unchanged to ChartStackBarView.setChartData; flag
     * bit 2 records that it was set.
     */
    public kotlin.Pair chartData;

    public final StringAttributeData mainDataLabel = new StringAttributeData();

    public WrappedEpoxyModelClickListener clickListener = null;

    public com.github.mikephil.charting.listener.OnChartValueSelectedListener chartClickListener = null;

    @Override
    public final void bind(Object object) {
        applyAttributes((ChartStackBarView) object);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        ChartStackBarView view = (ChartStackBarView) object;
        // After bind, the view redraws from the points and labels it already stored, so the chart
        // is rebuilt with the data label now current on the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.setChartData(new kotlin.Pair(view.chartPoints, view.chartLabels));
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Order matters: setChartData runs before setMainDataLabel, and setMainDataLabel rebuilds the
     * chart from the view's stored points. The chart is therefore drawn twice, with the model's
     * label in place on the second pass. Listeners whose flag was never set are cleared to null so
     * a reused view drops the previous row's callbacks.
     */
    public final void applyAttributes(ChartStackBarView view) {
        BitSet set = this.attributeFlags;

        if (set.get(6)) {
            view.setClickListener(this.clickListener);
        } else {
            view.setClickListener(null);
        }

        view.setIsEnabled(this.isEnabled);
        view.setAccessoryTitle(this.accessoryTitle);

        view.getContext();
        view.setTitle(this.title.toString(view.getContext()));

        view.getContext();
        view.setSubtitle(this.subtitle.toString(view.getContext()));

        view.setChartData(this.chartData);

        if(set.get(7)) {
            view.setValueSelectedListener(chartClickListener);
        } else {
            view.setValueSelectedListener(null);
        }

        view.getContext();
        view.setMainDataLabel(mainDataLabel.toString(view.getContext()));
    }

    @Override
    public final void addTo(EpoxyController holder) {
        super.addTo(holder);
        // addWithDebugValidation records the model's state so that the pre-bind and post-bind
        // checks can detect later changes.
        addWithDebugValidation(holder);
        BitSet bitSet = this.attributeFlags;
        // Required flags are checked in the order title (3), subtitle (4), chart data (2), data
        // label (5), and only the first missing one is logged. Example: with title set but no
        // subtitle, the message names setSubtitle even if chart data is also absent.
        if (bitSet.get(3)) {
            if (bitSet.get(4)) {
                if (bitSet.get(2)) {
                    if (!bitSet.get(5)) {
                        LogFacade.error("A value is required for setMainDataLabel");
                    }
                } else {
                    LogFacade.error("A value is required for setChartData");
                }
            } else {
                LogFacade.error("A value is required for setSubtitle");
            }

        } else {
            LogFacade.error("A value is required for setTitle");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in code by buildView, so there is no layout resource to return.
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        ChartStackBarView currentView = (ChartStackBarView) object;
        // A previous model of another type gives nothing to compare against, so all attributes are
        // applied.
        if (!(previouslyBoundModel instanceof EpoxyChartStackBarViewModel)) {
            applyAttributes(currentView);
            return;
        }
        EpoxyChartStackBarViewModel that = (EpoxyChartStackBarViewModel) previouslyBoundModel;
        BitSet set = this.attributeFlags;
        BitSet set1 = that.attributeFlags;
        // Listeners are compared only by nullness, matching equals. A new non-null listener
        // replacing an earlier non-null one is not pushed to the view.
        if (set.get(6)) {
            if (!set1.get(6) || !((this.clickListener == null) == (that.clickListener == null))) {
                currentView.setClickListener(this.clickListener);
            }
        } else if (set1.get(6)) {
            currentView.setClickListener(null);
        }
        if (this.isEnabled != that.isEnabled) {
            currentView.setIsEnabled(this.isEnabled);
        }
        if (this.accessoryTitle != null ? !this.accessoryTitle.equals(that.accessoryTitle) : that.accessoryTitle != null) {
            currentView.setAccessoryTitle(this.accessoryTitle);
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            currentView.getContext();
            currentView.setTitle(this.title.toString(currentView.getContext()));
        }
        if (this.subtitle != null ? !this.subtitle.equals(that.subtitle) : that.subtitle != null) {
            currentView.getContext();
            currentView.setSubtitle(this.subtitle.toString(currentView.getContext()));
        }
        // A changed pair rebuilds the chart, and a changed data label below rebuilds it again from
        // the view's stored points.
        if (this.chartData != null ? !this.chartData.equals(that.chartData) : that.chartData != null) {
            currentView.setChartData(this.chartData);
        }

        if(set.get(7)) {
            if(!set1.get(7) || !((this.chartClickListener == null) == (that.chartClickListener == null))) {
                currentView.setValueSelectedListener(chartClickListener);
            }
        } else if(set1.get(7)) {
            currentView.setValueSelectedListener(null);
        }

        if (this.mainDataLabel != null ? !this.mainDataLabel.equals(that.mainDataLabel) : that.mainDataLabel != null) {
            currentView.getContext();
            currentView.setMainDataLabel(this.mainDataLabel.toString(currentView.getContext()));
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {

        // dataLabel starts as "Data", so a chart built before setMainDataLabel runs still has a
        // data-set label.
        final ChartStackBarView container = new ChartStackBarView(Objects.requireNonNull(parent.getContext()));

        container.dataLabel = "Data";

        container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return container;
    }

    @Override
    public final int getSpanSize(int index, int spanPosition, int spanItemCount) {
        return index;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void unbind(Object view) {
        // Both listeners are cleared so a recycled view does not keep calling into this model's
        // callbacks.
        ChartStackBarView chartView = (ChartStackBarView) view;
        chartView.setClickListener(null);
        chartView.setValueSelectedListener(null);
    }

    @Override
    public final SelectableViewModelBuilder accessoryTitle(String accessoryTitle) {
        // accessoryTitle and isEnabled set no flag, and addTo does not require them. onMutation
        // runs Epoxy's check against changing a model after it has been added.
        onMutation();
        this.accessoryTitle = accessoryTitle;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String title) {
        onMutation();
        this.attributeFlags.set(3);
        this.title.setValue(title);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder subtitle(String subtitle) {
        onMutation();
        this.attributeFlags.set(4);
        this.subtitle.setValue(subtitle);
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean isEnabled) {
        onMutation();
        this.isEnabled = isEnabled;
        return this;
    }

    public final EpoxyChartStackBarViewModel chartData(kotlin.Pair chartData) {
        // Sets the flag before onMutation. A null pair is stored as given and still counts as
        // supplied.
        this.attributeFlags.set(2);
        onMutation();
        this.chartData = chartData;
        return this;
    }

    public final EpoxyChartStackBarViewModel mainDataLabel(String mainDataLabel) {
        onMutation();
        this.attributeFlags.set(5);
        // A null label leaves the stored label unchanged and goes to ArgumentChecker.reject; flag
        // 5 is already set by then.
        if (mainDataLabel != null) {
            this.mainDataLabel.setValue(mainDataLabel);
            return this;
        }
        ArgumentChecker.reject("mainDataLabel cannot be null");
        return this;
    }

    public final EpoxyChartStackBarViewModel clickListener(OnModelClickListener listener) {
        this.attributeFlags.set(6);
        onMutation();
        // The raw listener is wrapped so the view receives a View.OnClickListener. Null stays
        // null, so the view ends up with no listener.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final EpoxyChartStackBarViewModel valueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener listener) {
        this.attributeFlags.set(7);
        onMutation();
        this.chartClickListener = listener;
        return this;
    }

    /**
     * Bits in use: 2 chart data, 3 title, 4 subtitle, 5 data label, 6 click listener, 7
     * value-selected listener.
     */
    public final BitSet attributeFlags = new BitSet(8);

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Fields are compared in a fixed chain, with listeners counted only as present or absent.
        // Two models that differ just in which listener they hold are equal.
        if (o instanceof EpoxyChartStackBarViewModel) {
            if (!super.equals(o)) {
                return false;
            }

            EpoxyChartStackBarViewModel that = (EpoxyChartStackBarViewModel) o;

            if (this.isEnabled == that.isEnabled) {

                if ((this.accessoryTitle != null) ? this.accessoryTitle.equals(that.accessoryTitle) : (that.accessoryTitle == null)) {

                    if ((this.chartData != null) ? this.chartData.equals(that.chartData) : (that.chartData == null)) {

                        if ((this.title != null) ? this.title.equals(that.title) : (that.title == null)) {

                            if ((this.subtitle != null) ? this.subtitle.equals(that.subtitle) : (that.subtitle == null)) {

                                if ((this.mainDataLabel != null) ? this.mainDataLabel.equals(that.mainDataLabel) : (that.mainDataLabel == null)) {

                                    if ((this.clickListener == null) == (that.clickListener == null)) {

                                        if ((this.chartClickListener == null) == (that.chartClickListener == null)) {

                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines super's hash with each field in the same order as equals. Listeners add 1 or 0,
        // which keeps hashCode consistent with equals.
        int result = super.hashCode() * 28629151 + (this.isEnabled ? 1 : 0);

        result = 31 * result + ((this.accessoryTitle != null) ? this.accessoryTitle.hashCode() : 0);

        result = 31 * result + (this.chartData != null ? this.chartData.hashCode() : 0);

        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);

        result = 31 * result + (this.subtitle != null ? this.subtitle.hashCode() : 0);

        result = 31 * result + (this.mainDataLabel != null ? this.mainDataLabel.hashCode() : 0);

        result = 31 * result + (this.clickListener != null ? 1 : 0);

        result = 31 * result + (this.chartClickListener != null ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "EpoxyChartStackBarViewModel_{" +
                "isEnabled_Boolean=" + isEnabled +
                ", accessoryTitle_CharSequence=" + accessoryTitle +
                ", chartData_Pair=" + chartData +
                ", title_StringAttributeData=" + title +
                ", subtitle_StringAttributeData=" + subtitle +
                ", mainDataLabel_StringAttributeData=" + mainDataLabel +
                ", clickListener_OnClickListener=" + clickListener +
                ", valueSelectedListener_OnChartValueSelectedListener=" + chartClickListener +
                "}" +
                super.toString();
    }

    // Builder members PageController chains (each hands on to the model's own setter and returns the model).

    public EpoxyChartStackBarViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * data and dataLabel forward to chartData and mainDataLabel under the names the controller
     * calls.
     */
    public EpoxyChartStackBarViewModel data(kotlin.Pair data) {
        return chartData(data);
    }

    public EpoxyChartStackBarViewModel dataLabel(String dataLabel) {
        return mainDataLabel(dataLabel);
    }

    /**
     * Wraps a no-argument Kotlin function as the value-selected listener: any bar selection calls
     * it, and deselection does nothing. The entry and highlight are not passed on.
     */
    public EpoxyChartStackBarViewModel onBarSelected(final kotlin.jvm.functions.Function0 onSelected) {
        valueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                onSelected.invoke();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        return this;
    }
}
