/*
 * Every branch casts the first argument to ComposerImpl and splits the changed integer into two
 * values for T. When T returns false, the branch calls W instead of drawing. Kinds 0 and 1 read
 * the entry key as an IdentityMenuAction; kind 2 and any other value read it as a
 * SettingsMenuItem. The entry value is the icon and may be null. The icon branches resolve the
 * same title string as the label branches and use it as the icon's description.
 */
package lf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util.ComposeResources;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import image.IdentityLambdas;

import app.composable.a4_2;
import app.composable.g1_2;
import app.composable.j9_2;

import app.dashboard.compose.SharedLambdas;

import app.rolelist.SettingsMenuItem;

/**
 * Composable content for one menu entry: kinds 0 and 2 draw the key's label, kinds 1 and 3 draw the
 * entry's icon when it has one.
 */
public final class MenuEntryContent implements Function2 {
    /**
     * Kinds 0 and 1 cast the key to IdentityMenuAction, and kinds 2 and above cast it to
     * SettingsMenuItem. An entry with the other key type throws ClassCastException.
     */
    public final int kind;
    public final Map.Entry entry;

    public MenuEntryContent(Map.Entry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // parametersChanged is false only when the low two bits are exactly 2. For
                    // example, changed 6 (binary 110) gives 2 and so false, while changed 1 gives
                    // 1 and so true. flags keeps only the lowest bit.
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.T(flags, parametersChanged)) {
                        // The key's titleRes is resolved to text through stringResource and passed
                        // as the first argument to j9_2.b. The mask 262142 goes in the last
                        // position.
                        j9_2.b(ComposeResources.stringResource(composerImpl,
                                ((IdentityMenuAction) this.entry.getKey()).titleRes), null, 0L, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.T(flags, parametersChanged)) {
                        Map.Entry entry = this.entry;
                        // A null value draws nothing, but the c0 and q(false) calls still run.
                        t3.f_2 icon = (t3.f_2) entry.getValue();
                        if (icon == null) {
                            // Each path calls c0 with its own key and then q(false), so the two
                            // calls are paired on both the null and non-null paths.
                            composerImpl.c0(-1717003922);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1717003921);
                            // The tint is the q field of the g1_2 returned by k for n2.h1_2.a.
                            long tint = ((g1_2) composerImpl.k(n2.h1_2.a)).q;
                            String description = ComposeResources.stringResource(composerImpl,
                                    ((IdentityMenuAction) entry.getKey()).titleRes);
                            // A new IdentityLambdas(6) is created and stored with n0 only when Q
                            // returns r2.k_2.a. Otherwise the object returned by Q is used as the
                            // semantics function.
                            Object remembered = composerImpl.Q();
                            if (remembered == r2.k_2.a) {
                                remembered = new IdentityLambdas(6);
                                composerImpl.n0(remembered);
                            }
                            Function1 semantics = (Function1) remembered;
                            // The icon, the title used as its description, a modifier built by
                            // n4.q_2.a from g3.o_2.b and the semantics function, and the tint all
                            // go to a4_2.b.
                            a4_2.b(icon, description, n4.q_2.a(g3.o_2.b, semantics), tint, composerImpl, 0, 0);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.T(flags, parametersChanged)) {
                        // Same as kind 0 except that the key is a SettingsMenuItem.
                        j9_2.b(ComposeResources.stringResource(composerImpl,
                                ((SettingsMenuItem) this.entry.getKey()).titleRes), null, 0L, 0L, null, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.T(flags, parametersChanged)) {
                        Map.Entry entry = this.entry;
                        t3.f_2 icon = (t3.f_2) entry.getValue();
                        if (icon == null) {
                            composerImpl.c0(-600002830);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-600002829);
                            long tint = ((g1_2) composerImpl.k(n2.h1_2.a)).q;
                            String description = ComposeResources.stringResource(composerImpl,
                                    ((SettingsMenuItem) entry.getKey()).titleRes);
                            Object remembered = composerImpl.Q();
                            if (remembered == r2.k_2.a) {
                                // Same caching as kind 1, but it creates SharedLambdas(23) and
                                // reads the key as a SettingsMenuItem.
                                remembered = new SharedLambdas(23);
                                composerImpl.n0(remembered);
                            }
                            Function1 semantics = (Function1) remembered;
                            a4_2.b(icon, description, n4.q_2.a(g3.o_2.b, semantics), tint, composerImpl, 0, 0);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
