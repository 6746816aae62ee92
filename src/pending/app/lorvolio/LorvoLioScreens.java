/*
 * Builds the error screens for the LorvoLio scope. An internet-loss page and a
 * region-not-supported page each gather strings, an icon, semantics and callbacks bound to the
 * scope, then call errorPage. errorPage fills in defaults, picks theme colors and passes a top bar
 * lambda and an ErrorPageContent body to n2_2.a. errorTopBar lays out a title, a navigation icon
 * and actions in colors inverted for the theme. Each function works out dirty bits from changed
 * and from checks on its own arguments, and skips its body when T returns false. When u() returns
 * a recompose scope, each one stores a lambda with its original arguments in that scope's field d.
 */
package app.lorvolio;

import app.composable.ScreenContentLambda;
import app.compose.ComposeLambdaDispatcher;
import app.labels.LabelText;
import app.ui.theme.ThemeColors;
import app.util.ColorSchemeKt;
import app.util.StringResolver;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerContentLambda;

import app.ui.components.n2_2;

import g3.Modifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import js.EmptyList;

import app.composable.i1_2;
import app.composable.l4_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;

import xs.Function0;
import xs.Function1;
import xs.Function2;

import z2.ComposableLambdaImpl;

public abstract class LorvoLioScreens {
    /**
     * The stored ComposableLambdaImpl fields wrap i1_2 kinds 25, 26, 28 and 29 under fixed keys;
     * they are created once when the class loads and shared by every call.
     */
    public static final ComposableLambdaImpl internetLossActions;
    public static final ComposableLambdaImpl regionNotSupportedActions;
    public static final ComposableLambdaImpl restartActions;
    public static final ComposableLambdaImpl defaultActions;

    static {
        i1_2 internetLossBlock = new i1_2(25);
        internetLossActions = new ComposableLambdaImpl(internetLossBlock, false, -582397841);
        i1_2 regionNotSupportedBlock = new i1_2(26);
        regionNotSupportedActions = new ComposableLambdaImpl(regionNotSupportedBlock, false, -539454196);
        i1_2 genericErrorBlock = new i1_2(27);
        new ComposableLambdaImpl(genericErrorBlock, false, 4216132);
        i1_2 restartBlock = new i1_2(28);
        restartActions = new ComposableLambdaImpl(restartBlock, false, 229292636);
        i1_2 defaultBlock = new i1_2(29);
        defaultActions = new ComposableLambdaImpl(defaultBlock, false, 1873906546);
    }

