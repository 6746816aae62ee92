/*
 * Composable pieces of the roles dialog, chosen by variant. Variant 0 hands a remembered
 * RoleListAction that clears uiState, together with RolesScreens.roleListContent, to another
 * composable. Variant 1 passes the dialog title, themed colours, vr_8 padding and a variant-2
 * instance on. Variant 2 hands on a remembered action that switches to the role list, together
 * with RolesScreens.dialogTextContent. Any other variant renders the more-options menu.
 */
package app.rolelist;

import app.signin3.RolesViewModel;
import app.util.DimensionResolver;

import com.amazon.aws.console.mobile.R;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function0;
import xs.Function2;

public final class RoleListEffect implements Function2 {
    public final int variant;
    public final RolesViewModel viewModel;

    // Always creates the overflow-menu variant, whatever the given index.
    public RoleListEffect(RolesViewModel rolesViewModel, int i10) {
        this.variant = 3;
        this.viewModel = rolesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        r2.e_2 empty = r2.k_2.a;
        RolesViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(changedFlags & 1, shouldRun)) {
                    // The action is recreated only when the view model instance changes, so the
                    // callback always targets the current view model.
                    boolean zChanged = composerImpl.changedInstance(viewModel);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new RoleListAction(viewModel, 1);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    n2.t_2.u((Function0) objRememberedValue, null, false, null, null, null, null, null, RolesScreens.roleListContent, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.T(changedFlags & 1, shouldRun)) {
                    j1.y1_2 defaults = n2.xa_2.a;
                    n2.wa_2 barColors = n2.xa_2.b(((n2.g1_2) composerImpl.consume(n2.h1_2.a)).F, composerImpl);
                    // The vr_8 dimension resource supplies two of the padding values.
                    j1.k0_2 paddingValues = j1.e_2.i(0.0f, DimensionResolver.dimensionResource(composerImpl, R.dimen.vr_8), DimensionResolver.dimensionResource(composerImpl, R.dimen.vr_8), 5);
                    // Uses the three-argument constructor, because the two-argument one would
                    // ignore the 2 and produce the menu variant instead.
                    z2.c composableLambda = z2.d_2.d(1470301206, new RoleListEffect(viewModel, 2, (byte) 0), composerImpl);
                    n2.s_2.c(RolesScreens.dialogTitleContent, null, composableLambda, null, 0.0f, paddingValues, barColors, null, composerImpl, 390, 410);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                boolean shouldRun = (changedFlags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.T(changedFlags & 1, shouldRun)) {
                    boolean zChanged2 = composerImpl.changedInstance(viewModel);
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == empty) {
                        // RoleListAction variant 2 switches the view model to SHOW_ROLE_LIST when
                        // invoked.
                        objRememberedValue2 = new RoleListAction(viewModel, 2);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    n2.t_2.k((Function0) objRememberedValue2, null, false, null, null, RolesScreens.dialogTextContent, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                RolesScreens.moreOptionsMenu(viewModel, composer4, r2.p_2.D(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Keeps the given variant. The byte parameter only separates this signature from the
     * two-argument constructor.
     */
    public RoleListEffect(RolesViewModel rolesViewModel, int i10, byte b10) {
        this.variant = i10;
        this.viewModel = rolesViewModel;
    }
}
