/*
 * One-argument function that binds a fixed CostData into a UI builder, with kind choosing which
 * builder type it expects.
 */
package app.providers;

import com.amazon.aws.console.mobile.model.CostData;
import com.amazon.aws.console.mobile.model.ResponseCostManagementKt;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitBuilder;

public final class CostDataMapper implements xs.l {
    public final int kind;
    public final CostData costData;

    public CostDataMapper(CostData costData, int kind) {
        this.kind = kind;
        this.costData = costData;
    }

    @Override 
    public final Object invoke(Object obj) {
        // Kind 0 expects a CardIconComponentBuilder, and any other kind expects an
        // IconSplitBuilder. The cast throws if the argument is the other type.
        switch (this.kind) {
            case 0: return ResponseCostManagementKt.bindCostCard(this.costData, (CardIconComponentBuilder) obj);
            default: return ResponseCostManagementKt.bindMonthToDateRow(this.costData, (IconSplitBuilder) obj);
        }
    }
}
