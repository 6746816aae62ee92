/*
 * Passes its fixed ComponentTarget and the clicked view to one of three static PageController
 * handlers, chosen by the kind given at construction.
 */
package app.epoxy;

import android.view.View;

import app.list.ComponentTarget;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

final public class ItemTargetClickListener implements View.OnClickListener {

    // Selects which PageController handler a click is forwarded to.
    public final int kind;
    public final PageController controller;
    public final ComponentTarget item;

    public ItemTargetClickListener(final PageController controller, final ComponentTarget item, final int kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                PageController.onFirstTargetClick(controller,item,view);
                return;
            case 1:
                PageController.onSecondTargetClick(controller,item,view);
                return;
            // Catches kind 2 and any other value, negatives included.
            default:
                PageController.onThirdTargetClick(controller,item,view);
        }
    }
}
