/*
 * Shows a list of selectable cost periods, one row per day or month offset, starting from an
 * offset passed in with the fragment. F reads delta and timeRange from the bundle in field F. S
 * builds CostDateRangeModel rows from the view model's daily or monthly Cost and hands them to a
 * MultiTypeAdapter through a DateSelectorAdapter seeded with delta, then observes that adapter's
 * selection state. The binding is set in G and cleared in I. Between those calls getBinding
 * returns the live binding, and outside them it inflates a new, unattached one.
 */
package app.cost;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.MultiTypeAdapter;
import app.ui2.CoroutineFragment;
import databinding.StatisticViewBinding;
import initializers.ViewModelInitializer;
import lambdas.FragmentLambda;
import app.signin4.Logger2;
import app.notifications.ui.ObserverAdapter;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.model.cost.TimeRange;

import is.Lazy;
import is.LazyThreadSafetyMode;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class CostDeltaDialogFragment extends CoroutineFragment {
    public static final CostDeltaCompanion Companion = new CostDeltaCompanion();

    /**
     * Row models built in S and passed to the adapter through setItems.
     */
    public final ArrayList items = new ArrayList<>();

    public MultiTypeAdapter adapter;
    public StatisticViewBinding binding;

    /**
     * Offset of the starting period, taken from the "delta" key and given to DateSelectorAdapter.
     * It is 0 when the key is absent, because Bundle.getInt defaults to 0.
     */
    public int delta;

    public TimeRange timeRange = TimeRange.DAILY;

    /**
     * S reaches the CostViewModel by casting this holder to Lazy and calling getValue, so the view
     * model is built on first use in S, not in the constructor.
     */
    public final Object viewModelHolder;

    public CostDeltaDialogFragment() {
        // The view model is resolved lazily on first access.
        FragmentLambda ownerLambda = new FragmentLambda(10, this);
        ViewModelInitializer initializer = new ViewModelInitializer(this, ownerLambda, 20);
        viewModelHolder = is.a_2.c(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public final void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // When the bundle in field F is null, delta stays 0 and timeRange keeps its DAILY default.
        BaseBundle bundle = this.F;
        if (bundle != null) {
            this.delta = bundle.getInt("delta");
            String string = bundle.getString("timeRangeType");
            // A missing key becomes the empty string. Enum valueOf accepts only an exact constant
            // name, such as "MONTHLY", and throws IllegalArgumentException for anything else.
            if (string == null) {
                string = "";
            }

            this.timeRange = TimeRange.valueOf(string);
        }
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // The layout is inflated from the context returned by p(), not from the inflater and
        // container passed in, and its ScrollView root is returned.
        this.binding = StatisticViewBinding.inflate(LayoutInflater.from(this.p()));
        StatisticViewBinding getBinding = this.getBinding();
        ScrollView scrollView = (ScrollView) getBinding.root;
        scrollView.getClass();

        return scrollView;
    }

    @Override
    public final void I() {
        super.I();
        // With the binding cleared, later getBinding calls inflate a fresh binding instead of
        // reaching the old views.
        this.binding = null;
    }

    @Override
    public final void P() {
        super.P();
        Dialog dialog = this.d1_3;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The dialog window spans the full width,
            // and its height follows the content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void S(View view, Bundle savedInstanceState) {
        view.getClass();
        // Only MONTHLY replaces the description text; every other range keeps the text from the
        // layout.
        if (this.timeRange == TimeRange.MONTHLY) {
            ((TextView) this.getBinding().description).setText(this.s().getString(R$string.cost_explorer_date_range_description_monthly));
        }

        // One entry per selectable period of the current time range.
        switch (this.timeRange.ordinal()) {
            // Ordinal 0 reads dailyCost and adds 57 rows for offsets 0 to 56. Each row is labelled
            // with CostUtils.formatPeriod(dailyCost, offset).
            case 0:
                for (int i = 0; i < 57; i++) {
                    DateTimeFormatter dateTimeFormatter = CostUtils.monthDayFormatter;
                    String formatPeriod = CostUtils.formatPeriod((Cost) ((CostViewModel) ((Lazy) this.viewModelHolder).getValue()).dailyCost.getValue(), i);
                    this.items.add(new CostDateRangeModel(i, formatPeriod));
                }

                break;
            case 1:
                // Ordinal 1 reads monthlyCost and adds 13 rows for offsets 0 to 12.
                for (int i = 0; i < 13; i++) {
                    DateTimeFormatter dateTimeFormatter = CostUtils.monthDayFormatter;
                    String formatPeriod = CostUtils.formatPeriod((Cost) ((CostViewModel) ((Lazy) this.viewModelHolder).getValue()).monthlyCost.getValue(), i);
                    this.items.add(new CostDateRangeModel(i, formatPeriod));
                }

                break;
            default:
                // Any other ordinal returns here, before the adapter, layout manager and selection
                // observer are set up.
                Logger2.reportUnexpected();

                return;
        }

        // The selector delegate gets the incoming delta. Its selectionState is observed at the end
        // of S.
        DateSelectorAdapter dateSelectorAdapter = new DateSelectorAdapter(this.delta);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        this.adapter = multiTypeAdapter;
        multiTypeAdapter.registerDelegate(dateSelectorAdapter);
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 != null) {
            multiTypeAdapter2.setItems(this.items);
        }

        StatisticViewBinding binding = this.getBinding();
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        StatisticViewBinding binding2 = this.getBinding();
        ((RecyclerView) binding2.recyclerView).setLayoutManager(new LinearLayoutManager(1));
        StatisticViewBinding binding3 = this.getBinding();
        ((RecyclerView) binding3.recyclerView).setAdapter(this.adapter);
        // Selection changes are routed to CaseDispatchFunction variant 0, bound to this fragment,
        // and wrapped in an ObserverAdapter.
        ObserverAdapter observerAdapter = new ObserverAdapter(new CaseDispatchFunction(0, this), 8);

        dateSelectorAdapter.selectionState.e(this, observerAdapter);
    }

    public final StatisticViewBinding getBinding() {
        StatisticViewBinding statisticViewBinding = this.binding;
        // Never returns null. Outside the window between G and I, it inflates a separate binding
        // from W()'s context, and changes to that binding do not reach the displayed views.
        return statisticViewBinding == null ? StatisticViewBinding.inflate(LayoutInflater.from(this.W())) : statisticViewBinding;
    }
}
