/*
 * Configures one multi-select row for a cost group: its id, group key, title, select action,
 * formatted value with a chart colour, and selected state. The title starts as the group's item
 * name. For REGION groups whose name matches the region-code pattern, the title becomes a label
 * from the region provider. If no region is found, it becomes the item name with its first letter
 * upper-cased. The value is looked up in valuesByIndex under this row's index, defaulting to 0,
 * and the colour cycles through stackBarChartColors.
 */
package app.cost;

import android.content.Context;

import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.model.cost.GroupType;
import com.amazon.aws.console.mobile.model.cost.ProcessedGroup;
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectValue;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponentBuilder;
import com.amazon.aws.console.mobile.signin.identity_model.model.Region;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import flow.RegionLookupLambda;
import app.region2.RegionManager;
import app.region2.RegionProvider;

import is.Lazy;
import is.Unit;

import xs.Function1;

import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class MultiSelectItemLambda implements Function1 {
    public final ProcessedGroup group;
    public final Cost cost;
    public final CostViewModel viewModel;
    public final int index;
    /**
     * Maps a row index to its amount. An index with no entry is formatted as 0.
     */
    public final LinkedHashMap valuesByIndex;
    public final Context context;

    public MultiSelectItemLambda(ProcessedGroup group, Cost cost, CostViewModel viewModel, int index, LinkedHashMap valuesByIndex, Context context) {
        this.group = group;
        this.cost = cost;
        this.viewModel = viewModel;
        this.index = index;
        this.valuesByIndex = valuesByIndex;
        this.context = context;
    }

    @Override
    public final Object invoke(Object v1) {
        MultiSelectableComponentBuilder builder = (MultiSelectableComponentBuilder)v1;
        builder.getClass();
        String title = this.group.getItemName();
        if(this.cost.getGroup() == GroupType.REGION) {
            CostViewModel costViewModel = this.viewModel;
            title.getClass();
            Object lazy = costViewModel.regionProviderLazy;
            title.getClass();
            // The region provider is checked before any pattern test. A null provider throws, so
            // no row is built.
            if (((RegionManager) (RegionProvider) ((Lazy)lazy).getValue()) == null) {
                throw null;
            }

            // Region codes are shown by their display label when one can be resolved.
            if (Pattern.compile("[a-z]{2}-(gov-)?[a-z]*-[0-9]{1}").matcher((CharSequence)title).matches()) {
                xt.e_2 defaultDispatcher = qt.k0_2.a;
                Region region = (Region)qt.a0_2.F(xt.d_2.b, new RegionLookupLambda(costViewModel, this.group, null, 3));
                // A found region takes its label from the provider. A null result falls back to
                // the raw item name.
                if (region != null) {
                    title = ((RegionManager) (RegionProvider) ((Lazy)lazy).getValue()).formatRegionLabel(region);
                }
                else {
                    title = this.group.getItemName();
                    title.getClass();
                    // Only the first character is upper-cased, with Locale.ROOT, so "europe"
                    // becomes "Europe". An empty name is left unchanged.
                    if (title.length() > 0) {
                        String s = String.valueOf(title.charAt(0));
                        s.getClass();
                        s = s.toUpperCase(Locale.ROOT);
                        s.getClass();
                        title = s + title.substring(1);
                    }
                }
            }
        }

        int index = this.index;
        // The id and the SelectAction both carry the index. Index 3 gives "multiselect-3" and
        // action "3".
        builder.id("multiselect-" + index);
        // The group key joins the two enum names with no separator, so every row built from the
        // same Cost shares one key.
        builder.group(this.cost.getGroup().name() + this.cost.getType().name());
        String title2 = this.cost.getGroup() == GroupType.SERVICE ? gt.q_2.U(title, "Amazon ") : title;
        builder.title(title2);
        builder.action(new SelectAction(String.valueOf(index)));
        builder.isEnabled(true);
        DateTimeFormatter format = CostUtils.monthDayFormatter;
        String s = this.cost.getUnit();
        Float r1 = (Float) this.valuesByIndex.get(index);
        String formattedValue = CostUtils.formatCurrency(s, r1 != null ? r1.floatValue() : 0.0F);
        CostExplorerV2Fragment.Companion.getClass();
        builder.multiSelectValue(new MultiSelectValue(
                formattedValue,
                this.context.getResources().getColor(
                        CostExplorerV2Fragment.stackBarChartColors[index % 6],
                        null)));

        // The row is selected exactly when the Cost's selected groups contain this row's index.
        builder.isSelected(this.cost.getSelectedGroups().contains(index));

        return Unit.INSTANCE;
    }
}
