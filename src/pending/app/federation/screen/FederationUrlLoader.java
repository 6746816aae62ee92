package app.federation.screen;

import androidx.room.s0_2;

import app.signin3.SignInViewModel;
import app.util.CoroutineBuilders;

import com.amazon.aws.console.mobile.signin.signin_native.ui.federation.FederationScreen;

import is.Lazy;
import is.Pair;
import is.Unit;
import is.a_2;

import ms.Continuation;

import os.SuspendLambda;

import xs.Function2;

/**
 * Suspend lambda taking a String and a continuation. invoke builds a fresh copy through create,
 * with the string saved in code, runs its body once with Unit and returns Unit. Variant 0 posts
 * Pair(string, null) to the SignInViewModel's navigationEvent; every other variant launches a
 * coroutine built from the view model and the string. Both variants obtain the SignInViewModel
 * from the screen's viewModelLazy.
 */
public final class FederationUrlLoader extends SuspendLambda implements Function2 {
    /**
     * Holds the String argument handed to create; the body reads it back and casts it to String.
     */
    public Object code;
    public final int variant;
    public final FederationScreen screen;

    public FederationUrlLoader(FederationScreen federationScreen, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.screen = federationScreen;
    }

    @Override // os.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                FederationUrlLoader federationUrlLoader = new FederationUrlLoader(this.screen, continuation, 0);
                federationUrlLoader.code = obj;
                return federationUrlLoader;
            default:
                FederationUrlLoader federationUrlLoader2 = new FederationUrlLoader(this.screen, continuation, 1);
                federationUrlLoader2.code = obj;
                return federationUrlLoader2;
        }
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                // A non-String first argument throws ClassCastException at the cast above, before
                // any copy is made.
                FederationUrlLoader federationUrlLoader = (FederationUrlLoader) create(str, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The body runs immediately; invoke returns Unit rather than whatever
                // invokeSuspend returns.
                federationUrlLoader.invokeSuspend(unit);
                return unit;
            default:
                String str2 = (String) obj;
                FederationUrlLoader federationUrlLoader2 = (FederationUrlLoader) create(str2, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                federationUrlLoader2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // os.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) this.code;
                a_2.throwOnFailure(obj);
                ((SignInViewModel) ((Lazy) this.screen.viewModelLazy).getValue()).navigationEvent.post(new Pair(str, null));
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.code;
                a_2.throwOnFailure(obj);
                // Reading viewModelLazy resolves the SignInViewModel on first use and reuses it
                // afterwards.
                SignInViewModel signInViewModel = (SignInViewModel) ((Lazy) this.screen.viewModelLazy).getValue();
                CoroutineBuilders.launch(new s0_2(signInViewModel, str2, null, 22));
                return Unit.INSTANCE;
        }
    }
}
