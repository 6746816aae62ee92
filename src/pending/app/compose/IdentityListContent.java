/*
 * Three-argument composable content with two rendering paths. Its seven constructor arguments are
 * kept in loosely typed fields whose meaning depends on the kind. Kind 0, from the second
 * constructor, draws one identity row through ShowIdentityItem. Kind 1, from the first
 * constructor, renders the component for a string key through Router.RenderComponent. invoke casts
 * each field back, so every field must hold the type its kind expects, or a ClassCastException
 * follows.
 */
package app.compose;

import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.a2ui.json.JsonPathReader;
import app.a2ui.model.RuleCatalog;
import app.a2ui.render.Router;
import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import is.Unit;

import j1.g2;

import java.util.LinkedHashSet;

import r2.Composer;
import r2.ComposerImpl;
import r2.v0;

import xs.Function1;
import xs.Function2;
import xs.Function3;

public final class IdentityListContent implements Function3 {
    /**
     * Holds an IdentityAction for kind 0 and a RuleCatalog for kind 1.
     */
    public final Object state;
    public final int $kind;
    /**
     * Holds the row position for kind 0. Kind 1 forwards it increased by one.
     */
    public final int index;
    /**
     * Holds the Identity for kind 0 and the UiDefinition for kind 1.
     */
    public final Object model;
    /**
     * Holds the IdentityListViewModel for kind 0 and the Function1 action callback for kind 1.
     */
    public final Object onAction;
    /**
     * Holds the SignInViewModel for kind 0 and a String for kind 1.
     */
    public final Object text;
    /**
     * Holds the v0 value for kind 0 and the JsonPathReader for kind 1.
     */
    public final Object theme;
    /**
     * Holds the Function2 callback for kind 0 and the LinkedHashSet for kind 1.
     */
    public final Object context;

    public IdentityListContent(UiDefinition uiDefinition, RuleCatalog ruleCatalog, JsonPathReader jsonPathReader, String str, Function1 function1, int i, LinkedHashSet linkedHashSet) {
        this.$kind = 1;
        this.model = uiDefinition;
        this.state = ruleCatalog;
        this.theme = jsonPathReader;
        this.text = str;
        this.onAction = function1;
        this.index = i;
        this.context = linkedHashSet;
    }

    public IdentityListContent(Identity identity, int i, IdentityAction identityAction, v0 mutableBooleanState, SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel, Function2 function2) {
        this.$kind = 0;
        this.model = identity;
        this.index = i;
        this.state = identityAction;
        this.theme = mutableBooleanState;
        this.text = signInViewModel;
        this.onAction = identityListViewModel;
        this.context = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = this.$kind;
        switch (i) {
            case 0:
                Identity identity = (Identity) this.model;
                IdentityAction identityAction = (IdentityAction) this.state;
                v0 mutableBooleanState = (v0) this.theme;
                SignInViewModel signInViewModel = (SignInViewModel) this.text;
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.onAction;
                Function2 function2 = (Function2) this.context;
                g2 scope = (g2) obj;
                ComposerImpl composer = (ComposerImpl) (Composer) obj2;
                int intValue = (Integer) obj3;
                // 0x11 is 17, the same test as in IdentitiesPanelContent. The row is drawn only
                // when T accepts it, and otherwise W is called.
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    IdentityScreenComposables.ShowIdentityItem(this.index, 0, identity, g3.o_2.b, identityAction, composer, mutableBooleanState, signInViewModel, identityListViewModel, function2);
                } else {
                    composer.W();
                }
                return unit;
            default:
                UiDefinition uiDefinition = (UiDefinition) this.model;
                RuleCatalog ruleCatalog = (RuleCatalog) this.state;
                JsonPathReader jsonPathReader = (JsonPathReader) this.theme;
                String str = (String) this.text;
                Function1 function1 = (Function1) this.onAction;
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.context;
                String key = (String) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Record whether the key argument changed when the caller left it undetermined
                if ((intValue2 & 6) == 0) {
                    // g(key) decides whether 4 or 2 is ORed in. For example, flags 0 become 4 or
                    // 2, while flags that already contain bit 2 or bit 4 skip this step.
                    intValue2 |= ((ComposerImpl) composer2).g(key) ? 4 : 2;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // 0x13 is 19, so the second argument is false only when the flags masked with 19
                // equal 18. For example, flags 18 give false and flags 22 give true.
                if (composerImpl2.T(intValue2 & 1, (intValue2 & 0x13) != 18)) {
                    // Only the bits under 0xe are passed on, and the position is shifted by one.
                    // For example, index 2 is passed as 3.
                    Router.RenderComponent(key, uiDefinition, ruleCatalog, jsonPathReader, str, function1, 1 + this.index, linkedHashSet, composerImpl2, intValue2 & 0xe, 0);
                } else {
                    composerImpl2.W();
                }
                return unit;
        }
    }
}
