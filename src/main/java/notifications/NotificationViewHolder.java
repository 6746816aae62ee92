/*
 * Holds the views of one notification row. The four text views are looked up by id once, when the
 * holder is created, so binding can reuse them without calling findViewById again.
 */
package notifications;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;

public final class NotificationViewHolder
extends RecyclerView.ViewHolder {
    public final TextView accessoryView;
    /**
     * This field hides RecyclerView.ViewHolder's itemView but holds the same view.
     */
    public final View itemView;
    public final TextView titleView;
    public final TextView dotView;
    public final TextView descriptionView;

    public NotificationViewHolder(View view) {
        super(view);
        this.itemView = view;
        // The casts throw ClassCastException if the layout uses a non-TextView for these ids; an
        // id missing from the layout leaves the field null.
        this.titleView = (TextView) view.findViewById(R.id.textViewTitle);
        this.dotView = (TextView) view.findViewById(R.id.textViewDot);
        this.descriptionView = (TextView) view.findViewById(R.id.textViewDescription);
        this.accessoryView = (TextView) view.findViewById(R.id.textViewAccessory);
    }
}
