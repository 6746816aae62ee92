/*
 * Function2 callback that, given a Composer and an Integer, renders one of three fragment views
 * chosen by id and then returns Unit. id 0 calls renderCostExplorerContent, id 1 calls
 * renderCostSummary, and any other id calls renderCostManagerContent. The changed value is
 * captured once at construction and reused on every invoke.
 */
package app.cost;

import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;
import is.Unit;
import r2.Composer;
import r2.p_2;
import xs.Function2;

public final class CostExplorerComposer implements Function2 {
    public final int id;
    public final CostExplorerV2Fragment fragment;
    public final int changed;

    /**
     * The argument order differs from the field order: the int that follows the fragment becomes
     * changed, and the last int becomes id.
     */
    public CostExplorerComposer(CostExplorerV2Fragment costExplorerV2Fragment, int i, int i2) {
        this.id = i2;
        this.fragment = costExplorerV2Fragment;
        this.changed = i;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                CostExplorerCompanion costExplorerCompanion = CostExplorerV2Fragment.Companion;
                // ORs 1 into the captured changed value, which sets its lowest bit, and passes the
                // result through p_2.updateChangedFlags. For example, changed 4 becomes 5 and
                // changed 5 stays 5.
                this.fragment.renderCostExplorerContent(composer, p_2.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                CostExplorerCompanion costExplorerCompanion2 = CostExplorerV2Fragment.Companion;
                this.fragment.renderCostSummary(composer2, p_2.updateChangedFlags(this.changed | 1));
                break;
            // Any id other than 0 or 1, including a negative one, lands here.
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                CostExplorerCompanion costExplorerCompanion3 = CostExplorerV2Fragment.Companion;
                this.fragment.renderCostManagerContent(composer3, p_2.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
