/*
 * Adapts an untyped four-argument call to the SVG image content composable, casting each argument
 * to the type that composable expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import r2.Composer;
import xs.Function4;

public final class ACMASVGImageLambda implements Function4 {
    @Override public Object invoke(Object o1_2, Object o2_2, Object o3_2, Object o4_2) {
        return ComposableSingletons$ACMASVGImageKt.svgImageContent((w9.u_2) o1_2, (w9.f_2) o2_2, (Composer) o3_2, (Integer) o4_2);
    }
}
