package com.amazon.aws.console.mobile.signin.signin_native.ui;

import androidx.compose.runtime.Composer;

import app.signin3.IdentityListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * IdentitiesScreen's content (the composable lambda its ComposeView shows): the stored identities
 * of the screen's list model. The overlay the other version drew on top (screens.SignInOverlay
 * over the sign-in model) is declared nowhere and stays out.
 */
public final class IdentitiesScreenContent implements Function2<Composer, Integer, Unit> {
    public final IdentitiesScreen screen;

    public IdentitiesScreenContent(IdentitiesScreen identitiesScreen) {
        this.screen = identitiesScreen;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IdentityListViewModel viewModel = this.screen.getIdentityListViewModel();
            IdentitiesContentKt.IdentitiesContent(viewModel, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