    /**
     * Example of the dirty check: with changed 0, a true i(scope) gives dirty 4, and 4 & 3 = 0, so
     * T's second argument is true; a false one gives 2, and 2 & 3 = 2 makes it false.
     */
    public static final void internetNotAvailablePage(LorvoLioScope scope, Composer composer, int changed) {
        scope.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1619857238);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            Object semanticsBlock = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            // l4_2(27) is built only from a literal, so it is created once, when Q returns the
            // empty marker, and reused after that.
            if (semanticsBlock == empty) {
                semanticsBlock = new l4_2(27);
                composerImpl.n0(semanticsBlock);
            }
            Function1 semantics = (Function1) semanticsBlock;
            Modifier modifier = g4.h0_2.z(n4.q_2.b(g3.o_2.b, true, semantics), "cloud_shell_internet_loss_page");
            String topBarTitle = StringResolver.getString(composerImpl, R$string.lorvolio_network_loss);
            String heading = StringResolver.getString(composerImpl, R$string.lorvolio_network_loss_title);
            int icon = R$drawable.ic_loss_of_network_connection;
            String buttonText = StringResolver.getString(composerImpl, R$string.try_again);
            // Actions come from a LorvoLioScopeContent bound to scope; the close and button
            // callbacks are LorvoLioScopeAction kinds 2 and 3, rebuilt whenever i(scope) is true
            // so they follow the current scope.
            ComposableLambdaImpl actions = z2.d_2.d(450194387, new LorvoLioScopeContent(scope, 1), composerImpl);
            boolean scopeChanged = composerImpl.i(scope);
            Object closeBlock = composerImpl.Q();
            if (scopeChanged || closeBlock == empty) {
                closeBlock = new LorvoLioScopeAction(scope, 2);
                composerImpl.n0(closeBlock);
            }
            Function0 onClose = (Function0) closeBlock;
            boolean scopeChangedForButton = composerImpl.i(scope);
            Object buttonBlock = composerImpl.Q();
            if (scopeChangedForButton || buttonBlock == empty) {
                buttonBlock = new LorvoLioScopeAction(scope, 3);
                composerImpl.n0(buttonBlock);
            }
            // Defaults 112 is 0x70: bits 0x10 and 0x40 make errorPage replace the null description
            // with "" and the null entries with EmptyList, and since bit 4 is clear these actions
            // are kept. Changed 384 (0x180) makes errorPage skip its own i(actions) check.
            errorPage(modifier, topBarTitle, actions, heading, null, null, icon, buttonText, onClose,
                    (Function0) buttonBlock, composerImpl, 384, 112);
        } else {
            composerImpl.W();
        }
        // u() can return null; when it does not, field d gets CostExplorerContentLambda kind 11
        // built from scope and the incoming changed value, not the computed dirty bits.
        RecomposeScopeImpl recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new CostExplorerContentLambda(scope, changed, 11);
        }
    }

    /**
     * viewModel has its own dirty bits at 0x30: 32 if i(viewModel) is true, else 16. Example:
     * scope bits 2 plus viewModel bits 16 give 18, and 18 & 0x13 = 18, so T's second argument is
     * false.
     */
    public static final void regionNotSupportedPage(LorvoLioScope scope, LorvoLioViewModel viewModel,
            Composer composer, int changed) {
        scope.getClass();
        viewModel.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(308926377);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(viewModel) ? 32 : 16;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            Object semanticsBlock = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (semanticsBlock == empty) {
                semanticsBlock = new l4_2(28);
                composerImpl.n0(semanticsBlock);
            }
            Function1 semantics = (Function1) semanticsBlock;
            Modifier modifier = g4.h0_2.z(n4.q_2.b(g3.o_2.b, true, semantics), "cloud_shell_region_not_supported_page");
            String topBarTitle = StringResolver.getString(composerImpl, R$string.region_not_supported_title);
            // The format gets one argument, made by x.e_2.f from a newline, the region location, "
            // (", the region id and ")".
            String heading = String.format(StringResolver.getString(composerImpl, R$string.region_not_supported_page_title),
                    Arrays.copyOf(new Object[]{x.e_2.f("\n", viewModel.region.getLocation(), " (", viewModel.region.getId(), ")")}, 1));
            String description = StringResolver.getString(composerImpl, R$string.region_not_supported_page_desc);
            // There is one RegionEntry per supportedRegions entry, in the map's iteration order.
            // The entry value plus two spaces becomes text built by q4.d_2, and the key is passed
            // as the second argument. Example: the value "Alpha" yields "Alpha  ".
            ArrayList entries = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) viewModel.supportedRegions.entrySet()) {
                q4.d_2 builder = new q4.d_2();
                int styleIndex = builder.j(new q4.i0_2(0L, 0L, u4.a0_2.V, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65531));
                try {
                    builder.c(entry.getValue() + "  ");
                } finally {
                    builder.g(styleIndex);
                }
                q4.g_2 text = builder.l();
                String key = (String) entry.getKey();
                entries.add(new RegionEntry(text, key));
            }
            int icon = R$drawable.ic_loss_of_network_connection;
            boolean scopeChanged = composerImpl.i(scope);
            Object closeBlock = composerImpl.Q();
            if (scopeChanged || closeBlock == empty) {
                closeBlock = new LorvoLioScopeAction(scope, 4);
                composerImpl.n0(closeBlock);
            }
            Function0 onClose = (Function0) closeBlock;
            boolean scopeChangedForButton = composerImpl.i(scope);
            Object buttonBlock = composerImpl.Q();
            if (scopeChangedForButton || buttonBlock == empty) {
                buttonBlock = new LorvoLioScopeAction(scope, 5);
                composerImpl.n0(buttonBlock);
            }
            Function0 onButtonClick = (Function0) buttonBlock;
            // Changed 100663680 is 0x6000180. Its 0x180 bits skip errorPage's actions check, and
            // its 0x6000000 bits skip the buttonText check, so the empty text is not compared.
            // Defaults 32 sets none of 4, 0x10 or 0x40, so the description, entries and
            // regionNotSupportedActions are used as passed.
            errorPage(modifier, topBarTitle, regionNotSupportedActions, heading, description, entries, icon, "", onClose,
                    onButtonClick, composerImpl, 100663680, 32);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // The stored ComposeLambdaDispatcher kind 7 carries scope, viewModel and the incoming
            // changed value.
            recomposeScope.d = new ComposeLambdaDispatcher(scope, viewModel, changed, 7);
        }
    }

    /**
     * Bits 4, 0x10 and 0x40 of defaults mark actions, description and entries as omitted. Their
     * dirty slots then get fixed values (0x180, 0x6000, 0x1b0000) instead of a check. Only in the
     * running branch are they replaced with defaultActions, "" and EmptyList.
     */
    public static final void errorPage(Modifier modifier, String topBarTitle, Function2 actions, String heading,
            String description, List entries, int icon, String buttonText, Function0 onClose, Function0 onButtonClick,
            Composer composer, int changed, int defaults) {
        modifier.getClass();
        topBarTitle.getClass();
        heading.getClass();
        onClose.getClass();
        onButtonClick.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1910803372);
        // Each parameter owns a group of dirty bits, and within a group the higher value means its
        // check returned true. modifier is checked only when changed has neither bit of mask 6,
        // while topBarTitle is always checked.
        int dirty = ((changed & 6) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed)
                | (composerImpl.g(topBarTitle) ? 32 : 16);
        int actionsDefault = defaults & 4;
        Function2 actionsSlot;
        if (actionsDefault != 0) {
            dirty |= 0x180;
            actionsSlot = actions;
        } else if ((changed & 0x180) == 0) {
            actionsSlot = actions;
            dirty |= composerImpl.i(actions) ? 256 : 128;
        } else {
            actionsSlot = actions;
        }
        int dirtyWithHeading = dirty | (composerImpl.g(heading) ? 2048 : 1024);
        int descriptionDefault = defaults & 0x10;
        int dirtyWithDescription;
        String descriptionText;
        if (descriptionDefault != 0) {
            dirtyWithDescription = dirtyWithHeading | 0x6000;
            descriptionText = description;
        } else {
            descriptionText = description;
            dirtyWithDescription = dirtyWithHeading | (composerImpl.g(description) ? 16384 : 8192);
        }
        int entriesDefault = defaults & 0x40;
        // If entries are not omitted, 0x30000 is always ORed in, and i(entries) adds 1048576 or
        // 524288. The icon check follows in both cases.
        int dirtyWithIcon = (entriesDefault != 0 ? dirtyWithDescription | 0x1b0000
                : 0x30000 | dirtyWithDescription | (composerImpl.i(entries) ? 1048576 : 524288))
                | (composerImpl.e(icon) ? 8388608 : 4194304);
        int dirtyAll = ((changed & 0x6000000) == 0 ? dirtyWithIcon | (composerImpl.g(buttonText) ? 67108864 : 33554432)
                : dirtyWithIcon) | (composerImpl.i(onClose) ? 536870912 : 268435456);
        // onButtonClick is tracked in a separate value. T's second argument is false only when
        // dirtyAll & 0x12492493 equals 306783378 (0x12492492) and dirtyButton & 3 equals 2; any
        // other combination runs the body.
        int dirtyButton = composerImpl.i(onButtonClick) ? 4 : 2;
        List entryList;
        if (composerImpl.T(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyButton & 3) != 2)) {
            if (actionsDefault != 0) {
                actionsSlot = defaultActions;
            }
            if (descriptionDefault != 0) {
                descriptionText = "";
            }
            if (entriesDefault != 0) {
                entryList = EmptyList.INSTANCE;
            } else {
                entryList = entries;
            }
            // Dark theme gives white content on ThemeColors.darkBackground; light theme gives
            // black content on lightBackground.
            long contentColor = ColorSchemeKt.isDarkTheme(composerImpl) ? ThemeColors.white : ThemeColors.black;
            long backgroundColor = ColorSchemeKt.isDarkTheme(composerImpl) ? ThemeColors.darkBackground
                    : ThemeColors.lightBackground;
            // The first lambda (key 195385881) wraps ScreenContentLambda kind 8 with the title,
            // onClose and actions. The second (key 1020033810) wraps ErrorPageContent with the
            // defaults already applied. Only modifier's bits (dirtyAll & 0xe) are forwarded, with
            // 0x180 ORed in.
            n2_2.a(modifier, null,
                    z2.d_2.d(195385881, new ScreenContentLambda(topBarTitle, onClose, actionsSlot, 8), composerImpl), null,
                    null, null, 0, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                    z2.d_2.d(1020033810, new ErrorPageContent(backgroundColor, icon, heading, contentColor, descriptionText,
                            entryList, buttonText, onButtonClick), composerImpl),
                    composerImpl, dirtyAll & 0xe | 0x180, 131066);
        } else {
            // When skipped, entryList, descriptionText and actionsSlot keep the raw arguments, so
            // the stored lambda may get nulls along with the defaults bits.
            composerImpl.W();
            entryList = entries;
        }
        RecomposeScopeImpl recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ErrorPageRestart(modifier, topBarTitle, actionsSlot, heading, descriptionText, entryList,
                    icon, buttonText, onClose, onButtonClick, changed, defaults);
        }
    }

    /**
     * Only title (4 or 2) and onClose (256 or 128) are checked; actions adds no bits. Skipping
     * needs bit 0x10 from changed, since no check sets it: with changed 0 and both checks false,
     * dirty is 130, and 130 & 0x93 = 130 is not 146, so the body still runs.
     */
    public static final void errorTopBar(String title, ComposableLambdaImpl actions, Function0 onClose, Composer composer,
            int changed) {
        title.getClass();
        onClose.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1858835718);
        int dirty = changed | (composerImpl.g(title) ? 4 : 2) | (composerImpl.i(onClose) ? 256 : 128);
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            // The two colors are inverses: dark theme draws white on black, light theme black on
            // white.
            long contentColor = ColorSchemeKt.isDarkTheme(composerImpl) ? ThemeColors.white : ThemeColors.black;
            long containerColor = ColorSchemeKt.isDarkTheme(composerImpl) ? ThemeColors.black : ThemeColors.white;
            e2.v_2.c(z2.d_2.d(-377877826, new LabelText(title, 22), composerImpl), null,
                    z2.d_2.d(1519101632, new NavigationIconContent(onClose, 0, (byte) 0), composerImpl),
                    z2.d_2.d(-2139758487, new ActionsContent(actions, 0), composerImpl), containerColor, contentColor, 0,
                    composerImpl, 1576326, 2);
        } else {
            composerImpl.W();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            // Stores ScreenContentLambda kind 7 with the incoming changed value and the original
            // title, actions and onClose.
            recomposeScope.d = new ScreenContentLambda(changed, 7, title, actions, onClose);
        }
    }
}
