package com.amazon.aws.console.mobile.signin.signin_native.ui.roles;

import androidx.compose.runtime.Composer;

import app.rolelist.RolesScreens;
import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The roles screen's content: both lazies are read only when composed. */
public final class RolesScreenContent implements Function2<Composer, Integer, Unit> {
    public final RolesScreen screen;

    public RolesScreenContent(RolesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RolesScreens.rolesScreenContent((RolesViewModel) ((Lazy) screen.rolesViewModelLazy).getValue(), (SignInViewModel) ((Lazy) screen.eventsLazy).getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
