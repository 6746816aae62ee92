/*
 * Adapter delegate whose type index selects one of three row kinds. Index 0 builds section header
 * views but never claims an item, index 1 shows String items as text rows, and any other index
 * claims Unit items and shows an inflated layout. isForViewType decides which items the delegate
 * takes, getViewType gives the number for those rows, createViewHolder builds the view and
 * bindViewHolder fills it.
 */
package app.navigation2;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.views.LegacyRowView;

import app.region3.LegacyRowHolder;
import app.ui3.ContextFrameLayout;
import app.ui3.SectionHeaderFrameView;
import kotlin.Unit;
import ui.adapter.ItemDelegate;

import java.util.Objects;

public final class RowAdapterDelegate extends ItemDelegate {
    public final int type;

    public RowAdapterDelegate(int type) {
        this.type = type;
    }

    @Override
    public final boolean isForViewType(Object item) {
        switch (this.type) {
            case 0: {
                return false;
            }
            case 1: {
                return item instanceof String;
            }
            default: {
                // A Unit item is never a Region, so only Unit items match here.
                return !(item instanceof Region) && item instanceof Unit;
            }
        }
    }

    @Override
    public final int getViewType() {
        switch (this.type) {
            case 0: {
                return 8;
            }
            case 1: {
                return 2;
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                // The cast runs before the item check, so a holder that index 1 did not build
                // fails here; a non-String item leaves the row's earlier text in place.
                LegacyRowHolder rowHolder = (LegacyRowHolder) holder;
                if (item instanceof String) {
                    String text = (String) item;
                    ((TextView) rowHolder.binding.searchBarView).setText(text);
                }
                break;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // requireNonNull throws a NullPointerException if the parent has no context.
        switch (this.type) {
            case 0: {
                SectionHeaderFrameView view = new SectionHeaderFrameView(Objects.requireNonNull(parent.getContext()));
                return new ItemViewHolder(view);
            }
            case 1: {
                LegacyRowView rowView = new LegacyRowView(Objects.requireNonNull(parent.getContext()), null);
                // The text size is set once for each holder, not on every bind;
                // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX, which keeps
                // the size from being scaled a second time.
                LegacyRowHolder rowHolder = new LegacyRowHolder(rowView);
                ((TextView) rowHolder.binding.searchBarView)
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        rowView.getContext().getResources().getDimensionPixelSize(R.dimen.fontSizeBody2));
                return rowHolder;
            }
            default: {
                ContextFrameLayout view = new ContextFrameLayout(Objects.requireNonNull(parent.getContext()), null, 0);
                View.inflate(view.getContext(), 2131558610, view);
                return new ItemViewHolder(view);
            }
        }
    }
}
