/*
 * RecyclerView holder for a LegacyRowView. The binding is made once in the constructor, so
 * rebinding reuses the same view references.
 */
package app.region3;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmsListBinding;

import com.amazon.aws.console.mobile.views.LegacyRowView;

public final class LegacyRowHolder extends RecyclerView.ViewHolder {
    public final AlarmsListBinding binding;

    public LegacyRowHolder(LegacyRowView view) {
        super(view);
        this.binding = AlarmsListBinding.bindRow(view);
    }
}
