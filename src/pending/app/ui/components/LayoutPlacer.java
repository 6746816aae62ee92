/*
 * Places measured children during a layout pass in one of two arrangements, chosen by the mode
 * each constructor sets. Both constructors write the same fields, so a field's type depends on the
 * mode and invoke casts it back to match. Mode 0 places row items at stepped offsets, subcomposes
 * divider and indicator children and places them at fixed offsets. Mode 1 offsets two item groups
 * by half of spacing minus their largest a value. It takes the right group's second offset from a
 * height chosen by the state's ordinal, and places top and overlay items at fixed offsets.
 */
package app.ui.components;

import java.util.ArrayList;
import java.util.List;

import app.signin4.Logger2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import lambdas.LambdaGroup;
import app.composable.u7_2;

// mode 0 places tabs, dividers and the indicator; mode 1 places sheet content.
public final class LayoutPlacer implements Function1 {
    /**
     * Set to 0 or 1 only by the constructors; invoke handles any value other than 0 in its default
     * branch.
     */
    public final int mode;
    public final ArrayList leftItems;
    public final int spacing;
    public final ArrayList rightItems;
    public final Object scope;
    public final Function divider;
    public final int height;
    public final Object content;
    public final Object measureScope;
    public final int width;

    /**
     * In mode 0, measureScope holds the constraints and content holds the indicator lambda, so
     * invoke must read them back under those field names.
     */
    public LayoutPlacer(ArrayList leftItems, d4.v1_2 scope, z2.c divider, int spacing, c5.a_2 constraints, int height,
                        z2.c indicator, ArrayList rightItems, int width) {
        this.mode = 0;
        this.leftItems = leftItems;
        this.scope = scope;
        this.divider = divider;
        this.spacing = spacing;
        this.measureScope = constraints;
        this.height = height;
        this.content = indicator;
        this.rightItems = rightItems;
        this.width = width;
    }

    /**
     * In mode 1, scope holds the sheet state, divider the offset function, content the top list
     * and measureScope the overlay list.
     */
    public LayoutPlacer(ArrayList leftItems, int spacing, ArrayList rightItems, u7_2 sheetState, Function0 offsetProvider,
                        int height, ArrayList topItems, ArrayList overlayItems, int width) {
        this.mode = 1;
        this.leftItems = leftItems;
        this.spacing = spacing;
        this.rightItems = rightItems;
        this.scope = sheetState;
        this.divider = offsetProvider;
        this.height = height;
        this.content = topItems;
        this.measureScope = overlayItems;
        this.width = width;
    }

