/*
 * Holds a PageController and a component. When a is called, it passes getMetricEvent().m a new
 * is.j_2 built from "ui_t_tooltip" and the component's id.
 */
package app.epoxy;

import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.list.ListItem;
import sk.d_2;

public final class ChartClickListener implements d_2 {
    // 0 for a stacked bar component, anything else for a plain bar component
    public final int kind;
    public final PageController controller;
    public final ListItem component;

    public ChartClickListener(PageController var1, ListItem var2, int var3) {
        kind = var3;
        controller = var1;
        component = var2;
    }

    /**
     * kind selects the cast: 0 reads the id as a ChartStackBarComponent and any other value as a
     * ChartBarComponent. A component of the other type throws ClassCastException.
     */
    @Override
    public final void a(pk.c var1) {
        switch (kind) {
            case 0:
                PageController var3 = controller;
                var3.getMetricEvent().m(new is.j_2("ui_t_tooltip", ((ChartStackBarComponent) component).getId()));
                break;
            default:
                PageController var2 = controller;
                var2.getMetricEvent().m(new is.j_2("ui_t_tooltip", ((ChartBarComponent) component).getId()));
                break;
        }
    }
}
