/*
 * Binds date-range rows in a list: each CostDateRangeModel row shows its text, and the row whose
 * delta equals selectedDelta gets a visible slate and a selected title. Tapping a row records its
 * delta as the new selection and emits the tapped model through selectionState for observers.
 */
package app.cost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;

import binding.DateSelectorItemViews;
import app.notify.SingleEventViewModel;
import ui.adapter.ItemDelegate;

import java.util.Objects;

public final class DateSelectorAdapter extends ItemDelegate {
    public final SingleEventViewModel selectionState = new SingleEventViewModel();
    /**
     * Compared against each bound model's delta; other rows reflect a change only when they are
     * bound again.
     */
    public int selectedDelta;

    public DateSelectorAdapter(int selectedDelta) {
        this.selectedDelta = selectedDelta;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object obj, int i) {
        DateSelectorViewHolder dateSelectorViewHolder = (DateSelectorViewHolder) holder;
        DateSelectorItemViews views = dateSelectorViewHolder.views;
        // Items of any other type are left unbound.
        if (obj instanceof CostDateRangeModel) {
            CostDateRangeModel costDateRangeModel = (CostDateRangeModel) obj;
            if (costDateRangeModel.delta == this.selectedDelta) {
                views.slate.setVisibility(View.VISIBLE);
                ((TextView) views.title).setSelected(true);
            } else {
                views.slate.setVisibility(View.GONE);
                ((TextView) views.title).setSelected(false);
            }
            ((TextView) views.title).setText(costDateRangeModel.timeRange);
            // The listener captures this row's model, so a rebind replaces it with a listener for
            // the new item.
            dateSelectorViewHolder.rootView.setOnClickListener(view -> {
                this.selectedDelta = costDateRangeModel.delta;
                this.selectionState.emit(costDateRangeModel);
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.date_selector_item_view, viewGroup, false);
        return new DateSelectorViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public final int getViewType() {
        // A single constant type, matching the one item class accepted by isForViewType.
        return 0;
    }

    @Override
    public final boolean isForViewType(Object obj) {
        return obj instanceof CostDateRangeModel;
    }
}
