/*
 * Routes an Epoxy row click to one of three static PageController handlers, passing along the
 * controller, list item and ChainedAction captured at construction. The kind fixed in the
 * constructor picks both the handler and the types that model and obj are cast to, and onClick
 * only forwards its arguments to a.
 */
package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.action.ChainedAction;
import app.list.ListItem;

/**
 * Works like TargetClickListener but also forwards a ChainedAction. kind chooses the handler and
 * the casts, so model and obj must match it.
 */
public final class ActionClickListener implements OnModelClickListener {
    public final int kind;
    public final PageController controller;
    public final ListItem presenter;
    /**
     * Every branch passes this action as the third argument, which is what sets this class apart
     * from TargetClickListener.
     */
    public final ChainedAction handler;

    public ActionClickListener(PageController pageController, ListItem listItem, ChainedAction chainedAction, int i) {
        this.kind = i;
        this.controller = pageController;
        this.presenter = listItem;
        this.handler = chainedAction;
    }

    @Override
    public void onClick(EpoxyModel model, Object obj, View view, int i) {
        a(model, obj, view, i);
    }

    /**
     * Public, so callers can dispatch directly without going through onClick, with the same
     * result.
     */
    public final void a(EpoxyModel model, Object obj, View view, int i) {
        switch (this.kind) {
            case 0:
                PageController.z(this.controller, this.presenter, this.handler, (SelectableBoxedViewModel) model, (SelectableBoxedView) obj, view, i);
                return;
            case 1:
                // If obj is not a MultiSelectableEventModel here, the cast throws before the
                // handler is reached.
                PageController.B(this.controller, this.presenter, this.handler, (MultiSelectableViewModel) model, (MultiSelectableEventModel) obj, view, i);
                return;
            // Every kind other than 0 and 1 goes to this handler.
            default:
                PageController.A(this.controller, this.presenter, this.handler, (EpoxySelectableViewModel) model, (RadioRowView) obj, view, i);
                return;
        }
    }
}
