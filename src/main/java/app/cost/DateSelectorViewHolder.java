/*
 * Holds a date-selector row's root view and a DateSelectorItemViews pairing its title text view
 * with its slate view, both looked up by id when the holder is built.
 */
package app.cost;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.aws.console.mobile.R;

import binding.DateSelectorItemViews;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectorViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final DateSelectorItemViews views;

    public DateSelectorViewHolder(View view) {
        super(view);
        this.rootView = view;
        // i keeps the id of the last lookup, so a failure names whichever view was missing.
        int i = R.id.textViewTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.viewSlate;
            View slateView = ViewBindings.findChildViewById(view, i);
            if (slateView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.views = new DateSelectorItemViews(textView, slateView);
                return;
            }
        }
        // Either view being absent raises a NullPointerException naming that resource.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw null;
    }
}
