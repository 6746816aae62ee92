/*
 * Renders a UI definition as composable content. renderDefinition builds a JsonPathReader from the
 * model's state and composes the root content with the definition provided under registryLocal.
 * renderComponent renders one component by id. It guards against cycles and deep nesting, looks up
 * the component and then its renderer in the RuleCatalog, and hands over a content lambda that
 * carries depth and an extended visited set. The show functions draw one formatted error text
 * each. Every function records a restart lambda holding its original arguments and flags when the
 * composer returns a scope.
 */
package app.a2ui2;

import androidx.room.a1_2;

import app.compose.IdentityListContent;
import app.notifications.ui.ComposeLambda;

import app.feed.FeedText;

import com.amazon.aws.console.mobile.a2ui.model.Component;
import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenIndexLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmDetailsSectionLambda;

import g3.Modifier;
import g3.ModifierCompanion;

import java.util.LinkedHashSet;
import java.util.Set;

import js.EmptySet;

import kotlinx.serialization.json.c;

import app.composable.TextKt;

import qx.SetFilter;

import r2.ComposerEmpty2;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.CompositionLocal;
import r2.Composer;
import r2.ScopeUpdateScope;
import r2.State;

import app.a2ui.ListRenderer;

import app.a2ui.json.JsonPathReader;
import app.a2ui.json.JsonPointerModel;

import app.list.ArityFunction;

import app.factory.ComponentFactory;

import app.a2ui.model.NamedSource;
import app.a2ui.model.RuleCatalog;

import xs.Function1;

import z2.ComposableLambdaImpl;
import z2.ComposableLambdaKt;

public abstract class Router {
    /**
     * renderDefinition provides the current UiDefinition under this local to everything composed
     * inside it.
     */
    public static final CompositionLocal registryLocal = new CompositionLocal(new ArityFunction(16));

