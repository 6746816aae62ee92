/*
 * Dispatches an Epoxy row click to one of six static PageController handlers, each receiving the
 * controller, the ComponentTarget and the click arguments unchanged. Kind is final and set once in
 * the constructor, so an instance routes every click to the same handler with the same casts, and
 * onClick forwards straight to a.
 */
package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.list.ComponentTarget;

/**
 * One listener class serves several row types. kind picks both the PageController handler and the
 * casts applied to model and obj. They must match that kind, or the cast throws
 * ClassCastException.
 */
public final class TargetClickListener implements OnModelClickListener {
    /**
     * For example, kind 3 sends clicks to PageController.I with model cast to RowSlateModel and
     * obj to RowSlateEventModel.
     */
    public final int kind;
    public final PageController controller;
    public final ComponentTarget presenter;

    public TargetClickListener(PageController pageController, ComponentTarget componentTarget, int i) {
        this.kind = i;
        this.controller = pageController;
        this.presenter = componentTarget;
    }

    @Override
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        // The second argument, named parentView here, reaches a as obj and is cast according to
        // kind.
        a(model, parentView, clickedView, position);
    }

    public final void a(EpoxyModel model, Object obj, View view, int i) {
        switch (this.kind) {
            case 0:
                PageController.n(this.controller, this.presenter, (IconSplitModel) model, (IconSplitEventModel) obj, view, i);
                return;
            case 1:
                PageController.r(this.controller, this.presenter, (RowStatisticModel) model, (RowStatisticClickModel) obj, view, i);
                return;
            case 2:
                PageController.q(this.controller, this.presenter, (RowStatisticGridModel) model, (RowStatisticGridEventModel) obj, view, i);
                return;
            case 3:
                PageController.I(this.controller, this.presenter, (RowSlateModel) model, (RowSlateEventModel) obj, view, i);
                return;
            case 4:
                // Uses the same model and view types as the default branch of ActionClickListener,
                // but calls p and carries no ChainedAction.
                PageController.p(this.controller, this.presenter, (EpoxySelectableViewModel) model, (RadioRowView) obj, view, i);
                return;
            // Any kind outside 0 to 4 lands here instead of failing.
            default:
                // For example, kind 5 or -1 reaches this branch, so model must be a
                // RowDescriptiveModel and obj a StatusCategoriesView.
                PageController.y(this.controller, this.presenter, (RowDescriptiveModel) model, (StatusCategoriesView) obj, view, i);
                return;
        }
    }
}
