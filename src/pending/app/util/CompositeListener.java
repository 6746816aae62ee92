/*
 * ViewCallback that forwards each view, in insertion order, to the callbacks in a list, which
 * starts with one ContextListener built from the given context and config.
 */
package app.util;

import android.content.Context;
import androidx.appcompat.widget.ViewTarget;

import java.util.ArrayList;

public final class CompositeListener implements ViewCallback {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, ListenerConfig listenerConfig) {
        this.listeners.add(new ContextListener(context, listenerConfig));
    }

    @Override
    public final void handleView(ViewTarget view) {
        // Any element in the public list that is not a ViewCallback fails the cast here with
        // ClassCastException.
        for (ViewCallback viewCallback : (ArrayList<ViewCallback>) this.listeners) {
            viewCallback.handleView(view);
        }
    }
}
