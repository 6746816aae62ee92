/*
 * Renders a section header body in one of two modes, chosen by which constructor ran. The string
 * constructor sets selector 0, and invoke then passes its two longs, two strings and style to
 * SectionHeaderColumnUIKt.sectionHeaderColumnContent. The three-function constructor sets selector
 * 1, and invoke then resolves two text styles, wraps the first with j9_2.a.a and composes an h8_2
 * holder built from the three functions, the second style and both longs. The shared Object fields
 * hold strings and a style in the first mode and functions in the second, so each branch casts
 * them back.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.composable.bb_2;
import app.composable.h8_2;
import app.composable.j9_2;

import q2.i0_2;

public final class SectionContentLambda implements xs.Function2 {
    public final int classId;
    public final long primaryValue;
    /**
     * first, second and third are typed Object because their contents depend on classId; each
     * constructor fixes classId, so the casts in invoke match what was stored.
     */
    public final Object first;
    public final long secondaryValue;
    public final Object third;
    public final Object second;

    public SectionContentLambda(long primaryValue, String first, long secondaryValue, schema.TextStyle style,
            String second) {
        classId = 0;
        this.primaryValue = primaryValue;
        this.first = first;
        this.secondaryValue = secondaryValue;
        third = style;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                {
                    String first = (String) this.first;
                    schema.TextStyle style = (schema.TextStyle) third;
                    String second = (String) this.second;
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return SectionHeaderColumnUIKt.sectionHeaderColumnContent(primaryValue, first, secondaryValue,
                            style, second, composer, intValue);
                }
            default:
                {
                    xs.Function2 first = (xs.Function2) this.first;
                    xs.Function2 second = (xs.Function2) this.second;
                    xs.Function2 third = (xs.Function2) this.third;
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    // Worked values: intValue 2 gives shouldCompose false and forceFlag 0;
                    // intValue 3 gives true and 1. Both go to T, whose result chooses between
                    // composing and calling W.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
                    if (composerImpl.T(forceFlag, shouldCompose)) {
                        schema.TextStyle providedStyle = bb_2.a(i0_2.h, composerImpl);
                        schema.TextStyle contentStyle = bb_2.a(i0_2.b, composerImpl);
                        // The h8_2 holder receives contentStyle, while providedStyle is only
                        // wrapped by j9_2.a.a and passed as the first argument of r2.p_2.a along
                        // with key 969655473 and flag word 56.
                        r2.p_2.a(j9_2.a.a(providedStyle), z2.d_2.d(969655473,
                                new h8_2(first, second, third, contentStyle, primaryValue, secondaryValue),
                                composerImpl), composerImpl, 56);
                    } else {
                        composerImpl.W();
                    }
                    return is.Unit.a;
                }
        }
    }

    public SectionContentLambda(xs.Function2 first, xs.Function2 second, xs.Function2 third, long primaryValue,
            long secondaryValue) {
        classId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