    /**
     * Checks, in order, for a cycle, for depth over 100, for an id missing from
     * definition.components and for a type missing from catalog.entries. It shows an error text
     * and returns at the first failure. Otherwise it calls the catalog entry's source.render with
     * the properties, a content lambda and a remembered action callback.
     */
    public static final void renderComponent(String componentId, UiDefinition definition, RuleCatalog catalog, JsonPathReader reader, String filter, Function1 onAction, int depth, Set visited, Composer composer, int changed, int defaults) {
        ScopeUpdateScope scope;
        // A null in any of these arguments throws before anything is composed; depth and visited
        // are left unchecked because defaults may replace them.
        componentId.getClass();
        definition.getClass();
        catalog.getClass();
        reader.getClass();
        filter.getClass();
        onAction.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1114387793);
        int dirty;
        // Each parameter owns a three-bit slot: masks 6, 48, 384, 3072, 24576, 196608, 1572864 and
        // 12582912, in parameter order. A slot the caller already set is kept. A zero slot gets
        // its upper value (4, 32, …) or its lower value (2, 16, …) from the composer's check of
        // that argument.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(componentId) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(definition) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(catalog) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // Bit 4096, the third bit of reader's slot, chooses whether g or i checks the reader.
            dirty |= ((changed & 4096) == 0 ? composerImpl.g(reader) : composerImpl.i(reader)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.g(filter) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.i(onAction) ? 131072 : 65536;
        }
        // Bits 64 and 128 of defaults mark depth and visited as omitted. Their slots are then
        // filled with both bits, and inside the body the values become 0 and EmptySet.INSTANCE.
        int depthDefault = defaults & 64;
        if (depthDefault != 0) {
            dirty |= 1572864;
        }
        else if ((changed & 1572864) == 0) {
            dirty |= composerImpl.e(depth) ? 1048576 : 524288;
        }
        int visitedDefault = defaults & 128;
        if (visitedDefault != 0) {
            dirty |= 12582912;
        }
        else if ((changed & 12582912) == 0) {
            dirty |= composerImpl.i(visited) ? 8388608 : 4194304;
        }
        // 4793490 is the lower bit of all eight slots, and the mask also keeps bit 0. The second
        // argument is false only when bit 0 is clear and every slot has its lower bit set, for
        // example when each argument took its 2, 16, 128, … value or was defaulted.
        if (composerImpl.T(dirty & 1, (4793491 & dirty) != 4793490)) {
            if (depthDefault != 0) {
                depth = 0;
            }

            if (visitedDefault != 0) {
                visited = EmptySet.INSTANCE;
            }

            // visited holds ids added through nextVisited by enclosing calls, so meeting
            // componentId again shows the cycle error instead of rendering it.
            if (visited.contains(componentId)) {
                composerImpl.c0(1370880186);
                // dirty & 14 passes componentId's slot as is, since componentId is also the error
                // renderer's first parameter.
                showCycleError(componentId, composerImpl, dirty & 14);
                composerImpl.q(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    // Each early return still registers a restart with the same arguments and
                    // flags.
                    scope.d = new ComponentLambda(componentId, definition, catalog, reader, filter, onAction, depth, visited, changed, defaults, 0);
                    return;
                }
                return;
            }

            composerImpl.c0(1370934963);
            composerImpl.q(false);
            // nesting limit
            if (depth > 100) {
                // Reached for depth 101 and above; depth 100 still renders.
                composerImpl.c0(1370974426);
                showDepthError(componentId, composerImpl, dirty & 14);
                composerImpl.q(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.d = new ComponentLambda(componentId, definition, catalog, reader, filter, onAction, depth, visited, changed, defaults, 1);
                    return;
                }
                return;
            }

            composerImpl.c0(1371029203);
            composerImpl.q(false);
            // A reader provided through ListRenderer.itemContext takes precedence, and the reader
            // argument is used only when none is provided.
            app.a2ui.json.JsonPathReader itemReader = (app.a2ui.json.JsonPathReader) composerImpl.consume(ListRenderer.itemContext);
            if (itemReader == null) {
                itemReader = reader;
            }

            Component component = (Component) definition.components.get(componentId);
            if (component == null) {
                composerImpl.c0(1371310807);
                showMissingComponent(componentId, composerImpl, dirty & 14);
                composerImpl.q(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.d = new ComponentLambda(componentId, definition, catalog, reader, filter, onAction, depth, visited, changed, defaults, 2);
                    return;
                }
                return;
            }

            composerImpl.c0(1371368467);
            composerImpl.q(false);
            String componentType = component.componentType;
            c properties = component.properties;
            componentType.getClass();
            NamedSource namedSource = (NamedSource) catalog.entries.get(componentType);
            if (namedSource == null) {
                composerImpl.c0(1371527342);
                // Shifting left by 3 and masking with 112 moves componentId's slot from bits 1–3
                // to bits 4–6, its position in showUnknownWidget, so a slot value of 4 becomes 32.
                // componentType's slot stays 0 and is checked in the callee.
                showUnknownWidget(componentType, componentId, composerImpl, (dirty << 3) & 112);
                composerImpl.q(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.d = new ComponentLambda(componentId, definition, catalog, reader, filter, onAction, depth, visited, changed, defaults, 3);
                    return;
                }
                return;
            }

            composerImpl.c0(1371593651);
            composerImpl.q(false);
            // visited plus componentId, handed with depth and the item reader to the content
            // lambda for nested components.
            LinkedHashSet nextVisited = SetFilter.plus(visited, componentId);
            ComposableLambdaImpl content = ComposableLambdaKt.composableLambda(-1212049834, new IdentityListContent(definition, catalog, itemReader, filter, onAction, depth, nextVisited), composerImpl);
            // 458752 is onAction's slot, and it equals 131072 only when the check gave the upper
            // value. In that case the wrapper is rebuilt. Otherwise the one remembered earlier is
            // reused, and ComposerEmpty2.Empty marks that nothing has been stored yet.
            boolean onActionChanged = ((dirty & 458752) == 131072);
            Object remembered = composerImpl.rememberedValue();
            if (onActionChanged || remembered == ComposerEmpty2.Empty) {
                remembered = new a1_2(onAction, 11);
                composerImpl.updateRememberedValue(remembered);
            }

            // componentId's slot is forwarded as the first argument's slot, and 384 sets both bits
            // of the third slot, the content lambda's.
            namedSource.source.render(componentId, properties, content, itemReader, (Function1) remembered, composerImpl, (dirty & 14) | 384);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // The normal path registers branch 4, which reruns with the original changed and defaults
        // words.
        scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ComponentLambda(componentId, definition, catalog, reader, filter, onAction, depth, visited, changed, defaults, 4);
        }
    }

    /**
     * Unlike renderComponent, every slot is recomputed from the composer's checks regardless of
     * the caller's bits, and the modifier slot is always 48.
     */
    public static final void renderDefinition(UiDefinition definition, Modifier modifier, JsonPointerModel model, RuleCatalog catalog, Function1 onAction, Composer composer, int changed) {
        definition.getClass();
        catalog.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(2010418091);
        int dirty = changed | (composerImpl.i(definition) ? 4 : 2) | 48 | (composerImpl.i(model) ? 256 : 128)
                | (composerImpl.i(catalog) ? 2048 : 1024) | (composerImpl.i(onAction) ? 16384 : 8192);
        Modifier currentModifier;
        // The mask 9363 keeps bit 0 and the lower bit of the first five slots. The modifier's
        // lower bit is always set, so only bit 0 and the other four slots decide the result.
        if (composerImpl.T(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.Y();
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                currentModifier = modifier;
            }
            else {
                currentModifier = modifier;
            }

            composerImpl.endDefaults();
            State state = androidx.compose.runtime.d_2.b(model.state, composerImpl);
            c value = (c) state.getValue();
            boolean modelChanged = composerImpl.g(model);
            boolean anyChanged = composerImpl.g(value) | modelChanged;
            // The reader, rooted at the empty path, is rebuilt on first composition or when the
            // model or the current state value fails the check; otherwise it is reused.
            Object remembered = composerImpl.rememberedValue();
            if (anyChanged || remembered == ComposerEmpty2.Empty) {
                remembered = new app.a2ui.json.JsonPathReader(model, "");
                composerImpl.updateRememberedValue(remembered);
            }
            app.a2ui.json.JsonPathReader reader = (app.a2ui.json.JsonPathReader) remembered;
            c currentValue = (c) state.getValue();
            ComposerKt.CompositionLocalProvider(registryLocal.provides(definition), ComposableLambdaKt.composableLambda(-1987870997, new ComposeLambda(currentModifier, definition, catalog, reader, onAction, 18), composerImpl), composerImpl, 56);
        }
        else {
            composerImpl.skipToGroupEnd();
            currentModifier = modifier;
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart keeps the caller's changed word, not dirty.
            scope.d = new ComposeLambda(definition, currentModifier, model, catalog, onAction, changed, 19);
        }
    }

    /**
     * Only componentId's slot (mask 6) and bit 0 feed the skip test; the restart reruns with the
     * same flags.
     */
    public static final void showCycleError(String componentId, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-345229881);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(componentId) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            TextKt.Text(FeedText.RENDER_ERROR_CYCLE_DETECTED.format(componentId), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ScreenIndexLambda(componentId, changed, 10);
        }
    }

    /**
     * Same flag handling as showCycleError, with the depth error text.
     */
    public static final void showDepthError(String componentId, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(10362613);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(componentId) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            TextKt.Text(FeedText.RENDER_ERROR_DEPTH_EXCEEDED.format(componentId), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ScreenIndexLambda(componentId, changed, 8);
        }
    }

    /**
     * Composes nothing. The second argument to T is true for any nonzero changed.
     */
    public static final void showEmptyPlaceholder(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(912831344);
        if (!composerImpl.T(changed & 1, changed != 0)) {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ComponentFactory(changed);
        }
    }

    /**
     * Same flag handling as showCycleError, with the missing-component text.
     */
    public static final void showMissingComponent(String componentId, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1925563858);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(componentId) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            TextKt.Text(FeedText.RENDER_ERROR_MISSING_COMPONENT.format(componentId), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ScreenIndexLambda(componentId, changed, 9);
        }
    }

    /**
     * componentType sits in slot mask 6 and componentId in mask 48. The value 18 is both lower
     * bits, so the mask-19 test matches only when both are set and bit 0 is clear.
     */
    public static final void showUnknownWidget(String componentType, String componentId, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-92620926);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(componentType) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(componentId) ? 32 : 16;
        }

        if (composerImpl.T(dirty & 1, (dirty & 19) != 18)) {
            TextKt.Text(FeedText.RENDER_ERROR_UNKNOWN_WIDGET.format(componentType, componentId), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new AlarmDetailsSectionLambda(componentType, changed, 5, componentId);
        }
    }
}
