/*
 * Draws either a bordered button or ActionButtonPlaceholder, chosen by the boolean first argument
 * to invoke. For the button, startTime is the container colour and endTime serves as both the
 * second colour for n2.i0_2.f and the border colour. logGroup is shown through
 * StringComposeLambda, and onAction is the click handler.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.StringComposeLambda;

import j1.k2;

import theme.Dimens;

public final class CloudWatchSection implements xs.q_2 {
    public final long startTime;
    public final long endTime;
    public final xs.a_2 onAction;
    public final String logGroup;

    public CloudWatchSection(long startTime, long endTime, xs.a_2 onAction, String logGroup) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.onAction = onAction;
        this.logGroup = logGroup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = (Integer) obj3;
        int expanded = intValue;
        // When bits 1 and 2 of the flags are both clear, one of them is set from h(booleanValue):
        // 4 when it reports a change, 2 otherwise. Example: flags 0 with no change gives 2, and 2
        // & 0x13 is 2, not 18, so the second argument to T is true.
        if ((intValue & 6) == 0) {
            boolean predicate = ((r2.o_2) composer).h(booleanValue);
            expanded |= predicate ? 4 : 2;
        }
        r2.o_2 composerR = (r2.o_2) composer;
        if (composerR.T(expanded & 1, (expanded & 0x13) != 18)) {
            if (booleanValue) {
                composerR.c0(1959678663);
                r1.e_2 shape = r1.f_2.a(Dimens.buttonCornerRadius);
                g3.r_2 modifier = k2.h(g3.o_2.b, Dimens.buttonHeight);
                long containerColor = startTime;
                long borderColor = endTime;
                n2.h0_2 buttonColors = n2.i0_2.f(containerColor, borderColor, 0L, 0L, composerR, 12);
                d1.y_2 series = d1.p_2.a(Dimens.buttonBorderWidth, borderColor);
                z2.c content = z2.d_2.d(-333340721, new StringComposeLambda(logGroup, 9), composerR);
                n2.t_2.o(onAction, modifier, false, shape, buttonColors, null, series, null, content, composerR, 805306416, 420);
                composerR.q(false);
            } else {
                composerR.c0(1960282171);
                ActionButtonPlaceholder.Content(composerR, 0);
                composerR.q(false);
            }
        } else {
            composerR.W();
        }
        return is.z_2.a;
    }
}
