package app.navigation2;

import android.view.View;

import androidx.recyclerview.widget.x1_2;

/**
 * Plain holder for rows whose views need no binding.
 */
public final class ItemViewHolder extends x1_2 {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}
