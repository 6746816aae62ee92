/*
 * Gives callers direct field access to the views of an inflated layout, so they skip repeated
 * lookups. Each static factory looks up its required children by id in a fixed order and stops at
 * the first one that is missing. The local id always holds the id last tried, so the thrown
 * message names the exact view that was absent. The views it finds go positionally into one of
 * three constructors. inflate builds a detached tree, while bindRow binds a row view that already
 * exists. getRoot returns whichever root the chosen constructor stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.LegacyRowView;
import com.amazon.aws.console.mobile.views.SearchBarView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmsListBinding implements ViewBinding {
    /**
     * The fields use the broad View, ViewGroup and TextView types so that the three constructors
     * can store different concrete views in the same slots.
     */
    public final View progressIndicator;
    public final ViewGroup rootView;
    public final View recyclerView;
    public final View searchBarView;
    public final TextView messageView;

    /**
     * Used by bindRow, with the row view itself as the root; the parameter names do not describe
     * what bindRow passes into each slot.
     */
    public AlarmsListBinding(LegacyRowView rootView, View progressIndicator, TextView messageView,
            TextView recyclerView, TextView searchBarView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
        this.recyclerView = recyclerView;
        this.searchBarView = searchBarView;
    }

    /**
     * Requires five children of the row. The image child is checked but not kept, so a row without
     * it still fails.
     */
    public static AlarmsListBinding bindRow(LegacyRowView view) {
        // Seeded with the first id, so a missing background is reported by that id.
        int id = R.id.background;
        View background = ViewBindings.findChildViewById(view, R.id.background);
        if (background != null) {
            // The id is updated before each lookup, so the error message matches the lookup that
            // returned null.
            id = 2131362254;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362254) != null) {
                id = 2131362642;
                TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362642);
                if (label != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                    if (subtitle != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // Mapping by position: background goes to progressIndicator, label to
                            // messageView, subtitle to recyclerView and title to searchBarView.
                            return new AlarmsListBinding(view, background, label, subtitle, title);
                        }
                    }
                }
            }
        }
        // Kotlin's Intrinsics.throwJavaNpe throws a NullPointerException carrying the resource
        // name of id, so the return after it is not reached by a normal return.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static AlarmsListBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the result is the layout's own
        // root and is not yet attached to any view tree.
        View view = inflater.inflate(R.layout.fragment_configurations_update_alarms, null, false);
        int id = R.id.progressBarLoading;
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
        if (indicator != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.searchBarView;
                SearchBarView searchBarView = (SearchBarView) ViewBindings.findChildViewById(view, id);
                if (searchBarView != null) {
                    id = R.id.swipeRefreshLayout;
                    // The swipe refresh layout must be present, but it is not stored.
                    if ((SwipeRefreshLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.textViewMessage;
                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (messageView != null) {
                            // The root is cast to CoordinatorLayout. A layout whose root is
                            // another type throws ClassCastException here.
                            return new AlarmsListBinding((CoordinatorLayout) view, indicator, recyclerView,
                                    searchBarView, messageView);
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Used by inflate. Unlike the bindRow constructor, its parameter names match the views that
     * are actually passed.
     */
    public AlarmsListBinding(CoordinatorLayout rootView, CircularProgressIndicator progressIndicator,
            RecyclerView recyclerView, SearchBarView searchBarView, TextView messageView) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.searchBarView = searchBarView;
        this.messageView = messageView;
    }

    /**
     * Takes the progress view before the root, which keeps this signature apart from the other two
     * five-argument constructors.
     */
    public AlarmsListBinding(View progressIndicator, ConstraintLayout rootView, Group recyclerView,
            TextInputEditText searchBarView, TextView messageView) {
        this.progressIndicator = progressIndicator;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBarView = searchBarView;
        this.messageView = messageView;
    }

    /**
     * The concrete type of the returned root depends on which constructor built the binding.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
