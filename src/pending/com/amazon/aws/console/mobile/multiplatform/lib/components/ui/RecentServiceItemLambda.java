/*
 * Two two-argument composable bodies share this class, selected by which constructor ran. Case 0
 * passes a modifier and two colors to progressBarContent. Case 1 lays out one recent service
 * inside a full-width modifier with a border in this.color, a rounded shape and padding. It sets
 * up a node whose measure policy comes from j1.d2_2.a, then builds a square image request for the
 * service icon with ic_logo drawable factories. Last it draws the service display name as text in
 * the second color.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.R$dimen;
import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import dimens.Dimens;

import app.ui.components.v4_2;

import icons.ImageRequestListener;

public final class RecentServiceItemLambda implements xs.p_2 {
    public final int caseIndex;
    public final long color;
    /**
     * tint holds the progress modifier in case 0 and the RecentService in case 1. color and item
     * hold the first and second color of whichever constructor ran.
     */
    public final Object tint;
    public final long item;

    public RecentServiceItemLambda(g3.r_2 progressModifier, long colorFilled, long colorEmpty) {
        this.caseIndex = 0;
        this.tint = progressModifier;
        this.color = colorFilled;
        this.item = colorEmpty;
    }

    public RecentServiceItemLambda(long color, RecentService recentService, long color2) {
        this.caseIndex = 1;
        this.color = color;
        this.tint = recentService;
        this.item = color2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        Object payload = this.tint;
        switch (caseIndex) {
            case 0: {
                g3.r_2 modifier = (g3.r_2) payload;
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                return ContinuousProgressBarKt.progressBarContent(modifier, this.color, item, composer, changedFlags);
            }
            default: {
                RecentService service = (RecentService) payload;
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                // The row is built only when T(skipBit, shouldCompose) returns true; otherwise W
                // is called and this case emits nothing.
                if (composerImpl.T(skipBit, shouldCompose)) {
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    g3.r_2 fillWidth = j1.k2.d(modifierCompanion, 1.0F);
                    float borderWidth = Dimens.borderWidth;
                    r1.e_2 shape = r1.f_2.a(Dimens.cornerRadius);
                    g3.r_2 bordered = d1.p_2.g(fillWidth, borderWidth, this.color, shape);
                    float horizontalPadding = Dimens.horizontalPadding;
                    g3.r_2 padded = j1.e_2.G(bordered, horizontalPadding, Dimens.verticalPadding);
                    g3.i_2 verticalAlignment = g3.c.W;
                    j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.a, verticalAlignment, composerImpl, 48);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 localMap = composerImpl.m();
                    g3.r_2 materialized = g3.a_2.c(padded, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    // Node setup runs in a fixed order. g0 comes first, then l(nodeFactory) when S
                    // is true or q0 otherwise. Next come the four r2.p_2 calls with the measure
                    // policy, local map, key hash and materialized modifier. The matching q(true)
                    // comes after the text at the end.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(rowMeasurePolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(materialized, composerImpl, f4.g_2.d);
                    // Icon size converted from dp to pixels
                    int iconSizePx = (int) ((int) fm.g1_2.b(composerImpl, R$dimen.rv_icon_height_width)
                            * Resources.getSystem().getDisplayMetrics().density);
                    zs.a_2.a(iconSizePx);
                    ja.d_2 requestBuilder = new ja.d_2((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b));
                    requestBuilder.f = new ImageRequestListener();
                    requestBuilder.c = service.getServiceIcon();
                    // Width and height both use iconSizePx, so the request asks for a square
                    // image.
                    ka.a_2 width = new ka.a_2(iconSizePx);
                    ka.a_2 height = new ka.a_2(iconSizePx);
                    ka.h_2 size = new ka.h_2(width, height);
                    requestBuilder.m = new ka.e_2(size);
                    int logo = R$drawable.ic_logo;
                    k6.e_2 defaultExtras = ja.i_2.a;
                    // The j, l_2 and k slots all get a DrawableFactoryLambda over ic_logo. They
                    // differ only in the second argument: 10, 8 and 9.
                    requestBuilder.j = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.DrawableFactoryLambda(logo,
                            10);
                    int fallbackLogo = R$drawable.ic_logo;
                    requestBuilder.l_2 = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.DrawableFactoryLambda(fallbackLogo,
                            8);
                    requestBuilder.k = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.DrawableFactoryLambda(fallbackLogo,
                            9);
                    d1.p_2.c(w9.o_2.e(requestBuilder.a(), composerImpl), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
                    q4.r0_2 titleMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
                    String displayName = service.getDisplayName();
                    g3.r_2 textModifier = j1.e_2.J(modifierCompanion, horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
                    b5.k_2 textAlign = new b5.k_2(1);
                    // The text color comes from item, the second color passed to the constructor,
                    // while this.color went to the border. The text modifier uses only start
                    // padding.
                    v4_2.b(displayName, textModifier, item, 0L, null, null, 0L, textAlign, 0L, 0, false, 0, 0, titleMedium, composerImpl, 0, 0,
                            65016);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
        }
    }
}
