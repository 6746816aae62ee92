/*
 * Wraps a LegacyRowView as a RecyclerView row and looks up its title, subtitle and accessory text
 * views once, by id, in the constructor, so code that binds rows can set them directly without
 * searching again.
 */
package app.cloudwatch2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.LegacyRowView;

public final class AlarmRowViewHolder extends RecyclerView.ViewHolder {

    public final LegacyRowView rowView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView accessoryView;
    public AlarmRowViewHolder(LegacyRowView  itemView){
        super(itemView);
        rowView = itemView;
        // findViewById returns null for an id the row lacks, and the cast lets that null through
        // into the field.
        View view = rowView.findViewById(R.id.title);
        titleView = (TextView) view;
        view = rowView.findViewById(R.id.subtitle);
        subtitleView = (TextView) view;
        view = rowView.findViewById(R.id.textViewAccessory);
        accessoryView = (TextView) view;
    }

}
