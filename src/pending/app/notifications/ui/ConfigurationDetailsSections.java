/*
 * Builders that fill the component DSL for one event rule on the configuration details screen;
 * each is invoked with a builder and returns unit. Kind 0 fills a statistic grid with two
 * EventRuleRowBuilder cells (kinds 0 and 1). Kind 1 fills a region/status table with one row per
 * regionStatuses entry. Any other kind fills a sectioned grid with a single EventRuleRowBuilder
 * cell of kind 2. The index only feeds the component ids, keeping them distinct per index.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticGridBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TableBuilder;
import com.amazon.aws.console.mobile.notifications.model.EventRule;
import com.amazon.aws.console.mobile.notifications.model.StatusSummary;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;

import dsl.ComponentBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.actions.SwitchLambda;

public final class ConfigurationDetailsSections implements xs.l {
    public final int kind;
    public final int index;
    public final ConfigurationDetailsFragment fragment;
    public final EventRule eventRule;

    /**
     * Note the argument order: index comes first and kind last.
     */
    public ConfigurationDetailsSections(int i, ConfigurationDetailsFragment configurationDetailsFragment, EventRule eventRule, int i2) {
        this.kind = i2;
        this.index = i;
        this.fragment = configurationDetailsFragment;
        this.eventRule = eventRule;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EventRule eventRule = this.eventRule;
        ConfigurationDetailsFragment configurationDetailsFragment = this.fragment;
        int i2 = this.index;
        is.z_2 unit = is.z_2.a;
        switch (i) {
            case 0: {
                ComponentBuilder gridBuilder = (StatisticGridBuilder) obj;
                gridBuilder.getClass();
                // Example: index 2 gives the id "serviceGrid_2"; the table and section ids follow
                // the same prefix-plus-index pattern.
                gridBuilder.id("serviceGrid_" + i2);
                gridBuilder.children(js.o_2.j(new StatisticComponent[]{StatisticDsl.statisticComponent(new EventRuleRowBuilder(configurationDetailsFragment, eventRule, 0)), StatisticDsl.statisticComponent(new EventRuleRowBuilder(configurationDetailsFragment, eventRule, 1))}));
                return unit;
            }
            case 1: {
                TableBuilder tableBuilder = (TableBuilder) obj;
                tableBuilder.getClass();
                tableBuilder.id("table_" + i2);
                // Two headers, matching each row's two cells below in order: region, then status.
                tableBuilder.headers(js.o_2.j(new String[]{configurationDetailsFragment.t(R$string.configuration_regions), configurationDetailsFragment.t(R$string.configuration_status)}));
                // One row per region: region name and its status summary
                Iterable entrySet = (Iterable) eventRule.regionStatuses.entrySet();
                ArrayList arrayList = new ArrayList<>(js.o_2.d(entrySet, 10));
                Iterator it = entrySet.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Each entry becomes a two-cell row: the key, a region string, through
                    // RepositoryAction kind 0, and its StatusSummary through SwitchLambda kind 8.
                    // Rows follow the map's iteration order.
                    arrayList.add(js.o_2.j(new StatisticComponent[]{StatisticDsl.statisticComponent(new RepositoryAction((String) entry.getKey(), 0)), StatisticDsl.statisticComponent(new SwitchLambda(8, (StatusSummary) entry.getValue()))}));
                }
                tableBuilder.children(js.o_2.f(arrayList));
                return unit;
            }
            default: {
                ComponentBuilder sectionBuilder = (RowStatisticSectionedGridBuilder) obj;
                sectionBuilder.getClass();
                sectionBuilder.id("eventPatternSection_" + i2);
                // A single cell, so js.o_2.i is given one component rather than an array.
                sectionBuilder.children(js.o_2.i(StatisticDsl.statisticComponent(new EventRuleRowBuilder(configurationDetailsFragment, eventRule, 2))));
                return unit;
            }
        }
    }
}
