/*
 * One-argument callback whose three variants share the fields state, target, callback and offset,
 * each variant casting them to different types. Variant 0 builds the date-range list items.
 * Variant 1 records an object read during a derived-state calculation. The default places a
 * horizontally scrolled child at an offset computed from a cursor rectangle. The four-argument
 * constructor always makes variant 0, and the five-argument constructor can set any variant.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import c5.m_2;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity;

import app.ui.lambdas.k1_2;
import app.ui.lambdas.l1_2;
import app.ui.lambdas.r_2;

import app.altano.h2;

import java.util.List;

import app.lazy.layout.s_2;

import s1.j1_2;

import xs.l;

public final class CostLayoutCallback implements l {
    public final int switching_field;
    public final Object state;
    public final Object target;
    public final Object callback;
    public final int offset;

    /**
     * For variant 0, the list goes into state, the granularity into target, the index into offset
     * and the one-argument callback into callback.
     */
    public CostLayoutCallback(List list, CostGranularity costGranularity, int index, l function1) {
        switching_field = 0;
        state = list;
        target = costGranularity;
        offset = index;
        callback = function1;
    }

    /**
     * offset comes first and the variant second. What state, target and callback hold depends on
     * the variant, so they must match the casts in invoke or the first call throws
     * ClassCastException.
     */
    public CostLayoutCallback(int offset, int variant, Object state, Object target, Object callback) {
        switching_field = variant;
        this.state = state;
        this.target = target;
        this.callback = callback;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object o) {
        switch (switching_field) {
            case 0:
                {
                    List list = (List) this.state;
                    CostGranularity granularity = (CostGranularity) this.target;
                    l onSelect = (l) callback;
                    s_2 scope = (s_2) o;
                    return CostDateRangeSheetKt.dateRangeListItems(list, granularity, this.offset, onSelect, scope);
                }
            case 1:
                {
                    r2.c0 derivedState = (r2.c0) this.state;
                    z2.e_2 record = (z2.e_2) this.target;
                    y0.e0_2 dependencies = (y0.e0_2) callback;
                    is.z_2 result;
                    // The comparison is by reference. If the very object being computed is read,
                    // the branch passes the message to t9.d_2.i and yields null instead of
                    // is.z_2.a.
                    if (o != derivedState) {
                        if (o instanceof e3.x_2) {
                            // Example: with record.a 5 and offset 2, depth is 3. If d finds o at
                            // index 1 and c[1] is 7, g receives 3; if d returns -1, MAX_VALUE
                            // never wins the min, so g again receives 3. Objects that are not
                            // e3.x_2 are skipped but still yield is.z_2.a.
                            int depth = record.a - this.offset;
                            int index = dependencies.d(o);
                            dependencies.g(Math.min(depth, index >= 0 ? dependencies.c[index] : Integer.MAX_VALUE), o);
                        }
                        result = is.z_2.a;
                    } else {
                        t9.d_2.i("A derived state calculation cannot read itself");
                        result = null;
                    }
                    return result;
                }
            default:
                {
                    s1.k0_2 scrollState = (s1.k0_2) this.state;
                    r_2 measureScope = (d4.v0) this.target;
                    l1_2 placeable = (l1_2) callback;
                    k1_2 placementScope = (k1_2) o;
                    int cursor = scrollState.c;
                    j1_2 scrollerPosition = scrollState.b;
                    v4.c0 transformed = scrollState.d;
                    // e.invoke() may return null; in that case null is passed to s1.w_2.m instead
                    // of layoutResult.a.
                    s1.l1_2 layoutResult = (s1.l1_2) scrollState.e.invoke();
                    m3.b_2 cursorRect = s1.w_2.m(placementScope, cursor, transformed, layoutResult != null ? layoutResult.a : null,
                            measureScope.getLayoutDirection() == m_2.Rtl, placeable.a);
                    h2 orientation = h2.Horizontal;
                    int width = placeable.a;
                    // a is called before the offset is read on the next line, so placement uses
                    // whatever value a leaves in scrollerPosition.a.
                    scrollerPosition.a(orientation, cursorRect, this.offset, width);
                    // The child is shifted by the rounded negative of that value, with y fixed at
                    // 0. For example, 12.6 gives x -13 and 12.4 gives x -12.
                    k1_2.l(placementScope, placeable, Math.round(-scrollerPosition.a.getFloatValue()), 0);
                    return is.z_2.a;
                }
        }
    }
}
