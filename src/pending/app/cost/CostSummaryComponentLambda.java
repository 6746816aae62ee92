/*
 * Builds a cost summary header through nested component builders, and kind chooses the level. Kind
 * 0 configures a row container whose single child is a header built by a second instance of this
 * class with kind 1. Kind 1 fills that header from the captured Cost. The title is the period at
 * the Cost's own delta and the subtitle is the amount formatted with the Cost's unit. The header
 * also gets a dropdown style, an open-URL action and a test-tag child.
 */
package app.cost;

import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt;
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TestTagComponent;

import builders.ComponentScope;
import screens.OpenUrlActionFactory;
import app.terminal.DispatchFunction;

import xs.Function1;

import is.Unit;

import java.time.format.DateTimeFormatter;

public final class CostSummaryComponentLambda implements Function1 {
    public final int kind;

    public final Cost cost;
    public final float amount;
    public final String selectorId;


    public CostSummaryComponentLambda(Cost cost, float amount, String selectorId, int kind) {
        this.kind = kind;
        this.cost = cost;
        this.amount = amount;
        this.selectorId = selectorId;
    }

    @Override
    public final Object invoke(Object v1) {
        switch (this.kind) {
            case 0:
                RowContainerComponentBuilder rowContainer = (RowContainerComponentBuilder)v1;
                rowContainer.getClass();
                rowContainer.type("rowContainer");
                rowContainer.id("rowContainerHeader");
                rowContainer.arrangementBySpace(false);
                // The nested instance copies cost, amount and selectorId, so both levels describe
                // the same figures.
                rowContainer.children(js.o_2.i(HeaderComponentKt.headerComponent(new CostSummaryComponentLambda(this.cost, this.amount, this.selectorId, 1))));

                return Unit.INSTANCE;
            default:
                ComponentScope headerComponentBuilder = (HeaderComponentBuilder)v1;
                headerComponentBuilder.getClass();
                DateTimeFormatter dateTimeFormatter = CostUtils.monthDayFormatter;
                // The period uses the Cost's current delta. For example, delta 2 gives
                // formatPeriod(cost, 2).
                String title = CostUtils.formatPeriod(cost, cost.getDelta());
                headerComponentBuilder.title(title);
                // The amount is paired with the unit string from the same Cost, so its currency
                // follows that Cost.
                headerComponentBuilder.subtitle(CostUtils.formatCurrency(cost.getUnit(), amount));
                headerComponentBuilder.style("HeaderWithDropdown");
                headerComponentBuilder.action(OpenUrlActionFactory.create(new DispatchFunction(11)));
                // The test tag is built by g0.s1_2.x from the fixed "cost_explorer_date_selector_"
                // literal and selectorId, so each selectorId gets its own tag.
                headerComponentBuilder.children(js.o_2.i(new TestTagComponent(null, g0.s1_2.x("cost_explorer_date_selector_", selectorId), null, null, null, false, false, null, null, null, null, false, null, null, null, 0x7FFD, null)));

                return Unit.INSTANCE;
        }
    }
}
