/*
 * No-argument action over one IdentityListViewModel, where the kind chosen by the caller decides
 * which piece of list state to change. Kinds 0, 1 and 2 return to the identity list, and kind 1
 * first records a tap and hands an IdentityRefresher to a0_2.B. The other kinds clear a single
 * value: the delete target, the biometric dialog, the sheet or the default identity. Kinds 5 and 6
 * also refresh and record the biometric response.
 */
package app.compose;

import androidx.lifecycle.i1_2;

import app.signin3.IdentityListViewModel;
import app.signin3.IdentityRefresher;

import is.Unit;

import qt.a0_2;

import xs.Function0;

public final class IdentityViewModelAction implements Function0 {
    public final int $kind;
    public final IdentityListViewModel viewModel;

    public IdentityViewModelAction(IdentityListViewModel identityListViewModel, int i) {
        this.$kind = i;
        this.viewModel = identityListViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.$kind;
        IdentityListViewModel identityListViewModel = this.viewModel;
        switch (i) {
            case 0:
                identityListViewModel.setView(IdentityAction.SHOW_IDENTITY_LIST);
                break;
            case 1:
                // Uses the same tap label that IdentitySelectionHandler sends when a default is
                // set, but with no type string.
                IdentityListViewModel.trackTap$default(identityListViewModel, "ui_t_identity_set_default", null, 6);
                a0_2.B(i1_2.h(identityListViewModel), null, null, new IdentityRefresher(identityListViewModel, null, 3), 3);
                identityListViewModel.setView(IdentityAction.SHOW_IDENTITY_LIST);
                break;
            case 2:
                identityListViewModel.setView(IdentityAction.SHOW_IDENTITY_LIST);
                break;
            case 3:
                identityListViewModel.deleteTarget.setValue(null);
                break;
            case 4:
                // Closes the dialog with no refresh and no tracked response, unlike kinds 5 and 6.
                identityListViewModel.biometricDialog.setValue(Boolean.FALSE);
                break;
            case 5:
                identityListViewModel.biometricDialog.setValue(Boolean.FALSE);
                // Kinds 5 and 6 differ only in the refresher variant, 1 or 0, and in the true or
                // false given to trackBiometricResponse.
                a0_2.B(i1_2.h(identityListViewModel), null, null, new IdentityRefresher(identityListViewModel, null, 1), 3);
                identityListViewModel.trackBiometricResponse(true);
                break;
            case 6:
                identityListViewModel.biometricDialog.setValue(Boolean.FALSE);
                a0_2.B(i1_2.h(identityListViewModel), null, null, new IdentityRefresher(identityListViewModel, null, 0), 3);
                identityListViewModel.trackBiometricResponse(false);
                break;
            case 7:
                identityListViewModel.sheetVisible.setValue(Boolean.FALSE);
                break;
            case 8:
                identityListViewModel.sheetVisible.setValue(Boolean.FALSE);
                break;
            default:
                // Any kind above 8, and any negative kind, ends up here and clears the default
                // identity.
                identityListViewModel.defaultIdentity.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
