/*
 * Supplier bound to an IdentitiesScreen whose result depends on a kind number. Kinds 0 to 4 look
 * up an IdentityResolver, a SignInViewModel, an EventRecorder, a BiometricsManager or an
 * AppConfiguration from the root scope of the Koin instance held by KoinHolder. Any other kind
 * returns the screen itself. Each call performs a new lookup, and whether the same object comes
 * back depends on how the type is declared in Koin.
 */
package app.compose;

import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen;

import analytics.EventRecorder;

import com.amazon.aws.fennoria.biometrics.BiometricsManager;
import app.config.AppConfiguration;
import app.cookies.IdentityResolver;
import app.signin3.SignInViewModel;

import app.util.KoinHolder;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class IdentitiesScreenProvider implements Function0 {
    public final int $kind;
    public final IdentitiesScreen screen;

    public IdentitiesScreenProvider(IdentitiesScreen identitiesScreen, int kind) {
        this.$kind = kind;
        this.screen = identitiesScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Passing null for both the qualifier and the parameters selects the unqualified
                // definition of the type.
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(IdentityResolver.class), null, null);
            case 1:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(SignInViewModel.class), null, null);
            case 2:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null);
            case 3:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(BiometricsManager.class), null, null);
            case 4:
                return KoinHolder.get().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(AppConfiguration.class), null, null);
            case 5:
                // Kinds 5 through 7 and the default all return the same screen instance.
                return this.screen;
            case 6:
                return this.screen;
            case 7:
                return this.screen;
            default:
                return this.screen;
        }
    }
}
