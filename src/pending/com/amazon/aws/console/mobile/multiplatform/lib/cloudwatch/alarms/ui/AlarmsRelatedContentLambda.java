/*
 * Dispatches on kind behind a three-argument callable whose first argument is a receiver. The
 * kinds draw two metric items, a query search column, or an inline column with a header, a title
 * and two selectors. Kinds 0 and 1 share one constructor that takes kind as a parameter; they
 * differ only in whether first is cast to a List or to a Metric. Kind 2 forwards eight values plus
 * the receiver to queriesSearchColumn. The default branch builds its column node itself, then
 * caches three callbacks in composer slots and wires them into pg.m_2 functions.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.model.Metric;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.StateCallbackLambda;

import app.util.h1_2;

import j1.k2;
import j1.u1_2;
import j1.x_2;

import java.util.List;
import java.util.Map;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.g1_2;
import app.composable.j9_2;

import app.cloudwatch.dashboard.i_2;

import r2.v0;

public final class AlarmsRelatedContentLambda implements xs.q_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final xs.l onSelect;
    public final Object content;
    /**
     * map, timestamp and period hold a Map and two Longs only for kinds 0 and 1. Kinds 2 and 3
     * store actions, a handler and v0 values in them.
     */
    public final Object map;
    public final Object timestamp;
    public final Object period;
    public final Object state;

    /**
     * Kind 2: action goes into map, and the three v0 values go into timestamp, period and state in
     * the order queriesSearchColumn reads them.
     */
    public AlarmsRelatedContentLambda(g3.r_2 modifier, v0 selectedState, xs.l onSelect, xs.p_2 content, xs.a_2 action,
            v0 firstState, v0 secondState, v0 thirdState) {
        this.kind = 2;
        this.first = modifier;
        this.second = selectedState;
        this.onSelect = onSelect;
        this.content = content;
        this.map = action;
        this.timestamp = firstState;
        this.period = secondState;
        this.state = thirdState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // receiver is cast to l1.b_2 and passed just before composer. first must hold
                    // a List for this kind.
                    return RelatedMetricsKt.consolidatedMetricItem((List) this.first, (xs.p_2) this.content,
                            (Map) this.map, (Long) this.timestamp, (Long) this.period, (cu.d0_2) this.state,
                            this.onSelect, (xs.p_2) this.second, (l1.b_2) receiver, composer, changed);
                }
            case 1:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // Reads the same fields as kind 0, except that first must hold a single
                    // Metric.
                    return RelatedMetricsKt.individualMetricItem((Metric) this.first, (xs.p_2) this.content,
                            (Map) this.map, (Long) this.timestamp, (Long) this.period, (cu.d0_2) this.state,
                            this.onSelect, (xs.p_2) this.second, (l1.b_2) receiver, composer, changed);
                }
            case 2:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    // The receiver is cast to u1_2 here, a different type from the l1.b_2 used by
                    // kinds 0 and 1.
                    return QueriesSelectionScreenKt.queriesSearchColumn((g3.r_2) this.first, (v0) this.second,
                            this.onSelect, (xs.p_2) this.content, (xs.a_2) this.map, (v0) this.timestamp,
                            (v0) this.period, (v0) this.state, (u1_2) receiver, composer, changed);
                }
            default:
                {
                    xs.a_2 headerAction = (xs.a_2) this.first;
                    pg.p_2 rangeOptions = (pg.p_2) this.content;
                    v0 selectedValue = (v0) this.second;
                    i_2 handler = (i_2) this.map;
                    v0 firstState = (v0) this.timestamp;
                    v0 secondState = (v0) this.period;
                    v0 thirdState = (v0) this.state;
                    int changed = (Integer) changedArg;
                    r2.o_2 composer = (r2.o_2) composerArg;
                    // This check masks bits 0 and 4 (0x11) rather than bits 0 and 1: changed = 16
                    // makes the second argument false, and changed = 17 makes it true. If T
                    // returns false, W is called and nothing is drawn.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        // Column layout node setup
                        j1.y_2 measurePolicy = x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
                        // The long field T is folded into an int with Long.hashCode, which XORs
                        // its upper and lower 32 bits.
                        int compositeKey = Long.hashCode(composer.T);
                        z2.h_2 locals = composer.m();
                        g3.o_2 baseModifier = g3.o_2.b;
                        g3.r_2 materialized = g3.a_2.c(baseModifier, composer);
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // g0 pairs with the q(true) at the end of this branch. Between them, S
                        // decides whether l is called with nodeFactory or q0 is called instead.
                        composer.g0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        // After the node setup, the measure policy, locals, composite key, the y
                        // call and the materialized modifier are each applied through r2.p_2 with
                        // a distinct f4.g_2 key.
                        r2.p_2.B(measurePolicy, composer, f4.g_2.f);
                        r2.p_2.B(locals, composer, f4.g_2.e);
                        r2.p_2.v(composer, compositeKey, f4.g_2.g);
                        r2.p_2.y(composer, f4.g_2.h);
                        r2.p_2.B(materialized, composer, f4.g_2.d);
                        xs.l selectCallback = this.onSelect;
                        boolean selectChanged = composer.g(selectCallback);
                        Object cachedAction = composer.Q();
                        r2.e_2 empty = r2.k_2.a;
                        // The StateCallbackLambda is rebuilt when g reports a change in onSelect
                        // or the slot is empty (r2.k_2.a); otherwise the stored one is reused. A
                        // change to selectedValue or the three state values alone does not rebuild
                        // it.
                        if (selectChanged || cachedAction == empty) {
                            StateCallbackLambda action = new StateCallbackLambda(selectCallback, selectedValue,
                                    firstState, secondState, thirdState);
                            composer.n0(action);
                            cachedAction = action;
                        }
                        pg.m_2.g(headerAction, (xs.a_2) cachedAction, composer, 0);
                        String title = h1_2.b(composer, R.string.cw_custom_title);
                        float verticalPadding;
                        // lb.g_2.g is assigned to verticalPadding inside the call and passed as
                        // both the second and fourth float arguments. The trailing 5 is forwarded
                        // as given.
                        g3.r_2 titleModifier = j1.e_2.J(k2.f(baseModifier, 1.0F), 0.0F,
                                verticalPadding = lb.g_2.g, 0.0F, verticalPadding, 5);
                        q4.r0_2 titleStyle = ((ab_2) composer.k(bb_2.a)).h;
                        j9_2.b(title, titleModifier, ((g1_2) composer.k(n2.h1_2.a)).d, 0L, null, null, null, 0L,
                                new b5.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130040);
                        // This callback has no key check. A pg-independent o2.x0_2 with tag 4,
                        // built from thirdState and secondState, is created only when the slot is
                        // empty and is reused afterwards.
                        Object rangeCallback = composer.Q();
                        if (rangeCallback == empty) {
                            rangeCallback = new o2.x0_2(4, thirdState, secondState);
                            composer.n0(rangeCallback);
                        }
                        // i(handler) keys this pg.j_2 built from handler, firstState and tag 1, so
                        // a different handler yields a new callback.
                        boolean handlerChanged = composer.i(handler);
                        Object selectionCallback = composer.Q();
                        if (handlerChanged || selectionCallback == empty) {
                            selectionCallback = new pg.j_2(handler, firstState, 1);
                            composer.n0(selectionCallback);
                        }
                        pg.m_2.h(rangeOptions, selectedValue, (xs.p_2) rangeCallback, (xs.l) selectionCallback,
                                composer, 432);
                        g3.r_2 selectorModifier = j1.e_2.F(baseModifier, lb.g_2.i);
                        // The current value is read from selectedValue on every run of this branch
                        // and passed directly. The callback below captures selectedValue and
                        // handler instead.
                        qg.d_2 current = (qg.d_2) selectedValue.getValue();
                        boolean handlerChangedAgain = composer.i(handler);
                        Object changeCallback = composer.Q();
                        if (handlerChangedAgain || changeCallback == empty) {
                            changeCallback = new pg.j_2(selectedValue, handler);
                            composer.n0(changeCallback);
                        }
                        // The selector receives all constants of qg.k_2, passed through js.m_2.a,
                        // as its options.
                        pg.m_2.k(selectorModifier, current, (xs.l) changeCallback, js.m_2.a(qg.k_2.values()),
                                composer, 0, 0);
                        // q(true) pairs with the g0 call at the top of this branch.
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return is.z_2.a;
                }
        }
    }

    /**
     * Shared by kinds 0 and 1, with the caller passing kind. Any other value selects a branch
     * whose casts expect different field types.
     */
    public AlarmsRelatedContentLambda(Object first, xs.p_2 content, Map map, Long timestamp, Long period,
            cu.d0_2 state, xs.l onSelect, xs.p_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.content = content;
        this.map = map;
        this.timestamp = timestamp;
        this.period = period;
        this.state = state;
        this.onSelect = onSelect;
        this.second = second;
    }

    /**
     * Kind 3, handled by the default branch: rangeOptions goes into content, selectedValue into
     * second and handler into map.
     */
    public AlarmsRelatedContentLambda(xs.a_2 headerAction, xs.l onSelect, pg.p_2 rangeOptions, v0 selectedValue,
            i_2 handler, v0 firstState, v0 secondState, v0 thirdState) {
        this.kind = 3;
        this.first = headerAction;
        this.onSelect = onSelect;
        this.content = rangeOptions;
        this.second = selectedValue;
        this.map = handler;
        this.timestamp = firstState;
        this.period = secondState;
        this.state = thirdState;
    }
}
