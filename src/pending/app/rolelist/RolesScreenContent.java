/*
 * Four composable bodies in one Function2, selected by kind. Kind 1 lays out a scaffold with a
 * RoleListEffect top bar and a kind 1 RoleListContent body; the default kind lays out a scaffold
 * with the shared dialogButtonContent top bar and a kind 0 RoleListContent body. Kinds 0 and 2 are
 * the restart blocks for showRoleListContent and removeRoleContent and call those again with the
 * stored arguments. In RolesScreens, removeRoleContent renders kind 1 and showRoleListContent
 * renders kind 3.
 */
package app.rolelist;

import app.composable.ScaffoldKt;
import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;

import composelambda.ComposableLambda;
import composelambda.ComposableLambdaKt;

import composeruntime.Composer;
import composeruntime.ComposerImpl;
import composeruntime.ComposerKt;

import functions.Function2;

import kotlinbase.Unit;

public final class RolesScreenContent implements Function2 {
    /**
     * 0 and 2 re-call a RolesScreens function; 1 and every other value draw a scaffold.
     */
    public final int kind;
    public final RolesViewModel viewModel;
    public final SignInViewModel onNavigate;
    public final RoleDialogType dialogType;

    public RolesScreenContent(RolesViewModel viewModel, SignInViewModel onNavigate, RoleDialogType dialogType, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.dialogType = dialogType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every restart passes 1, the force bit, as the changed flags; the callee hands
                // that bit to shouldExecute, and updateChangedFlags adjusts the word before the
                // call.
                int changedFlags = ComposerKt.updateChangedFlags(1);
                RolesScreens.showRoleListContent(this.viewModel, this.onNavigate, this.dialogType, composer, changedFlags);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A value of 2 in the low two bits means unchanged and not forced, which lets
                // shouldExecute skip.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    RolesViewModel viewModel = this.viewModel;
                    // The two rememberComposableLambda keys differ, so the top bar and the body
                    // each keep their own cached lambda; the trailing ints are scaffold's flag
                    // words.
                    ScaffoldKt.scaffold(null, ComposableLambdaKt.rememberComposableLambda(832516892, new RoleListEffect(viewModel, 1, (byte) 0), composerImpl), null, null, null, 0, 0L,
                            0L, null, ComposableLambdaKt.rememberComposableLambda(-540887641, new RoleListContent(viewModel, this.onNavigate, this.dialogType, 1), composerImpl), composerImpl, 805306416, 509);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerKt.updateChangedFlags(1);
                // Restart path for removeRoleContent, built there with kind 2.
                RolesScreens.removeRoleContent(this.viewModel, this.onNavigate, this.dialogType, composer, changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    // The body lambda is remembered first and then passed as the scaffold's
                    // content, with dialogButtonContent as the top bar.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1646726252, new RoleListContent(this.viewModel, this.onNavigate, this.dialogType, 0), composerImpl);
                    ScaffoldKt.scaffold(null, RolesScreens.dialogButtonContent, null, null, null, 0, 0L, 0L, null, content, composerImpl, 805306416, 509);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
        // Kinds 0 and 2 break out of the switch and reach this return.
        return Unit.instance;
    }

    /**
     * Constructor used when RolesScreens builds restart blocks; it stores the same four fields as
     * the other constructor.
     */
    public RolesScreenContent(RolesViewModel viewModel, SignInViewModel onNavigate, RoleDialogType dialogType, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.dialogType = dialogType;
    }
}
