/*
 * Packs the arguments for one of three composable calls into a single two-argument function
 * object, so one class stands in for the summary card, the metrics content and the Logs Insights
 * panel. Each constructor stores its arguments in the same generic fields and fixes variant.
 * invoke later casts those fields back and forwards them, with the composer taken from its first
 * argument, to the matching method. A constructor and its invoke branch must agree on which field
 * holds which value, because the fields are typed Object and a mismatch shows up only as a
 * ClassCastException when invoke runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import app.util.ComposePanels;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.CustomerRating;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;

import app.altano.m1_2;

import g3.i_2;

import j1.u1_2;

import java.util.List;

import app.lazy.layout.z_2;

import s3.b_2;

import xs.a_2;

public final class ScreenContentLambda implements xs.p_2 {
    /**
     * Fixed by whichever constructor ran: 0 for the String form, 1 for the List form and 2 for the
     * modifier form. invoke switches on it, and 2 reaches the default branch.
     */
    public final int variant;
    public final Object payload;
    public final Object onAction;
    public final Object selection;
    public final Object state;
    public final Object extra;
    public final Object source;
    public final boolean flag;
    public final xs.l onChange;
    public final int changedBits;

    /**
     * Variant 2: the first six parameters land in payload, onAction, selection, state, extra and
     * source, in that order.
     */
    public ScreenContentLambda(g3.r_2 modifier, z_2 itemSource, u1_2 borderSpec, j1.h_2 iconShape, i_2 alignment2, m1_2 buttonState, boolean flag, xs.l onChange, int changedBits) {
        this.variant = 2;
        this.payload = modifier;
        this.onAction = itemSource;
        this.selection = borderSpec;
        this.state = iconShape;
        this.extra = alignment2;
        this.source = buttonState;
        this.flag = flag;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String str = (String) this.payload;
                xs.l onActionCallback = (xs.l) this.onAction;
                CustomerRating customerRating = (CustomerRating) this.state;
                b_2 summaryAction = (b_2) this.extra;
                xs.l onSelectionCallback = (xs.l) this.selection;
                a_2 voidAction = (a_2) this.source;
                r2.l composer = (r2.l) obj;
                int changed = (Integer) obj2;
                // onChange, flag and changedBits pass through unchanged. Here selection holds the
                // onSelection value and state holds the rating, as the String constructor stored
                // them.
                return LogsInsightsMainScreenKt.summaryCardScope(str, this.onChange, onActionCallback, customerRating, summaryAction, onSelectionCallback, voidAction, this.flag, this.changedBits, composer, changed);
            }
            case 1: {
                List list = (List) this.payload;
                TimeFrameSelection timeFrameSelection = (TimeFrameSelection) this.selection;
                CustomTimeRangeSelectionState customTimeRangeSelectionState = (CustomTimeRangeSelectionState) this.state;
                Long rangeStart = (Long) this.extra;
                Long rangeEnd = (Long) this.source;
                xs.l onActionCallback = (xs.l) this.onAction;
                r2.l composer = (r2.l) obj;
                int changed = (Integer) obj2;
                // rangeStart and rangeEnd are boxed Long values forwarded as stored, so a null
                // range bound reaches metricsContent as null.
                return MetricsScreenUIKt.metricsContent(list, this.flag, timeFrameSelection, customTimeRangeSelectionState, rangeStart, rangeEnd, this.onChange, onActionCallback, this.changedBits, composer, changed);
            }
            default: {
                g3.r_2 modifier = (g3.r_2) this.payload;
                z_2 it = (z_2) this.onAction;
                u1_2 cardColors = (u1_2) this.selection;
                j1.h_2 cardBorder = (j1.h_2) this.state;
                i_2 content = (i_2) this.extra;
                m1_2 contentColor = (m1_2) this.source;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).getClass();
                // changedBits is sent with its lowest bit forced on before r2.p_2.D; for example,
                // 6 becomes 7 and 7 stays 7.
                ComposePanels.renderLogsInsightsPanel(modifier, it, cardColors, cardBorder, content, contentColor, this.flag, this.onChange, composer, r2.p_2.D(this.changedBits | 1));
                return is.z_2.a;
            }
        }
    }

    public ScreenContentLambda(String str, xs.l onChange, xs.l onAction, CustomerRating customerRating, b_2 summaryAction, xs.l onSelection, a_2 voidAction, boolean flag, int changedBits) {
        this.variant = 0;
        this.payload = str;
        this.onChange = onChange;
        this.onAction = onAction;
        this.state = customerRating;
        this.extra = summaryAction;
        this.selection = onSelection;
        this.source = voidAction;
        this.flag = flag;
        this.changedBits = changedBits;
    }

    public ScreenContentLambda(List list, boolean flag, TimeFrameSelection timeFrameSelection, CustomTimeRangeSelectionState customTimeRangeSelectionState, Long rangeStart, Long rangeEnd, xs.l onChange, xs.l onAction, int changedBits) {
        this.variant = 1;
        this.payload = list;
        this.flag = flag;
        this.selection = timeFrameSelection;
        this.state = customTimeRangeSelectionState;
        this.extra = rangeStart;
        this.source = rangeEnd;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }
}
