/*
 * Dispatches one of ten branches of dialog UI from a single Function2, picked by the id fixed at
 * construction. invoke gets a composer in arg1 and, for most ids, an int flag word in arg2, and
 * returns Unit in every branch. Ids 0 and 6, and any id outside 0 to 8, forward straight to
 * FormContent, AlarmContent or DialogContent of the held dialog. The other ids check T and either
 * emit UI or call W. Several branches wrap new instances of this class as nested content: id 5
 * passes id 7, id 7 passes id 1 and id 1 passes id 2, so one id-5 instance builds that whole
 * chain.
 */
package app.notifications.ui;

import app.tasks.SwitchedLambda;
import app.ui.components2.ComponentUiKt;
import app.ui.theme.Spacers;
import app.ui.theme.ThemeColors;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponentBuilders;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;

import app.ui.components.n2_2;
import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import j1.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigurationDialogLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 8, negatives included, takes the
     * default branch, which calls DialogContent.
     */
    public final int id;
    /**
     * The dialog that every branch reads strings, content and actions from, and that the nested
     * instances and cached actions are built around.
     */
    public final ConfigurationCreateDialog dialog;

    public ConfigurationDialogLambda(ConfigurationCreateDialog configurationCreateDialog, int id) {
        this.id = id;
        this.dialog = configurationCreateDialog;
    }

    /**
     * Behaves like the two-argument constructor: the middle int is discarded, so only the last
     * argument picks the branch.
     */
    public ConfigurationDialogLambda(ConfigurationCreateDialog configurationCreateDialog, int ignored, int id) {
        this.id = id;
        this.dialog = configurationCreateDialog;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        ConfigurationCreateDialog configurationCreateDialog = this.dialog;
        switch (this.id) {
            case 0:
                r2.l composer = (r2.l) arg1;
                // arg2 is not read here; the flag word passed on is r2.p_2.D(1), the same as in
                // case 6 and the default branch.
                int updateFlags = r2.p_2.D(1);
                configurationCreateDialog.FormContent(composer, updateFlags);
                return unit;
            case 1:
                r2.l composer2 = (r2.l) arg1;
                int flags2 = (Integer) arg2;
                r2.o_2 composerImpl2 = (r2.o_2) composer2;
                // Emits only when T returns true for the low bit and for whether the low two bits
                // differ from 2; otherwise W is called. For example flags 2 gives (2 & 3) == 2, so
                // the second argument is false, while flags 1 or 3 gives true.
                if (composerImpl2.T(flags2 & 1, (flags2 & 3) != 2)) {
                    boolean dialogChanged = composerImpl2.i(configurationCreateDialog);
                    // The close action read from Q is reused across calls; a new
                    // ConfigurationCreateDialogAction is built and stored with n0 only when i
                    // reports the dialog as changed or the slot holds r2.k_2.a.
                    Object closeAction = composerImpl2.Q();
                    if (dialogChanged || closeAction == r2.k_2.a) {
                        closeAction = new ConfigurationCreateDialogAction(configurationCreateDialog, 0);
                        composerImpl2.n0(closeAction);
                    }
                    // The content slot wraps a new id-2 instance, so the icon drawn for this
                    // action is the close icon from case 2.
                    e2.e1_2.a((Function0) closeAction, null, false, z2.d_2.d(-1739075007, new ConfigurationDialogLambda(configurationCreateDialog, 2), composerImpl2), composerImpl2, 24576, 14);
                    return unit;
                }
                composerImpl2.W();
                return unit;
            case 2:
                r2.l composer3 = (r2.l) arg1;
                int flags3 = (Integer) arg2;
                r2.o_2 composerImpl3 = (r2.o_2) composer3;
                if (composerImpl3.T(flags3 & 1, (flags3 & 3) != 2)) {
                    // The drawable and the text passed with it both come from resources, the text
                    // through the dialog's t with R.string.close.
                    s3.b_2 closeIcon = fm.f1_2.b(R.drawable.ic_close, composerImpl3, 0);
                    e2.g1_2.a(closeIcon, configurationCreateDialog.t(R.string.close), null, ThemeColors.snow, composerImpl3, 8, 4);
                    return unit;
                }
                composerImpl3.W();
                return unit;
            case 3:
                r2.l composer4 = (r2.l) arg1;
                int flags4 = (Integer) arg2;
                r2.o_2 composerImpl4 = (r2.o_2) composer4;
                if (composerImpl4.T(flags4 & 1, (flags4 & 3) != 2)) {
                    // Same shape as case 2, with the information drawable and the
                    // additional_information string.
                    s3.b_2 informationIcon = fm.f1_2.b(R.drawable.ic_information, composerImpl4, 0);
                    e2.g1_2.a(informationIcon, configurationCreateDialog.t(R.string.additional_information), null, ThemeColors.snow, composerImpl4, 8, 4);
                    return unit;
                }
                composerImpl4.W();
                return unit;
            case 4:
                r2.l composer5 = (r2.l) arg1;
                int flags5 = (Integer) arg2;
                r2.o_2 composerImpl5 = (r2.o_2) composer5;
                if (composerImpl5.T(flags5 & 1, (flags5 & 3) != 2)) {
                    // Unlike case 6, AlarmContent gets 0 as its flag word here and runs only when
                    // T passes.
                    configurationCreateDialog.AlarmContent(composerImpl5, 0);
                    return unit;
                }
                composerImpl5.W();
                return unit;
            case 5:
                r2.l composer6 = (r2.l) arg1;
                int flags6 = (Integer) arg2;
                r2.o_2 composerImpl6 = (r2.o_2) composer6;
                if (composerImpl6.T(flags6 & 1, (flags6 & 3) != 2)) {
                    // Nests the id-7 instance as the third argument and
                    // ConfigurationCreateDialogContent with id 1 as the final content slot; the
                    // other arguments are passed as fixed values.
                    n2_2.a(k2.d(g3.o_2.b, 1.0F), null, z2.d_2.d(-1485605772, new ConfigurationDialogLambda(configurationCreateDialog, 7), composerImpl6), null,
                            null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            z2.d_2.d(-275076325, new ConfigurationCreateDialogContent(configurationCreateDialog, 1), composerImpl6), composerImpl6, 390, 131066);
                    return unit;
                }
                composerImpl6.W();
                return unit;
            case 6:
                r2.l composer7 = (r2.l) arg1;
                // Same as case 0 but for AlarmContent; arg2 is ignored.
                int updateFlags2 = r2.p_2.D(1);
                configurationCreateDialog.AlarmContent(composer7, updateFlags2);
                return unit;
            case 7:
                r2.l composer8 = (r2.l) arg1;
                int flags8 = (Integer) arg2;
                r2.o_2 composerImpl8 = (r2.o_2) composer8;
                if (composerImpl8.T(flags8 & 1, (flags8 & 3) != 2)) {
                    String title = configurationCreateDialog.t(R.string.configuration_create_dialog_title);
                    // Builds TopBar from the localized title, with the id-1 instance and
                    // ConfigurationCreateDialogContent id 0 as its two content slots.
                    ComponentUiKt.TopBar(title, z2.d_2.d(-1535506011, new ConfigurationDialogLambda(configurationCreateDialog, 1), composerImpl8),
                            z2.d_2.d(-1913421298, new ConfigurationCreateDialogContent(configurationCreateDialog, 0), composerImpl8), composerImpl8, 432, 0);
                    return unit;
                }
                composerImpl8.W();
                return unit;
            case 8:
                r2.l composer9 = (r2.l) arg1;
                int flags9 = (Integer) arg2;
                r2.o_2 composerImpl9 = (r2.o_2) composer9;
                if (composerImpl9.T(flags9 & 1, (flags9 & 3) != 2)) {
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    g3.r_2 fullWidth = k2.d(modifierCompanion, 1.0F);
                    // Opens a column node: policy, locals, a key hash from the composer's T field
                    // and the modifier are captured first, then g0 runs and either l(nodeFactory)
                    // or q0 depending on S, and only after that are the four values written with
                    // the f4.g_2 setters.
                    j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl9, 0);
                    int columnKeyHash = Long.hashCode(composerImpl9.T);
                    z2.h_2 columnLocals = composerImpl9.m();
                    g3.r_2 columnModifier = g3.a_2.c(fullWidth, composerImpl9);
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composerImpl9.g0();
                    if (composerImpl9.S) {
                        composerImpl9.l(nodeFactory);
                    } else {
                        composerImpl9.q0();
                    }
                    f4.e_2 setPolicy = f4.g_2.f;
                    r2.p_2.B(columnPolicy, composerImpl9, setPolicy);
                    f4.e_2 setLocals = f4.g_2.e;
                    r2.p_2.B(columnLocals, composerImpl9, setLocals);
                    f4.e_2 setKeyHash = f4.g_2.g;
                    r2.p_2.v(composerImpl9, Integer.valueOf(columnKeyHash), setKeyHash);
                    f4.d_2 applyKeyHash = f4.g_2.h;
                    r2.p_2.y(composerImpl9, applyKeyHash);
                    f4.e_2 setModifier = f4.g_2.d;
                    r2.p_2.B(columnModifier, composerImpl9, setModifier);
                    // The heading text takes horizontal, section, horizontal and bottom padding,
                    // in that order, on a plain modifier base.
                    String selectAlarmsText = configurationCreateDialog.t(R.string.select_alarms);
                    long textColor = ((w4_2) composerImpl9.k(x4_2.b)).a.a.b;
                    float horizontalPadding = Spacers.horizontalPadding;
                    float sectionPadding = Spacers.sectionPadding;
                    v4_2.b(selectAlarmsText, j1.e_2.I(modifierCompanion, horizontalPadding, sectionPadding, horizontalPadding, Spacers.bottomPadding), 0L, textColor, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composerImpl9, 0, 0, 131060);
                    g3.r_2 listWidth = k2.d(modifierCompanion, 1.0F);
                    if (!(1.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The list modifier appends j1.k1_2(1.0F, true) to the full-width base before
                    // it reaches ContentHost.
                    g3.r_2 listModifier = listWidth.f(new j1.k1_2(1.0F, true));
                    androidx.fragment.app.a1_2 fragmentManager = configurationCreateDialog.o();
                    Object content = composerImpl9.Q();
                    r2.e_2 composerEmpty = r2.k_2.a;
                    // Unlike the button builder below, this content is not keyed on the dialog:
                    // SwitchedLambda(9) is created only when the slot holds r2.k_2.a and reused on
                    // every later call.
                    if (content == composerEmpty) {
                        content = new SwitchedLambda(9);
                        composerImpl9.n0(content);
                    }
                    configurationCreateDialog.ContentHost(listModifier, fragmentManager, (Function2) content, composerImpl9, 384);
                    // Opens the row the same way as the column, reusing the setters and
                    // nodeFactory captured above; d1.w_2.x takes the place of the v and y pair
                    // used for the column.
                    j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl9, 0);
                    int rowKeyHash = Long.hashCode(composerImpl9.T);
                    z2.h_2 rowLocals = composerImpl9.m();
                    g3.r_2 rowModifier = g3.a_2.c(modifierCompanion, composerImpl9);
                    composerImpl9.g0();
                    if (composerImpl9.S) {
                        composerImpl9.l(nodeFactory);
                    } else {
                        composerImpl9.q0();
                    }
                    r2.p_2.B(rowPolicy, composerImpl9, setPolicy);
                    r2.p_2.B(rowLocals, composerImpl9, setLocals);
                    d1.w_2.x(rowKeyHash, composerImpl9, setKeyHash, composerImpl9, applyKeyHash);
                    r2.p_2.B(rowModifier, composerImpl9, setModifier);
                    // The button builder is rebuilt whenever i reports the dialog as changed, so
                    // the ConfigurationCreateDialogHandler stays tied to the current dialog.
                    boolean dialogChanged9 = composerImpl9.i(configurationCreateDialog);
                    Object buttonBuilder = composerImpl9.Q();
                    if (dialogChanged9 || buttonBuilder == composerEmpty) {
                        buttonBuilder = new ConfigurationCreateDialogHandler(configurationCreateDialog, 1);
                        composerImpl9.n0(buttonBuilder);
                    }
                    ComponentUiKt.renderActionItem(ButtonComponentBuilders.buttonComponent((Function1) buttonBuilder), configurationCreateDialog,
                            k2.f(j1.e_2.F(modifierCompanion, sectionPadding), 1.0F), composerImpl9, ButtonComponent.$stable, 0);
                    // The two q(true) calls pair with the two g0 calls above, closing the row
                    // first and then the column around it.
                    composerImpl9.q(true);
                    composerImpl9.q(true);
                    return unit;
                }
                composerImpl9.W();
                return unit;
            default:
                r2.l composer10 = (r2.l) arg1;
                // Default branch: arg2 is ignored and DialogContent gets r2.p_2.D(1) as its flag
                // word.
                int updateFlags3 = r2.p_2.D(1);
                configurationCreateDialog.DialogContent(composer10, updateFlags3);
                return unit;
        }
    }
}
