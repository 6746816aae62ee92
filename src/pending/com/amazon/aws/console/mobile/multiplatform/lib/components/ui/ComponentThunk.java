/*
 * Zero-argument thunk that holds two untyped operands and, when invoked, passes them to one of
 * fifteen click, toggle or selection handlers chosen by variant, returning that handler's result
 * as-is. The variant also fixes which runtime types first and second must hold. The constructor
 * checks none of them, so a mismatch shows up only on invoke, as a ClassCastException from the
 * casts in the switch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.NavigationPillItem;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.miroza.ActionDispatcher;
import miroza.ext.ChartEventListener;
import app.list.ListItem;
import xs.Function0;
import xs.Function1;
import xs.Function2;
import xs.Function3;

public final class ComponentThunk implements Function0 {
    /**
     * Must agree with the types stored in first and second; see the casts in each case for the
     * pairing.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The variant comes first here, whereas ButtonLambda, CardsRowLambda and the other callbacks
     * in this package take it last.
     */
    public ComponentThunk(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // In most cases first is the receiver or callback and second its argument. Cases 4 and 7
        // hand second to the handler first, and cases 6 and 13 take the ActionDispatcher from
        // first, while 8, 9 and 11 take it from second.
        switch (this.variant) {
            case 0:
                return ACMACardsKt.onHealthMetricsClick((Function2) this.first, (CardHealthComponent) this.second);
            case 1:
                return ACMACardsKt.onHealthAlarmsClick((Function3) this.first, (CardHealthComponent) this.second);
            case 2:
                return ACMAExpandableRowKt.toggleExpanded((Function1) this.first, (r2.v0) this.second);
            case 3:
                return ACMANavigationPillsKt.invokeOnPillClick((Function1) this.first, (NavigationPillItem) this.second);
            case 4:
                // Here first holds the callback and second the chip's String, but the handler
                // takes the string as its first parameter.
                Function1 function1 = (Function1) this.first;
                return ChipListBottomSheetKt.onFilterChipSelected((String) this.second, function1);
            case 5:
                return CollapsibleSectionUIKt.selectTarget((CollapsibleSectionComponent) this.first, (ChartEventListener) this.second);
            case 6:
                return DropdownUIKt.triggerDropdownAction((ActionDispatcher) this.first, (DropdownComponent) this.second);
            case 7:
                ChartEventListener chartEventListener = (ChartEventListener) this.first;
                return HeaderUIKt.onDropdownAction((ListItem) this.second, chartEventListener);
            case 8:
                return RowStatisticGridUIKt.handleClick((RowStatisticGridComponent) this.first, (ActionDispatcher) this.second);
            case 9:
                return RowStatisticSectionedGridUIKt.handleRowStatisticClick((RowStatisticSectionedGridComponent) this.first, (ActionDispatcher) this.second);
            case 10:
                return RowStatisticUIKt.handleRowTap((RowStatisticComponent) this.first, (ChartEventListener) this.second);
            case 11:
                return RowUIKt.onRowClick((ListItem) this.first, (ActionDispatcher) this.second);
            case 12:
                return SelectableUIKt.onSelectableClick((SelectableComponent) this.first, (ChartEventListener) this.second);
            case 13:
                return StatisticUIKt.triggerStatisticAction((ActionDispatcher) this.first, (StatisticComponent) this.second);
            // Any variant outside 0 to 13 lands here and expects a Function1 in first and a
            // TimeFrameSelection in second.
            default:
                return TimeFrameSelectionComponentKt.selectTimeFrame((Function1) this.first, (TimeFrameSelection) this.second);
        }
    }
}