    /**
     * Inside invoke, this.measureScope is the field, while the bare name is the parameter, which
     * is cast to the d4.k1_2 that every placement uses.
     */
    @Override
    public final Object invoke(Object measureScope) {
        switch (this.mode) {
            case 0: {
                d4.v1_2 context = (d4.v1_2) this.scope;
                z2.c dividerLambda = (z2.c) this.divider;
                c5.a_2 constraints = (c5.a_2) this.measureScope;
                z2.c indicatorLambda = (z2.c) this.content;
                d4.k1_2 placementScope = (d4.k1_2) measureScope;

                ArrayList list = this.leftItems;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // Each left item is placed at offsets (spacing * i, 0): with spacing 120, the
                    // item at index 2 gets 240.
                    d4.k1_2.l(placementScope, (d4.l1_2) list.get(i), this.spacing * i, 0);
                }

                // Divider children come from context.i0 with the divider lambda, and each is
                // measured with c5.a_2.a(constraints.a, 0, 0, 0, 0, 11) before placement.
                List measurables1 = context.i0(e2.r3_2.Divider, dividerLambda);
                int size2 = measurables1.size();
                int height = this.height;
                for (int i2 = 0; i2 < size2; i2++) {
                    d4.l1_2 item = ((d4.s0_2) measurables1.get(i2)).J(c5.a_2.a(constraints.a, 0, 0, 0, 0, 11));
                    // The second offset is height minus the item's b value, so height 48 and b 2
                    // give 46.
                    d4.k1_2.l(placementScope, item, 0, height - item.b);
                }

                // The indicator lambda and rightItems are bundled in a LambdaGroup (first argument
                // 21) and wrapped in a z2.c before subcomposition under the Indicator slot.
                LambdaGroup indicatorContent = new LambdaGroup(21, indicatorLambda, this.rightItems);
                z2.c wrapped = new z2.c(indicatorContent, true, -220665376);

                List measurables2 = context.i0(e2.r3_2.Indicator, wrapped);
                int size3 = measurables2.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    d4.s0_2 measurable = (d4.s0_2) measurables2.get(i3);
                    int width = this.width;
                    // The width and height check runs for each indicator child before
                    // c5.b_2.h(width, width, height, height) is built for it; the child is placed
                    // at (0, 0).
                    if (width < 0 || height < 0) {
                        c5.i_2.a("width and height must be >= 0");
                    }
                    d4.k1_2.l(placementScope, measurable.J(c5.b_2.h(width, width, height, height)), 0, 0);
                }

                return Unit.INSTANCE;
            }
            default: {
                u7_2 context = (u7_2) this.scope;
                Function0 outerFn = (Function0) this.divider;
                ArrayList topList = (ArrayList) this.content;
                ArrayList overlayList = (ArrayList) this.measureScope;
                d4.k1_2 placementScope = (d4.k1_2) measureScope;

                // A linear scan finds the largest a among the left items. An empty list yields
                // null and then 0, and a one-item list skips the loop because lastIndex is 0.
                ArrayList leftList = this.leftItems;
                Integer leftMaxWidth;
                if (leftList.isEmpty()) {
                    leftMaxWidth = null;
                } else {
                    leftMaxWidth = ((d4.l1_2) leftList.get(0)).a;
                    int lastIndex = leftList.size() - 1;
                    if (1 <= lastIndex) {
                        int idx = 1;
                        while (true) {
                            Integer candidate = ((d4.l1_2) leftList.get(idx)).a;
                            if (((Comparable) candidate).compareTo(leftMaxWidth) > 0) {
                                leftMaxWidth = candidate;
                            }
                            if (idx == lastIndex) {
                                break;
                            }
                            idx++;
                        }
                    }
                }
                int leftWidth = (leftMaxWidth == null) ? 0 : leftMaxWidth.intValue();

                int gap = this.spacing;
                int spacingDiff = gap - leftWidth;
                int halfDiff = spacingDiff / 2;
                // Every left item shares one start offset: half of spacing minus the largest a,
                // floored at 0. Spacing 100 and largest a 40 give 30, while largest a 120 gives
                // -10, which becomes 0.
                int leftStart = halfDiff > 0 ? halfDiff : 0;

                // The right list is scanned twice with the same loop, once for the largest a and
                // once for the largest b, so the two maxima may come from different items.
                ArrayList rightList = this.rightItems;
                Integer rightMaxWidth;
                if (rightList.isEmpty()) {
                    rightMaxWidth = null;
                } else {
                    rightMaxWidth = ((d4.l1_2) rightList.get(0)).a;
                    int lastIdx = rightList.size() - 1;
                    if (1 <= lastIdx) {
                        int idx = 1;
                        while (true) {
                            Integer candidate = ((d4.l1_2) rightList.get(idx)).a;
                            if (((Comparable) candidate).compareTo(rightMaxWidth) > 0) {
                                rightMaxWidth = candidate;
                            }
                            if (idx == lastIdx) {
                                break;
                            }
                            idx++;
                        }
                    }
                }
                int rightWidth = (rightMaxWidth == null) ? 0 : rightMaxWidth.intValue();

                Integer rightMaxHeight;
                if (rightList.isEmpty()) {
                    rightMaxHeight = null;
                } else {
                    rightMaxHeight = ((d4.l1_2) rightList.get(0)).b;
                    int lastIdx = rightList.size() - 1;
                    if (1 <= lastIdx) {
                        int idx = 1;
                        while (true) {
                            Integer candidate = ((d4.l1_2) rightList.get(idx)).b;
                            if (((Comparable) candidate).compareTo(rightMaxHeight) > 0) {
                                rightMaxHeight = candidate;
                            }
                            if (idx == lastIdx) {
                                break;
                            }
                            idx++;
                        }
                    }
                }
                int rightHeight = (rightMaxHeight == null) ? 0 : rightMaxHeight.intValue();

                int rightStartX = gap - rightWidth;
                // This value is not clamped, and integer division truncates toward zero: spacing
                // 100 and right a 120 give -20 / 2 = -10.
                int rightCenterX = rightStartX / 2;

                // The ordinal of context.c() picks the reference height. Ordinals 0 and 1 use the
                // stored height. Ordinal 2 calls the offset function and rounds its float with
                // MathKt.roundToInt, so 312.6 becomes 313. Any other ordinal calls
                // Logger2.logUnreachable and returns null before anything is placed.
                int pageMode = context.c().ordinal();
                int contentHeight;
                switch (pageMode) {
                    case 0:
                    case 1:
                        contentHeight = this.height;
                        break;
                    case 2: {
                        Object contentResult = outerFn.invoke();
                        float heightF = ((Number) contentResult).floatValue();
                        contentHeight = MathKt.roundToInt(heightF);
                        break;
                    }
                    default: {
                        Logger2.logUnreachable();
                        return null;
                    }
                }

                // Right items get contentHeight minus their largest b as the second offset, for
                // example 500 - 80 = 420.
                int rightTop = contentHeight - rightHeight;

                int topSize = topList.size();
                for (int i4 = 0; i4 < topSize; i4++) {
                    d4.k1_2.l(placementScope, (d4.l1_2) topList.get(i4), 0, this.width);
                }

                int overlaySize = overlayList.size();
                for (int i5 = 0; i5 < overlaySize; i5++) {
                    d4.k1_2.l(placementScope, (d4.l1_2) overlayList.get(i5), 0, 0);
                }

                int leftSize = leftList.size();
                for (int i6 = 0; i6 < leftSize; i6++) {
                    d4.k1_2.l(placementScope, (d4.l1_2) leftList.get(i6), leftStart, 0);
                }

                int rightSize = rightList.size();
                for (int i7 = 0; i7 < rightSize; i7++) {
                    d4.k1_2.l(placementScope, (d4.l1_2) rightList.get(i7), rightCenterX, rightTop);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
