/*
 * Epoxy model that creates a ChartBarEventModel in code and pushes its attributes onto it. Each
 * setter calls onMutation, and assignedFlags records whether a required field or a listener was
 * given; addTo logs the first missing required field after adding the model. bind(Object) pushes
 * every attribute, while bind(Object, EpoxyModel) compares with the previously bound ChartBarModel
 * and pushes only what changed. equals and hashCode cover the same attributes but count the two
 * listeners only by presence, and handlePostBind redraws the chart once more after every bind.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;

import checks.ArgumentChecker;
import app.logging.LogFacade;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

/**
 * Binds title, subtitle, main data label, chart data and two listeners to a ChartBarEventModel.
 * Title, subtitle and main data label are required by addTo.
 */
public final class ChartBarModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder {
    // Bits 3-5 mark the required title, subtitle and main data label, bits 6 and 7 the listeners
    public final BitSet assignedFlags = new BitSet(8);
    /**
     * Optional text, passed to setAccessoryTitle on bind.
     */
    public String accessoryTitle = null;
    /**
     * Points passed to setChartData. No flag tracks it, so it may stay null, and a null list makes
     * the view clear its chart.
     */
    public List chartData = null;
    /**
     * Stored wrapped; equals, hashCode and the diff bind look only at whether it is null.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    public boolean isEnabled = false;
    public final StringAttributeData mainDataLabel = new StringAttributeData();
    public final StringAttributeData subtitle = new StringAttributeData();
    public final StringAttributeData title = new StringAttributeData();
    /**
     * Passed to the chart on bind and, like clickListener, compared only by presence.
     */
    public com.github.mikephil.charting.listener.OnChartValueSelectedListener valueSelectedListener = null;

    public ChartBarModel() {
    }

    /**
     * Optional: no flag is set, so addTo never asks for it.
     */
    @Override
    public final SelectableViewModelBuilder accessoryTitle(String var1) {
        onMutation();
        accessoryTitle = var1;
        return this;
    }

    /**
     * Bit 4 marks the subtitle as given. The string is held in a StringAttributeData and turned
     * into text against the view's context only at bind.
     */
    @Override
    public final SelectableViewModelBuilder subtitle(String var1) {
        onMutation();
        assignedFlags.set(4);
        subtitle.setValue(var1);
        return this;
    }

    /**
     * Pushes every attribute in a fixed order, and listeners that were not assigned are set to
     * null so a reused view keeps no earlier listener. setChartData runs before setMainDataLabel,
     * which redraws the chart with the new label. One bind therefore draws the chart twice, the
     * first time with the label the view already held (on a new view, the "Data" set in
     * buildView).
     */
    public final void bindTo(ChartBarEventModel var1) {
        if (assignedFlags.get(6)) {
            var1.setClickListener(clickListener);
        } else {
            var1.setClickListener(null);
        }
        var1.setIsEnabled(isEnabled);
        CharSequence var3 = accessoryTitle;
        var1.setAccessoryTitle(var3);
        var1.getContext();
        var1.setTitle((CharSequence) title.toString(var1.getContext()));
        var1.getContext();
        var1.setSubtitle((CharSequence) subtitle.toString(var1.getContext()));
        var1.setChartData(chartData);
        if (assignedFlags.get(7)) {
            var1.setValueSelectedListener(valueSelectedListener);
        } else {
            var1.setValueSelectedListener(null);
        }

        var1.getContext();
        var1.setMainDataLabel((CharSequence) mainDataLabel.toString(var1.getContext()));
    }

