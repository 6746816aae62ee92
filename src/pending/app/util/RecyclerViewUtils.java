/*
 * Static view and map helpers with no shared state.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewUtils {

    public static RecyclerView findAncestorRecyclerView(View v) {
        // The search begins at v's parent, so v itself is never returned. Null comes back for a
        // null v, or once a parent is not a View.
        if (v == null) return null;
        ViewParent parent = v.getParent();
        if (parent instanceof RecyclerView) return (RecyclerView) parent;
        if (parent instanceof View) return findAncestorRecyclerView((View) parent);
        return null;
    }

    /** Builds a map holding the given pairs. */
    public static final mt.a_2 combineFlows(is.j_2... pairs) {
        ot.c empty = ot.c.y;
        empty.getClass();
        ot.d_2 kotlinMapBuilder = new ot.d_2(empty);
        js.x_2.i(kotlinMapBuilder, pairs);

        ot.c results = kotlinMapBuilder.a;
        nt.f_2 nodeBuilder = kotlinMapBuilder.y;
        // A non-null a is returned as is. Otherwise a new ot.c made from b, x and nodeBuilder.g()
        // is stored in a and returned.
        if(results != null) {
            nt.d_2 root = nodeBuilder.a;
            return results;
        }
        nt.d_2 root = nodeBuilder.a;
        nt.d_2 built = nodeBuilder.g();
        return kotlinMapBuilder.a = new ot.c(kotlinMapBuilder.b, kotlinMapBuilder.x, built);
    }
}
