/*
 * Fills a card body with a padded column. The column stacks a service header, a title and subtitle
 * row, an element between two spacers, a progress row, and a section shown through enter and exit
 * transitions. selectedState drives both the progress row and that section's visibility, and
 * progressState supplies the progress value. A FeedbackState holder is kept per filterKey and
 * passed, with the remaining fields, into the h2 content of the transitioned section.
 */
package app.a2ui;

import app.closures.j1_2;
import app.closures.l1_2;

import app.ui.banner.TitleSubtitleContent;

import j1.k2;

import app.composable.g1_2;
import app.composable.h2;

import r2.o2_2;

import theme.Dimens;

public final class ServiceDetailsContent implements xs.q_2 {
    public final String serviceName;
    public final long accentColor;
    public final boolean expanded;
    public final String title;
    public final long tint;
    public final String unit;
    public final long endTime;
    public final String filterKey;
    public final String rangeLabel;
    public final String detail;
    public final r2.v0 selectedState;
    public final o2_2 progressState;
    public final String subtitleText;
    public final g1_2 chartData;
    public final kotlinx.serialization.json.b_2 jsonPayload;
    public final String metricName;
    public final xs.a_2 onRetry;
    public final kotlinx.serialization.json.b_2 config;
    public final String key;
    public final xs.a_2 onSelect;
    public final xs.l onChange;
    public final String caption;

    public ServiceDetailsContent(String serviceName, long accentColor, boolean expanded, String title, long tint, String unit,
            long endTime, String filterKey, String rangeLabel, String detail, r2.v0 selectedState, o2_2 progressState,
            String subtitleText, g1_2 chartData, kotlinx.serialization.json.b_2 jsonPayload, String metricName,
            xs.a_2 onRetry, kotlinx.serialization.json.b_2 config, String key, xs.a_2 onSelect, xs.l onChange,
            String caption) {
        this.serviceName = serviceName;
        this.accentColor = accentColor;
        this.expanded = expanded;
        this.title = title;
        this.tint = tint;
        this.unit = unit;
        this.endTime = endTime;
        this.filterKey = filterKey;
        this.rangeLabel = rangeLabel;
        this.detail = detail;
        this.selectedState = selectedState;
        this.progressState = progressState;
        this.subtitleText = subtitleText;
        this.chartData = chartData;
        this.jsonPayload = jsonPayload;
        this.metricName = metricName;
        this.onRetry = onRetry;
        this.config = config;
        this.key = key;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.caption = caption;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j1.z_2 columnScope = (j1.z_2) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        r2.o_2 composerR = (r2.o_2) composer;
        // When the flag bits under 0x11 equal 16, T gets a false second argument; a false result
        // calls W instead.
        if (composerR.T(intValue & 1, (intValue & 0x11) != 16)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            g3.r_2 fillMaxHeight = k2.f(modifierCompanion, 1.0f);
            g3.r_2 modifier = j1.e_2.F(fillMaxHeight, Dimens.cardContentPadding);
            j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerR, 0);
            int compositeKeyHash = Long.hashCode(composerR.T);
            z2.h_2 currentCompositionLocalMap = composerR.m();
            g3.r_2 thisElement = g3.a_2.c(modifier, composerR);
            f4.h_2.c.getClass();
            f4.f_2 applier = f4.g_2.b;
            composerR.g0();
            if (composerR.S) {
                composerR.l(applier);
            } else {
                composerR.q0();
            }
            r2.p_2.B(measurePolicy, composerR, f4.g_2.f);
            r2.p_2.B(currentCompositionLocalMap, composerR, f4.g_2.e);
            r2.p_2.v(composerR, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerR, f4.g_2.h);
            r2.p_2.B(thisElement, composerR, f4.g_2.d);
            // ServiceHeader receives serviceName, accentColor, expanded and title. When built from
            // ChartSection, these carry metricKey, seed, expanded and unitLabel.
            CardComponentsKt.ServiceHeader(serviceName, accentColor, expanded, title, composerR, 0);
            d2.c1_2.c(null, z2.d_2.d(1493039045, new TitleSubtitleContent(endTime, rangeLabel, detail), composerR), composerR, 48, 1);
            j1.e_2.h(k2.h(modifierCompanion, Dimens.dividerTopSpacing), composerR);
            // tint is the colour for the n2.t_2.j element placed between the dividerTopSpacing and
            // dividerBottomSpacing elements.
            n2.t_2.j(0.0f, 0, 3, tint, null, composerR);
            j1.e_2.h(k2.h(modifierCompanion, Dimens.dividerBottomSpacing), composerR);
            // selectedState must hold a Boolean and progressState a Number. floatValue converts
            // any Number, so an Integer 1, for example, becomes 1.0f.
            CardComponentsKt.ProgressRow(unit, endTime, (Boolean) selectedState.getValue(), ((Number) progressState.getValue()).floatValue(), composerR, 0);
            String stateKey = filterKey;
            boolean keyChanged = composerR.g(stateKey);
            Object next = composerR.Q();
            // A new FeedbackState is wrapped and stored when filterKey changes or Q returns
            // r2.k_2.a. A key switch therefore starts from a fresh FeedbackState instead of the
            // previous key's.
            if (keyChanged || next == r2.k_2.a) {
                next = androidx.compose.runtime.d_2.j(new FeedbackState());
                composerR.n0(next);
            }
            r2.v0 feedbackState = (r2.v0) next;
            // Unboxing here means a null in selectedState fails with NullPointerException.
            boolean selected = (Boolean) selectedState.getValue();

            j1_2 enterTransition = a1.d1_2.c(null, 15);
            l1_2 exitTransition = a1.d1_2.i(null, 15);
            int intf = 1600518;
            // h2 receives filterKey first and endTime last; endTime is also passed to
            // TitleSubtitleContent and ProgressRow.
            z2.c content = z2.d_2.d(-715289670, new h2(
                    stateKey, subtitleText, chartData, jsonPayload, metricName, onRetry,
                    config, key, onSelect, feedbackState, onChange, caption, endTime
            ), composerR);
            // Visibility follows the same selectedState value read for ProgressRow above, so the
            // row and this section change together.
            a1.l0_2.c(j1.a0_2.a, selected, null, enterTransition, exitTransition, null, content, composerR, intf, 18);
            // q(true) pairs with g0 and closes the column after the transitioned section.
            composerR.q(true);
        } else {
            composerR.W();
        }
        return is.z_2.a;
    }
}
