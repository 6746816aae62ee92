/*
 * Turns a ResourceFilter into a one-line styled summary. It walks six group lists in a fixed order
 * (region, service, resource type, tag key, tag value, account id) and pairs each non-empty value
 * set with its localized label. It then appends those pairs to a d_2 builder as label=values,
 * joining pairs with "; " and values with ",", and only the label text carries the theme-colored
 * style.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import js.o_2;

import schema.d_2;
import schema.i0_2;

/**
 * Builds a styled "key=value1,value2; ..." summary of the non-empty groups of a ResourceFilter.
 */
public final class RecentFilterDisplayKt {
    /**
     * Example: region groups [{a, b}] and tag key groups [{}, {env}] give "<region label>=a,b;
     * <tag key label>=env". Two non-empty groups of one kind repeat the label, and with no
     * non-empty groups nothing is appended before builder.l() is returned.
     */
    public static final q4.g_2 recentFilterDisplay(ResourceFilter filter, r2.l composer, int i) {
        // Only the color argument is set, from the material scheme's s color; every other argument
        // stays at zero or null.
        final i0_2 keyStyle = new i0_2(ACMAThemeKt.colorScheme(composer, 0).getMaterial().s, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        final ks.b_2 pairs = o_2.e();
        Iterator groups = filter.getRegionGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            // Empty sets are skipped here so they never yield a bare "label=" entry.
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_REGION.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        groups = filter.getServiceGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_TYPE_SERVICE.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        groups = filter.getResourceTypeGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_TYPE_RESOURCE_TYPE.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        groups = filter.getTagKeyGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_TYPE_TAG_KEY.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        groups = filter.getTagValueGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_TYPE_TAG_VALUE.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        groups = filter.getAccountIdGroups().iterator();

        while(groups.hasNext()) {
            Set values = (Set)groups.next();
            if (!((Collection)values).isEmpty()) {
                String key = Strings.QUICK_FILTER_TYPE_ACCOUNT_ID.localized();
                pairs.add(new is.j_2(key, values));
            }
        }

        // Pairs keep the order in which the six loops added them, and values inside a set follow
        // that set's own iteration order.
        ks.b_2 builtPairs = o_2.c(pairs);
        d_2 builder = new d_2();
        int idx = 0;
        ListIterator pairIterator = builtPairs.listIterator(0);

        while(true) {
            e3.v_2 elements = (e3.v_2)pairIterator;
            if (!elements.hasNext()) {
                return builder.l();
            }
            Object element = elements.next();
            int nextIdx = idx + 1;
            if (idx < 0) {
                break;
            }
            is.j_2 pair = (is.j_2)element;
            String key = (String)pair.a;
            Set values = (Set)pair.b;
            // The separator goes before every pair but the first.
            if (idx > 0) {
                builder.c("; ");
            }

            // The index returned for the key style is given back to g in the finally block, so the
            // styling ends after the label even if appending it throws; the "=" and the values
            // after it are unstyled.
            int spanIdx = builder.j(keyStyle);

            try {
                builder.c(key);
            } finally {
                builder.g(spanIdx);
            }

            builder.c("=");
            // Values are joined with "," and the remaining optional arguments are left null.
            builder.c(js.n_2.I((Iterable)values, ",", null, null, null, 62));
            idx = nextIdx;
        }

        // Index overflow
        o_2.o();
        throw null;
    }
}
