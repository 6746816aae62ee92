/*
 * Wraps a view with no binding of its own; RowAdapterDelegate uses it for headers and inflated
 * rows.
 */
package app.navigation2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}
