/*
 * Renders one of several small controls, chosen by mode, and wires each to the same onClick
 * action. Mode 0 shows a tagged close button with the restart painter. Mode 1 passes the action to
 * p5_2.a with a panel lambda as content. Mode 2 delegates to ComposeScreens.showSurface. Mode 3
 * shows a tagged close control. Any other value shows a button with rounded corners. Every mode
 * except 2 checks the flags first and calls W instead of drawing when T returns false.
 */
package app.lorvolio;

import app.cloudwatch.dashboard.CloudWatchScreensKt;
import app.scanner.ComposeScreens;
import app.ui.theme.Spacers;
import app.work.WorkCallback;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.LogEventsPanelLambda;

import app.ui.components.e1_2;

import app.composable.p5_2;

public final class ToolbarActions implements xs.p_2 {
    public final int mode;
    public final xs.a_2 onClick;

    // The mode argument is ignored; this constructor always selects mode 2.
    public ToolbarActions(int ignoredMode, xs.a_2 voidAction) {
        this.mode = 2;
        this.onClick = voidAction;
    }

    /**
     * The trailing byte only distinguishes this overload from the two-argument one. Unlike there,
     * the mode passed here is stored as given.
     */
    public ToolbarActions(xs.a_2 voidAction, int mode, byte unusedMarker) {
        this.mode = mode;
        this.onClick = voidAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer;
        boolean changed;
        switch (this.mode) {
            case 0:
                composer = (r2.l) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only the two low bits matter: 2 gives changed false, while 0, 1 or 3 give true.
                // Modes 1 and 3 and the default branch repeat this test.
                if ((intValue & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T((intValue & 1) != 0 ? 1 : 0, changed)) {
                    g3.r_2 closeModifier = g4.h0_2.z(g3.o_2.b, "cloud_shell_close_button");
                    xs.a_2 voidAction = this.onClick;
                    boolean actionChanged = composerImpl.g(voidAction);
                    Object remembered = composerImpl.Q();
                    // The WorkCallback wrapper is rebuilt and stored with n0 only when g reports
                    // the action changed or Q returned the r2.k_2.a marker. Otherwise the wrapper
                    // from an earlier pass is reused.
                    if (actionChanged || remembered == r2.k_2.a) {
                        remembered = new WorkCallback(7, voidAction);
                        composerImpl.n0(remembered);
                    }
                    e1_2.a((xs.a_2) remembered, closeModifier, false, LorvoLioScreens.restartPainter, composerImpl, 24624, 12);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            case 1:
                composer = (r2.l) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }
                r2.o_2 composerImpl2 = (r2.o_2) composer;
                if (composerImpl2.T((intValue2 & 1) != 0 ? 1 : 0, changed)) {
                    xs.a_2 voidAction2 = this.onClick;
                    // The same action is passed both directly and into the LogEventsPanelLambda
                    // used as content, which is wrapped by z2.d_2.d with a fixed number.
                    p5_2.a(voidAction2, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, z2.d_2.d(-741319450, new LogEventsPanelLambda(3, voidAction2), composerImpl2), composerImpl2, 0, 8190);
                    break;
                } else {
                    composerImpl2.W();
                    break;
                }
            case 2:
                composer = (r2.l) obj;
                ((Integer) obj2).getClass();
                // No flag test here. The constant 7 passed through D replaces the incoming value,
                // which is only null-checked.
                ComposeScreens.showSurface(this.onClick, composer, r2.p_2.D(7));
                break;
            case 3:
                composer = (r2.l) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }
                r2.o_2 composerImpl3 = (r2.o_2) composer;
                if (composerImpl3.T((intValue3 & 1) != 0 ? 1 : 0, changed)) {
                    // Unlike mode 0, the action is passed directly, with no remembered wrapper.
                    n2.t_2.k(this.onClick, g4.h0_2.z(g3.o_2.b, "cloud_watch_dashboards_close_button"), false, null, null, CloudWatchScreensKt.closeIcon, composerImpl3, 1572912, 60);
                    break;
                } else {
                    composerImpl3.W();
                    break;
                }
            default:
                composer = (r2.l) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }
                r2.o_2 composerImpl4 = (r2.o_2) composer;
                if (composerImpl4.T((intValue4 & 1) != 0 ? 1 : 0, changed)) {
                    // Every mode outside 0 to 3 lands here and draws this button, with corners
                    // from the button radius and the imported actionContent inside.
                    n2.t_2.d(this.onClick, null, false, r1.f_2.a(Spacers.buttonCornerRadius), null, null, null, null, null, CloudWatchScreensKt.actionContent, composerImpl4, 805306368, 502);
                    break;
                } else {
                    composerImpl4.W();
                    break;
                }
        }
        return is.z_2.a;
    }
}
