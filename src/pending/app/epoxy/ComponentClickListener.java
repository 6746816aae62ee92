/*
 * Click listener that routes an Epoxy model click to one of five PageController handlers, chosen
 * by the index given at construction. It passes along the controller, the row's ListItem, the
 * clicked model, the view object and the position.
 */
package app.epoxy;

import android.view.View;

import app.list.ListItem;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

/**
 * Used to dispatch model clicks to the {@link PageController}.
 */
public final class ComponentClickListener implements OnModelClickListener {

    public final PageController controller;
    public final ListItem data;

    /**
     * The index must match the model and view types this listener is attached to, since onClick
     * casts both to the types its handler expects.
     */
    public ComponentClickListener(final PageController controller, final ListItem data, final int index) {
        this.index = index;
        this.controller = controller;
        this.data = data;
    }
    // Selects which PageController handler receives the click.
    public final int index;
    @Override
    public void onClick(EpoxyModel epoxyModel, Object o, View view, int i) {
        // Index 0 and 1 go to the card health handlers, 2 to the chart bar handler and 3 to the
        // chart stack bar handler.
        switch(this.index) {
            case 0:
                PageController.onCardHealthClick(this.controller, this.data, (CardHealthModel)epoxyModel, (CardHealthBinder)o, view, i);
                break;
            case 1:
                PageController.onOtherCardHealthClick(this.controller, this.data, (CardHealthModel)epoxyModel, (CardHealthBinder)o, view, i);
                break;
            case 2:
                PageController.onChartBarClick(this.controller, this.data, (ChartBarModel)epoxyModel, (ChartBarEventModel)o, view, i);
                break;
            case 3:
                PageController.onChartStackBarClick(this.controller, this.data, (EpoxyChartStackBarViewModel)epoxyModel, (ChartStackBarView)o, view, i);
                break;
            // Any other index, for example 4 or -1, goes to the chart metric handler.
            default:
                PageController.onChartMetricClick(this.controller, this.data, (ChartMetricModel)epoxyModel, (StatisticChartView)o, view, i);
        }
    }
}