    /**
     * Not tracked in assignedFlags, so addTo never requires it.
     */
    public final ChartBarModel chartData(List var1) {
        onMutation();
        chartData = var1;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder isEnabled(boolean var1) {
        onMutation();
        isEnabled = var1;
        return this;
    }

    /**
     * The flag is set even for null. A null listener is stored as null, and any other is wrapped
     * in WrappedEpoxyModelClickListener so it can be handed to the view as a View.OnClickListener.
     */
    public final ChartBarModel clickListener(OnModelClickListener var1) {
        assignedFlags.set(6);
        onMutation();
        clickListener = var1 == null ? null : new WrappedEpoxyModelClickListener(var1);
        return this;
    }

    /**
     * Compares the attributes in turn and returns false at the first difference. The listeners
     * count only by nullness, so two models that differ only in which non-null listener they hold
     * are equal.
     */
    @Override
    public boolean equals(Object var1) {
        if (var1 == this) {
            return true;
        } else if (!(var1 instanceof ChartBarModel)) {
            return false;
        } else if (!super.equals(var1)) {
            return false;
        } else {
            ChartBarModel var2 = (ChartBarModel) var1;
            if (isEnabled != var2.isEnabled) {
                return false;
            } else {
                String var10000 = accessoryTitle;
                String var3 = var2.accessoryTitle;
                if (var10000 != null) {
                    if (!var10000.equals(var3)) return false;
                } else if (var3 != null) return false;

                List var4 = chartData;
                List var5 = var2.chartData;
                if (var4 != null) {
                    if (!var4.equals(var5)) return false;
                } else if (var5 != null) return false;

                StringAttributeData var8 = var2.title;
                StringAttributeData var6 = title;
                if (var6 != null) {
                    if (!var6.equals(var8)) return false;
                } else if (var8 != null) return false;

                StringAttributeData var7 = var2.subtitle;
                var8 = subtitle;
                if (var8 != null) {
                    if (!var8.equals(var7)) return false;
                } else if (var7 != null) return false;

                var8 = var2.mainDataLabel;
                var7 = mainDataLabel;
                if (var7 != null) {
                    if (!var7.equals(var8)) return false;
                } else if (var8 != null) return false;

                return (clickListener == null) == (var2.clickListener == null) && (valueSelectedListener == null) == (var2.valueSelectedListener == null);
            }
        }
    }

    /**
     * Runs after bind: once the mutation check passes, the chart is drawn again from the list the
     * view already stores, which is the one bind just pushed.
     */
    @Override
    public void handlePostBind(Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", var1);
        ChartBarEventModel var3 = (ChartBarEventModel) var2;
        var3.setChartData(var3.chartData);
    }

    /**
     * Bit 5 is set before the null check, so the flag is on even when a null label is passed to
     * ArgumentChecker instead of being stored.
     */
    public final ChartBarModel mainDataLabel(String var1) {
        onMutation();
        assignedFlags.set(5);
        if (var1 != null) {
            mainDataLabel.setValue(var1);
        } else {
            ArgumentChecker.throwIllegalArgument("mainDataLabel cannot be null");
        }
        return this;
    }

    /**
     * Only checks that the model was not changed after being added; the cast view is not used.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object var2, int var1) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", var1);
        ChartBarEventModel var3 = (ChartBarEventModel) var2;
    }

    /**
     * Bit 7 is set even for a null listener, so bind then passes that null on explicitly.
     */
    public final ChartBarModel valueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener var1) {
        assignedFlags.set(7);
        onMutation();
        valueSelectedListener = var1;
        return this;
    }

    @Override
    public final SelectableViewModelBuilder title(String var1) {
        onMutation();
        assignedFlags.set(3);
        title.setValue(var1);
        return this;
    }

    /**
     * Hashes the same fields equals compares, in the same order, multiplying by 31 at each step
     * with int overflow wrapping. Each listener adds 1 if present and 0 if not, so equal models
     * hash the same.
     */
    @Override
    public int hashCode() {
        int var1 = super.hashCode() * 28629151;
        var1 = (var1 + (isEnabled ? 1 : 0)) * 31;
        CharSequence var2 = accessoryTitle;
        if (var2 != null) {
            var1 += var2.hashCode();
        } else {
            var1 += 0;
        }

        var1 *= 31;
        List var3 = chartData;
        if (var3 != null) {
            var1 += var3.hashCode();
        } else {
            var1 += 0;
        }

        var1 = (var1 * 31 + (title != null ? title.hashCode() : 0)) * 31;
        StringAttributeData var4 = subtitle;
        int var5;
        if (var4 != null) {
            var5 = var4.hashCode();
        } else {
            var5 = 0;
        }

        var1 = (var1 + var5) * 31;
        var4 = mainDataLabel;
        if (var4 != null) {
            var5 = var4.hashCode();
        } else {
            var5 = 0;
        }

        var1 = (var1 + var5) * 31;
        byte var6;
        if (clickListener != null) {
            var6 = 1;
        } else {
            var6 = 0;
        }

        var1 = (var1 + var6) * 31;
        if (valueSelectedListener != null) {
            var6 = 1;
        } else {
            var6 = 0;
        }

        var1 += var6;
        return var1;
    }

    /**
     * Checks run in the order title, subtitle, main data label, and only the first missing one is
     * logged. For example, a model with only a title logs just the subtitle message. The model has
     * already been added by the time anything is logged.
     */
    @Override
    public void addTo(EpoxyController var1) {
        super.addTo(var1);
        addWithDebugValidation(var1);
        if (!assignedFlags.get(3)) {
            LogFacade.error("A value is required for setTitle");
        } else if (!assignedFlags.get(4)) {
            LogFacade.error("A value is required for setSubtitle");
        } else if (!assignedFlags.get(5)) {
            LogFacade.error("A value is required for setMainDataLabel");
        }
    }

    @Override
    public void bind(Object var1) {
        bindTo((ChartBarEventModel)var1);
    }

