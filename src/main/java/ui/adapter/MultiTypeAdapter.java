package ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Adapter that hands each view type to a registered ItemDelegate, keyed by that delegate's view
 * type.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final SparseArray delegates = new SparseArray();
    public List items = EmptyList.INSTANCE;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * The first delegate in SparseArray order (ascending view type) whose isForViewType accepts
     * the item wins. A null item, or one no delegate accepts, throws a NullPointerException at
     * getClass.
     */
    @Override
    public final int getItemViewType(int position) {
        Object item = this.items.get(position);
        SparseArray sparseArray = this.delegates;
        int size = sparseArray.size();
        ItemDelegate itemDelegate = null;
        for (int i = 0; item != null && i < size; i++) {
            ItemDelegate candidate = (ItemDelegate) sparseArray.valueAt(i);
            if (candidate.isForViewType(item)) {
                itemDelegate = candidate;
                break;
            }
        }
        itemDelegate.getClass();
        return itemDelegate.getViewType();
    }

    /**
     * The delegate is read back from the tag set in onCreateViewHolder, so a holder that onCreateViewHolder did not
     * create throws here. A null item is left unbound.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object tag = holder.itemView.getTag(R.id.list_item_binding);
        tag.getClass();
        ItemDelegate itemDelegate = (ItemDelegate) tag;
        Object item = this.items.get(position);
        if (item != null) {
            itemDelegate.bindViewHolder(holder, item, position);
        }
    }

    /**
     * Throws a NullPointerException when no delegate is registered for viewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Object delegate = this.delegates.get(viewType);
        delegate.getClass();
        ItemDelegate itemDelegate = (ItemDelegate) delegate;
        RecyclerView.ViewHolder holder = itemDelegate.createViewHolder(viewGroup);
        // onBindViewHolder relies on this tag to find the delegate again.
        holder.itemView.setTag(R.id.list_item_binding, itemDelegate);
        return holder;
    }

    /**
     * Registering a second delegate for the same view type throws a checked Exception that is not
     * declared on this method.
     */
    public final void registerDelegate(ItemDelegate itemDelegate) {
        try {
            int viewType = itemDelegate.getViewType();
            SparseArray sparseArray = this.delegates;
            if (sparseArray.get(viewType) == null) {
                sparseArray.put(viewType, itemDelegate);
                return;
            }
            throw new Exception("You are registering a delegate for a ViewType that was already registered.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null list throws before the current items are replaced. notifyDataSetChanged runs only after the
     * assignment.
     */
    public final void setItems(List list) {
        list.getClass();
        this.items = list;
        notifyDataSetChanged();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
