/*
 * Two-argument composable content that takes a Composer and an integer and is bound to a
 * SignInViewModel and an IdentityListViewModel. The constructor taking the list view model first
 * sets kind 0, which draws ShowContentCard. The other constructor sets kind 1, which draws
 * ShowIdentityManagementScreen. Both kinds pass r2.p_2.D(1) as the leading argument.
 */
package app.compose;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import is.Unit;

import r2.Composer;

import xs.Function2;

public final class IdentityPanelEffect implements Function2 {
    public final int $kind;
    public final SignInViewModel detailsModel;
    public final IdentityListViewModel viewModel;

    public IdentityPanelEffect(SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel, int i) {
        this.$kind = 1;
        this.detailsModel = signInViewModel;
        this.viewModel = identityListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int currentKey = r2.p_2.D(1);
                IdentityScreenComposables.ShowContentCard(currentKey, composer, this.detailsModel, this.viewModel);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int currentKey2 = r2.p_2.D(1);
                IdentityScreenComposables.ShowIdentityManagementScreen(currentKey2, composer2, this.detailsModel, this.viewModel);
                break;
        }
        return Unit.INSTANCE;
    }

    public IdentityPanelEffect(IdentityListViewModel identityListViewModel, SignInViewModel signInViewModel, int i) {
        this.$kind = 0;
        this.viewModel = identityListViewModel;
        this.detailsModel = signInViewModel;
    }
}
