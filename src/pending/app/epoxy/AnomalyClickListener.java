/*
 * Forwards an Epoxy model click to one of six static PageController handlers, chosen by the kind
 * fixed at construction, passing the controller along with the clicked model, its parent view, the
 * view and the position.
 */
package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

final public class AnomalyClickListener implements OnModelClickListener {
    // Selects which PageController handler a click is forwarded to.
    public final int kind;
    public final PageController controller;

    public AnomalyClickListener(final PageController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        // Kinds 0 to 2 cast to ChartAnomalyModel and ChartAnomalyEventModel, and every other kind
        // casts to StatisticChartModel and StatisticChartView; a model of the wrong type for its
        // kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                PageController.onFirstAnomalyClick(controller,(ChartAnomalyModel)model,(ChartAnomalyEventModel)parentView,view,position);
                return;
            case 1:
                PageController.onSecondAnomalyClick(controller,(ChartAnomalyModel)model,(ChartAnomalyEventModel)parentView,view,position);
                return;
            case 2:
                PageController.onThirdAnomalyClick(controller,(ChartAnomalyModel)model,(ChartAnomalyEventModel)parentView,view,position);
                return;
            case 3:
                PageController.onFirstStatisticClick(controller,(StatisticChartModel)model,(StatisticChartView)parentView,view,position);
                return;
            case 4:
                PageController.onSecondStatisticClick(controller,(StatisticChartModel)model,(StatisticChartView)parentView,view,position);
                return;
            // Catches kind 5 and any other value, negatives included.
            default:
                PageController.onThirdStatisticClick(controller,(StatisticChartModel)model,(StatisticChartView)parentView,view,position);
        }
    }

}