    /**
     * Diff bind against the previous model; a previous model of another type gets a full bindTo.
     */
    @Override
    public void bind(Object var1, EpoxyModel var2) {
        ChartBarEventModel var3 = (ChartBarEventModel)var1;
        if (!(var2 instanceof ChartBarModel)) {
            bindTo(var3);
        } else {
            ChartBarModel var4 = (ChartBarModel) var2;
            // The click listener is pushed when this model assigned one and the previous did not,
            // or when exactly one of the two is null. It is cleared when only the previous model
            // assigned one. Two assigned non-null listeners cause no call.
            if (assignedFlags.get(6)) {
                if (!var4.assignedFlags.get(6) || (clickListener == null) != (var4.clickListener == null)) {
                    var3.setClickListener(clickListener);
                }
            } else if (var4.assignedFlags.get(6)) {
                var3.setClickListener(null);
            }

            if (isEnabled != var4.isEnabled) {
                var3.setIsEnabled(isEnabled);
            }

            CharSequence var10000 = accessoryTitle;
            String var7 = var4.accessoryTitle;
            if (var10000 != null) {
                if (!var10000.equals(var7)) {
                    var3.setAccessoryTitle(accessoryTitle);
                }
            } else if (var7 != null) {
                var3.setAccessoryTitle(accessoryTitle);
            }

            StringAttributeData var9 = var4.title;
            StringAttributeData var8 = title;
            if (var8 != null) {
                if (!var8.equals(var9)) {
                    var3.getContext();
                    var3.setTitle(var8.toString(var3.getContext()));
                }
            } else if (var9 != null) {
                var3.getContext();
                var3.setTitle(var8.toString(var3.getContext()));
            }

            var9 = var4.subtitle;
            var8 = subtitle;
            if (var8 != null) {
                if (!var8.equals(var9)) {
                    var3.getContext();
                    var3.setSubtitle(var8.toString(var3.getContext()));
                }
            } else if (var9 != null) {
                var3.getContext();
                var3.setSubtitle(var8.toString(var3.getContext()));
            }

            // Chart data is compared with List.equals, and any change, including to or from null,
            // calls setChartData.
            List var5 = chartData;
            List var10 = var4.chartData;
            if (var5 != null) {
                if (!var5.equals(var10)) {
                    var3.setChartData(chartData);
                }
            } else if (var10 != null) {
                var3.setChartData(chartData);
            }

            // The selection listener follows the same presence rules as the click listener above.
            if (assignedFlags.get(7)) {
                if (!var4.assignedFlags.get(7) || (valueSelectedListener == null) != (var4.valueSelectedListener == null)) {
                    var3.setValueSelectedListener(valueSelectedListener);
                }
            } else if (var4.assignedFlags.get(7)) {
                var3.setValueSelectedListener(null);
            }

            // The label is handled last, and a new label redraws the chart through
            // setMainDataLabel even when the chart data is unchanged.
            var9 = var4.mainDataLabel;
            var8 = mainDataLabel;
            if (var8 != null) {
                if (!var8.equals(var9)) {
                    var3.getContext();
                    var3.setMainDataLabel(var8.toString(var3.getContext()));
                }
            } else if (var9 != null) {
                var3.getContext();
                var3.setMainDataLabel(var8.toString(var3.getContext()));
            }
        }
    }

    /**
     * Built in code with full width and wrapped height. Presetting mainDataLabelText lets the
     * first setChartData in bindTo run, since that method throws while the label is null.
     */
    @Override
    public View buildView(ViewGroup var1) {
        ChartBarEventModel var2 = new ChartBarEventModel(Objects.requireNonNull(var1.getContext()));
        var2.mainDataLabelText = "Data";
        var2.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return var2;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count, so the item takes the whole row.
     */
    @Override
    public int getSpanSize(int var1, int spanPosition, int spanItemCount) {
        return var1;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Drops both listeners so a recycled view holds none from this model; the texts and chart data
     * stay.
     */
    @Override
    public void unbind(Object var1) {
        ChartBarEventModel var2 = (ChartBarEventModel)var1;
        var2.setClickListener(null);
        var2.setValueSelectedListener(null);
    }

    @Override
    public String toString() {
        return "EpoxyChartBarViewModel_{isEnabled_Boolean=" + isEnabled + ", accessoryTitle_CharSequence=" + accessoryTitle + ", chartData_List=" + chartData + ", title_StringAttributeData=" + title + ", subtitle_StringAttributeData=" + subtitle + ", mainDataLabel_StringAttributeData=" + mainDataLabel + ", clickListener_OnClickListener=" + clickListener + ", valueSelectedListener_OnChartValueSelectedListener=" + valueSelectedListener + "}" + super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public ChartBarModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder members PageController chains (each hands on to the model's own setter and returns the model).

    public ChartBarModel points(List points) {
        return chartData(points);
    }

    public ChartBarModel dataLabel(String dataLabel) {
        return mainDataLabel(dataLabel);
    }

    /**
     * Adapts a no-argument Kotlin function into a chart selection listener. Any bar selection
     * invokes it, whatever the entry, and deselection does nothing. It goes through
     * valueSelectedListener, so bit 7 is set.
     */
    public ChartBarModel onBarSelected(final kotlin.jvm.functions.Function0 onSelected) {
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
