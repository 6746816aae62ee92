package app.navigation;

import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment;

import di.scope.KoinAccess;

import functions.VoidAction;

import analytics.EventRecorder;

public final class NavHostProvider implements VoidAction {
    public final int kind;
    public final AcmaNavHostFragment fragment;

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                result = MiscUtils.resolveWithType(EventRecorder.class, KoinAccess.scopeOf(this.fragment), null, null);
                break;
            default:
                result = MiscUtils.resolveWithType(NavigationViewModel.class, KoinAccess.scopeOf(this.fragment), null, null);
        }

        return result;
    }

    public NavHostProvider(AcmaNavHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
