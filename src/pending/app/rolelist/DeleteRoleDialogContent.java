/*
 * Composable body with two forms, chosen by kind: kind 0 draws the delete-role alert dialog and
 * kind 1 draws the text button shown inside it. deleteRoleDialog in RolesScreens builds kind 0,
 * and kind 0 wraps a kind 1 instance with the same view model and role as one of the dialog's
 * slots, so both levels share those two fields. Each branch follows the same composer steps: it
 * decides from the flags word whether to run, caches its click action in the composer's remembered
 * slot, or otherwise skips the whole group.
 */
package app.rolelist;

import app.compose.ArrayHolder;
import app.composable.ButtonLayout;
import app.composable.RoleScopedLambda;
import app.signin3.RolesViewModel;

import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import composelambda.ComposableLambdaKt;

import composeplatform.LabelActionSwitchMap;

import composeruntime.Composer;
import composeruntime.ComposerEmpty2;
import composeruntime.ComposerImpl;

import composeui.Modifier;
import composeui.ModifierCompanion;

import functions.Function2;
import functions.VoidAction;

import kotlinbase.Unit;

public final class DeleteRoleDialogContent implements Function2 {
    /**
     * Shown callers pass 0 for the dialog or 1 for the button; any value other than 0 takes the
     * button branch.
     */
    public final int kind;
    public final RolesViewModel viewModel;
    public final Role role;

    public DeleteRoleDialogContent(RolesViewModel viewModel, Role role, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.role = role;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the flags equal 2 when nothing changed and no forced run was
                // asked for; e.g. flags 2 give shouldRun false, while 0 or 3 give true.
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute declines, the else branch calls skipToGroupEnd so this
                // group's previous output is kept.
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    Modifier dialogModifier = LabelActionSwitchMap.withTag(ModifierCompanion.instance, "delete_dialog");
                    RolesViewModel viewModel = this.viewModel;
                    boolean changed = composerImpl.changedInstance(viewModel);
                    Object cacheHolder = composerImpl.rememberedValue();
                    // The action is created on first composition, when the slot still holds empty,
                    // or when a different view model instance arrives; otherwise the dialog keeps
                    // the same callback object.
                    if (changed || cacheHolder == ComposerEmpty2.empty) {
                        cacheHolder = new ViewModelAction(viewModel, 0);
                        composerImpl.updateRememberedValue(cacheHolder);
                    }
                    Role role = this.role;
                    // The action goes first, then the slot lambdas: a kind 1 instance of this
                    // class for the button, a RoleListEffect, and a RoleScopedLambda bound to the
                    // role; the last two ints are flag words for alertDialog.
                    ButtonLayout.alertDialog((VoidAction) cacheHolder, ComposableLambdaKt.rememberComposableLambda(1620768747, new DeleteRoleDialogContent(viewModel, role, 1), composerImpl), dialogModifier,
                            ComposableLambdaKt.rememberComposableLambda(-1771277971, new RoleListEffect(viewModel, 0, (byte) 0), composerImpl),
                            ComposableLambdaKt.rememberComposableLambda(-868357393, new RoleScopedLambda(20, role), composerImpl), RolesScreens.deleteButtonContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composerImpl,
                            1772976, 16272);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.instance;
            }
            // Button branch, reached through the kind 1 instance created by the dialog branch
            // above.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean shouldRun = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    RolesViewModel viewModel = this.viewModel;
                    boolean changedViewModel = composerImpl.changedInstance(viewModel);
                    Role role = this.role;
                    // The non-short-circuit | makes both changedInstance checks run on every pass,
                    // so the composer sees the same sequence of comparisons whether or not the
                    // first one reported a change.
                    boolean changed = changedViewModel | composerImpl.changedInstance(role);
                    Object cacheHolder = composerImpl.rememberedValue();
                    // The ArrayHolder click action captures both the view model and the role, so
                    // it is rebuilt when either instance changes.
                    if (changed || cacheHolder == ComposerEmpty2.empty) {
                        cacheHolder = new ArrayHolder(12, viewModel, role);
                        composerImpl.updateRememberedValue(cacheHolder);
                    }
                    // The button's visible content is the shared moreMenuContent lambda from
                    // RolesScreens.
                    ButtonLayout.textButton((VoidAction) cacheHolder, null, false, null, null, null, null, null, RolesScreens.moreMenuContent, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
    }
}
