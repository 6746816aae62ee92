package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the view holders of one view type for {@link MultiTypeAdapter}.
 */
public abstract class ItemDelegate {
    /**
     * Key in MultiTypeAdapter's registry. Each registered delegate needs a distinct value.
     */
    public abstract int getViewType();

    public abstract boolean isForViewType(Object model);

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, Object modelClass, int position);

}
