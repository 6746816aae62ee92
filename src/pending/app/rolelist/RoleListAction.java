/*
 * A no-argument callback for the role list. Variants 0 and 1 clear the roles view model's uiState
 * to null, and variant 2 or any other value switches its screen to the role list dialog.
 */
package app.rolelist;

import app.signin3.RolesViewModel;

import is.Unit;

import xs.Function0;

public final class RoleListAction implements Function0 {
    public final int variant;
    public final RolesViewModel viewModel;

    public RoleListAction(RolesViewModel rolesViewModel, int i10) {
        this.variant = i10;
        this.viewModel = rolesViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.uiState.setValue(null);
                break;
            case 1:
                this.viewModel.uiState.setValue(null);
                break;
            case 2:
                this.viewModel.setScreen(RoleDialogType.SHOW_ROLE_LIST);
                break;
            default:
                this.viewModel.setScreen(RoleDialogType.SHOW_ROLE_LIST);
                break;
        }
        return Unit.INSTANCE;
    }
}
