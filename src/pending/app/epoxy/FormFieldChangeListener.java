/*
 * Adapts a PageController and a ListItem into a one-argument callback that sends a String key to
 * the controller, either as a value change or as a value selection depending on kind.
 */
package app.epoxy;

import app.list.ListItem;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

public final class FormFieldChangeListener implements xs.l {

    // 0 forwards to onItemValueChanged, anything else to onItemValueSelected
    public final int kind;

    public final PageController controller;

    public final ListItem page;

    public FormFieldChangeListener(PageController controller, ListItem page, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.page = page;
    }

    @Override
    public final Object invoke(Object key) {
        // The argument is cast to String, so any other type throws ClassCastException; the
        // controller's result is returned as is.
        switch (kind) {
            case 0:
                return PageController.onItemValueChanged(controller, page, (String) key);
            default:
                return PageController.onItemValueSelected(controller, page, (String) key);
        }
    }
}
