/*
 * Renders one card. It is a surface sized by k2.f with fraction 1.0 and padded by
 * cardHorizontalPadding, with a click handler labelled by heading, a top accent line drawn by
 * BorderGlowDrawer, and ServiceDetailsContent as its body. invoke builds the modifier chain first
 * (padding, draw layer, click) and then passes it, with the shape, colours and series, to
 * n2.t_2.e. Two objects are cached in the composer across calls, the drawer and the ClickAction,
 * and each is rebuilt only when its own inputs change.
 */
package app.a2ui;

import actions.ClickAction;

import j1.k2;

import app.composable.g1_2;

import r2.o2_2;

import theme.Dimens;

public final class ChartSection implements xs.p_2 {
    public final boolean expanded;
    public final boolean selected;
    public final long seed;
    public final String heading;
    public final xs.a_2 onClick;
    public final long contentPadding;
    public final g1_2 barColor;
    public final d1.y_2 series;
    public final String metricKey;
    public final String unitLabel;
    public final long highlightColor;
    public final String periodLabel;
    public final long trackColor;
    public final String serviceId;
    public final String accountId;
    public final String region;
    public final r2.v0 sortState;
    public final o2_2 filterState;
    public final String sortKey;
    public final kotlinx.serialization.json.b_2 extraJson;
    public final String tooltipText;
    public final xs.a_2 onRetry;
    public final kotlinx.serialization.json.b_2 options;
    public final String emptyText;
    public final xs.a_2 onAction;
    public final xs.l onValueChange;
    public final String footer;

    public ChartSection(boolean expanded, boolean selected, long seed, String heading, xs.a_2 onClick, long contentPadding,
            g1_2 barColor, d1.y_2 series, String metricKey, String unitLabel, long highlightColor, String periodLabel,
            long trackColor, String serviceId, String accountId, String region, r2.v0 sortState, o2_2 filterState,
            String sortKey, kotlinx.serialization.json.b_2 extraJson, String tooltipText, xs.a_2 onRetry,
            kotlinx.serialization.json.b_2 options, String emptyText, xs.a_2 onAction, xs.l onValueChange,
            String footer) {
        this.expanded = expanded;
        this.selected = selected;
        this.seed = seed;
        this.heading = heading;
        this.onClick = onClick;
        this.contentPadding = contentPadding;
        this.barColor = barColor;
        this.series = series;
        this.metricKey = metricKey;
        this.unitLabel = unitLabel;
        this.highlightColor = highlightColor;
        this.periodLabel = periodLabel;
        this.trackColor = trackColor;
        this.serviceId = serviceId;
        this.accountId = accountId;
        this.region = region;
        this.sortState = sortState;
        this.filterState = filterState;
        this.sortKey = sortKey;
        this.extraJson = extraJson;
        this.tooltipText = tooltipText;
        this.onRetry = onRetry;
        this.options = options;
        this.emptyText = emptyText;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = (Integer) obj2;
        r2.o_2 composerR = (r2.o_2) composer;
        // T receives bit 0 of the incoming flags and whether the low two bits differ from 2. With
        // flags 2 the second argument is false, and a false result falls through to W.
        if (composerR.T(intValue & 1, (intValue & 3) != 2)) {
            g3.r_2 fillMaxHeight = k2.f(g3.o_2.b, 1.0f);
            g3.r_2 modifier = j1.e_2.H(fillMaxHeight, Dimens.cardHorizontalPadding, 0.0f, 2);
            boolean expandedChanged = composerR.h(expanded);
            // This local shadows the field and holds only the change check; the drawer below is
            // built from this.selected.
            boolean selected = composerR.h(this.selected);
            long seed = this.seed;
            boolean g = expandedChanged | selected | composerR.f(seed);
            Object key = composerR.Q();
            r2.e_2 predicate = r2.k_2.a;
            // The drawer is rebuilt when expanded, selected or seed reports a change, or when Q
            // returns r2.k_2.a; otherwise the value from Q is used as it is.
            if (g || key == predicate) {
                // BorderGlowDrawer takes (accent, showShadow, showGlow). seed therefore becomes
                // the line colour, and the top line appears only when expanded and selected are
                // both true.
                key = new BorderGlowDrawer(this.seed, expanded, this.selected);
                composerR.n0(key);
            }
            g3.r_2 semanticsModifier = k3.g_2.f(modifier, (xs.l) key);
            n4.k_2 role = new n4.k_2(0);
            boolean clickChanged = composerR.g(onClick);
            Object animateContentSize = composerR.Q();
            // Same caching rule as the drawer, keyed on onClick alone.
            if (clickChanged || animateContentSize == predicate) {
                animateContentSize = new ClickAction(10, onClick);
                composerR.n0(animateContentSize);
            }
            g3.r_2 modifier2 = d1.p_2.m(semanticsModifier, false, heading, role, (xs.a_2) animateContentSize, 9);
            long contentColor = barColor.q;
            n2.l0_2 textStyleJ = n2.t_2.w(contentPadding, contentColor, composerR, 12);
            n2.m0 cardElevation = n2.t_2.x(Dimens.cardElevation, 62);
            r1.e_2 shape = r1.f_2.a(Dimens.cardCornerRadius);
            // Arguments are matched by position only, and many of them are Strings, so swapping
            // two of them still compiles. For example, metricKey becomes serviceName, seed becomes
            // accentColor, sortState becomes selectedState and filterState becomes progressState.
            // ServiceDetailsContent casts those two states, so sortState must hold a Boolean and
            // filterState a Number.
            z2.c content = z2.d_2.d(1235461868, new ServiceDetailsContent(
                    /* 0 */ metricKey, /* 1 */ seed, /* 2 */ expanded, /* 3 */ unitLabel,
                    /* 4 */ highlightColor, /* 5 */ periodLabel, /* 6 */ trackColor, /* 7 */ serviceId,
                    /* 8 */ accountId, /* 9 */ region, /* 10 */ sortState, /* 11 */ filterState,
                    /* 12 */ sortKey, /* 13 */ barColor, /* 14 */ extraJson, /* 15 */ tooltipText,
                    /* 16 */ onRetry, /* 17 */ options, /* 18 */ emptyText, /* 19 */ onAction,
                    /* 20 */ onValueChange, /* 21 */ footer
            ), composerR);
            n2.t_2.e(modifier2, shape, textStyleJ, cardElevation, series, content, composerR, 196608, 0);
        } else {
            composerR.W();
        }
        return is.z_2.a;
    }
}
