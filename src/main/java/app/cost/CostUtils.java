/*
 * Turns cost-and-usage responses into display data. The formatters and the currency-symbol map
 * render amounts and date ranges. startOfPeriod and formatPeriod derive a period's dates from the
 * current UTC time, the cost's time range and a period index. buildProcessedItems folds raw items
 * into per-period totals with ranked group breakdowns. It also writes each unit it reads back onto
 * the passed Cost, so the caller's Cost ends with the last non-null unit seen.
 */
package app.cost;

import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.model.cost.CostUsageProcessedResponseItem;
import com.amazon.aws.console.mobile.model.cost.CostUsageRawResponseItem;
import com.amazon.aws.console.mobile.model.cost.Group;
import com.amazon.aws.console.mobile.model.cost.ProcessedGroup;
import com.amazon.aws.console.mobile.model.cost.TimeRange;

import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class CostUtils {
    public static final DateTimeFormatter monthDayFormatter;
    public static final DateTimeFormatter monthYearFormatter;
    public static final DateTimeFormatter isoDateFormatter;
    public static final DateTimeFormatter rangeDateFormatter;
    /**
     * Declared as Object; formatCurrency casts it to Map before the lookup.
     */
    public static final Object currencySymbols;

    static {
        monthDayFormatter = DateTimeFormatter.ofPattern("MMM\ndd");
        monthYearFormatter = DateTimeFormatter.ofPattern("MMMM uuuu");
        isoDateFormatter = DateTimeFormatter.ofPattern("uuuu-MM-dd");
        rangeDateFormatter = DateTimeFormatter.ofPattern("MMM dd, uuuu");
        // currency code to the symbol shown in place of "$"
        currencySymbols = MapsKt.mapOf(new Pair("USD", "$"), new Pair("BRL", "R$"), new Pair("CHF", "CHF"),
                new Pair("CNY", "\u00a5"), new Pair("DKK", "kr"), new Pair("EUR", "\u20ac"),
                new Pair("GBP", "\u00a3"), new Pair("JPY", "\u00a5"), new Pair("KRW", "\u20a9"),
                new Pair("NOK", "kr"), new Pair("SEK", "kr"), new Pair("ZAR", "R"));
    }

    /**
     * Formats with the US currency pattern, then replaces the US dollar symbol with the code's
     * entry. For example, ("EUR", 12.5f) gives "$12.50", then "€12.50". A code not in the map
     * keeps "$". Grouping and decimals stay US style for every code.
     */
    public static final String formatCurrency(String currencyCode, float amount) {
        Locale locale = Locale.US;
        String format = NumberFormat.getCurrencyInstance(locale).format(amount);
        String symbol = Currency.getInstance(locale).getSymbol(locale);
        return StringsKt.replace(format, symbol, (String) ((Map) currencySymbols).getOrDefault(currencyCode, "$"), false);
    }

    public static final String formatRange(LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        return localDateTime.format(rangeDateFormatter) + " - " + localDateTime2.format(rangeDateFormatter) + " (UTC)";
    }

    /**
     * The range ends at startOfPeriod's value. For DAILY it starts six days earlier: with i = 1 on
     * the 20th, end is the 13th and start is the 7th. For MONTHLY it starts on the first of the
     * month before end: with i = 0 on the 20th, it runs from the 1st of last month to now.
     */
    public static final String formatPeriod(Cost cost, int i) {
        LocalDateTime end = startOfPeriod(cost, i);
        TimeRange timeRange = cost.getTimeRange();
        switch (timeRange) {
            case DAILY:
                {
                    LocalDateTime start = end.minusDays(6L);
                    return formatRange(start, end);
                }
            case MONTHLY:
                {
                    LocalDateTime start = end.minusMonths(1L).withDayOfMonth(1);
                    return formatRange(start, end);
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Counts back from the current UTC date-time by i periods. With i = 0 the current moment is
     * kept, so the newest period runs up to now.
     */
    public static final LocalDateTime startOfPeriod(Cost cost, int i) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        TimeRange timeRange = cost.getTimeRange();
        switch (timeRange) {
            case MONTHLY:
                LocalDateTime minusMonths = now.minusMonths((long) i);
                if (i > 0) {
                    // A past month ends on its last day. For example, i = 2 on the 20th gives the
                    // last day of the month two back, not its 20th.
                    minusMonths = minusMonths.with(TemporalAdjusters.lastDayOfMonth());
                }
                return minusMonths;
            case DAILY:
                // Steps back in weeks; i = 3 moves back 21 days.
                return now.minusDays((long) (i * 7));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Makes two passes over the raw items. The first sums each group key's amount overall and
     * records it per item index. The second builds one processed item per raw item, in input
     * order. Amounts come from the metric named by cost.getType().name(). A missing metric or
     * amount counts as 0, and an unparsable amount makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static final ArrayList buildProcessedItems(List list, Cost cost) {
        Float zero = 0.0F;
        Unit unit = Unit.INSTANCE;
        ArrayList processedItems = new ArrayList();
        LinkedHashMap groupTotals = new LinkedHashMap();
        LinkedHashMap groupAmountsByPeriod = new LinkedHashMap();
        LinkedHashMap periodTotals = new LinkedHashMap();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i2 = 0;
        for (Object next : list) {
            int i3 = i2 + 1;
            // The index wrapped past Integer.MAX_VALUE. throwIndexOverflow throws, so the throw
            // null is never reached.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            for (Group group : ((CostUsageRawResponseItem) next).getGroups()) {
                // Only the first key names a group. If two groups in one item share that key,
                // groupTotals adds both amounts but the per-period map keeps only the last.
                String groupKey = (String) group.getKeys().get(0);
                com.amazon.aws.console.mobile.model.Cost groupCost = (com.amazon.aws.console.mobile.model.Cost) group.getMetrics().get(cost.getType().name());
                String amount;
                float groupAmount;
                if (groupCost != null && (amount = groupCost.getAmount()) != null) {
                    groupAmount = Float.parseFloat(amount);
                } else {
                    groupAmount = 0.0f;
                }
                String unitName;
                if (groupCost == null || (unitName = groupCost.getUnit()) == null) {
                    unitName = cost.getUnit();
                }
                cost.setUnit(unitName);
                groupTotals.put(groupKey, ((Number) groupTotals.getOrDefault(groupKey, zero)).floatValue() + groupAmount);
                Map map = (Map) groupAmountsByPeriod.getOrDefault(groupKey, new LinkedHashMap());
                map.put(Integer.valueOf(i2), Float.valueOf(groupAmount));
                groupAmountsByPeriod.put(groupKey, map);
                Integer valueOf = Integer.valueOf(i2);
                float periodTotal = ((Number) periodTotals.getOrDefault(valueOf, zero)).floatValue();
                periodTotals.put(valueOf, Float.valueOf(periodTotal + groupAmount));
            }
            arrayList2.add(unit);
            i2 = i3;
        }
        // Sorts keys by overall total, largest first, because b is compared with a; totals {A:5,
        // B:9} rank B, then A. toMap keeps this order, so the ranking is the same for every
        // period.
        Map rankedGroupTotals = MapsKt.toMap(CollectionsKt.sortedWith(MapsKt.toList(groupTotals), (a, b) -> Float.compare((Float) ((Pair) b).getSecond(), (Float) ((Pair) a).getSecond())));
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i5 = 0;
        for (Object next2 : list) {
            int i6 = i5 + 1;
            if (i5 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CostUsageRawResponseItem costUsageRawResponseItem = (CostUsageRawResponseItem) next2;
            com.amazon.aws.console.mobile.model.Cost totalCost = (com.amazon.aws.console.mobile.model.Cost) costUsageRawResponseItem.getTotal().get(cost.getType().name());
            String amount;
            float totalAmount;
            // An item with groups is totalled from its groups below, not from its reported total.
            if (totalCost != null && (amount = totalCost.getAmount()) != null && costUsageRawResponseItem.getGroups().isEmpty()) {
                totalAmount = Float.parseFloat(amount);
            } else {
                totalAmount = 0.0f;
            }
            String unitName;
            if (totalCost == null || (unitName = totalCost.getUnit()) == null) {
                unitName = cost.getUnit();
            }
            cost.setUnit(unitName);
            ArrayList groups = new ArrayList();
            float othersAmount = 0.0f;
            int listedCount = 0;
            // the first five groups are listed one by one, the rest are summed up as "Others"
            for (Map.Entry entry : (Set<Map.Entry>) rankedGroupTotals.entrySet()) {
                String groupKey = (String) entry.getKey();
                ((Number) entry.getValue()).floatValue();
                // A key with no amount for this index counts as 0 but still takes one of the five
                // listed slots. So every item lists the same top keys, and a top-ranked group with
                // no data this period shows as 0.
                Map amountsByPeriod = (Map) groupAmountsByPeriod.get(groupKey);
                Float periodAmount;
                float groupAmount;
                if (amountsByPeriod != null && (periodAmount = (Float) amountsByPeriod.get(Integer.valueOf(i5))) != null) {
                    groupAmount = periodAmount.floatValue();
                } else {
                    groupAmount = 0.0f;
                }
                // Each group's amount adds to the period total.
                totalAmount += groupAmount;
                if (listedCount < 5) {
                    groups.add(new ProcessedGroup(groupKey, groupAmount));
                    listedCount++;
                } else {
                    // With seven ranked keys, amounts of 2 and 3 for ranks six and seven give an
                    // Others of 5.
                    othersAmount += groupAmount;
                }
            }
            ProcessedGroup processedGroup2 = new ProcessedGroup("Others", othersAmount);
            // Others is appended only when its sum is positive. With five or fewer keys it never
            // appears.
            if (othersAmount > 0.0f) {
                groups.add(processedGroup2);
            }
            processedItems.add(new CostUsageProcessedResponseItem(totalAmount, groups, costUsageRawResponseItem.getTimePeriod()));
            arrayList3.add(unit);
            i5 = i6;
        }
        return processedItems;
    }
}
