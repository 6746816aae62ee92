/*
 * Two composables for the notification configurations center. ShowConfigurationDetails wraps one
 * configuration in a Surface whose content lambda receives the configuration, the action callback
 * and the screen. ShowConfigurationsCenter turns a paging flow into remembered PagedItems, starts
 * effects that collect from it, starts an effect keyed on the count source, and lays the list out
 * inside a pull-to-refresh container. Both compute change flags per parameter, skip their body
 * when nothing changed, and register a restart block with the same arguments.
 */
package app.notifications.ui;

import actions.ItemsAction;

import analytics.EventRecorder;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import app.util.ColorSchemeKt;

import composable.ComposableLambdaKt;

import coroutines.EmptyContext;

import flows.FlowProducer;

import functions.Function1;
import functions.Function2;
import functions.VoidAction;

import helpers.EffectBlock;

import layout.SizeKt;

import modifier.Modifier;
import modifier.ModifierCompanion;

import pager.CountSource;

import paging.PagingState;

import pagingui.PagedItems;
import pagingui.PagedItemsCollector;
import pagingui.PagingDefaults;

import refresh.RefreshContainerKt;

import refreshstate.RefreshState;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.EmptySlot;
import runtime.ScopeUpdateScope;

import viewmodel.NotificationsViewModel;

public abstract class ConfigurationsCenterContent {
    public static final void ShowConfigurationDetails(ConfigurationsCenterScreen screen, NotificationConfiguration notificationConfiguration, Function1 onAction, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-24921873);
        // Each parameter adds one of two values: 4, 32 or 256 when it changed since the last
        // composition, and 2, 16 or 128 when it did not. The caller's flags in i are ORed in as
        // well.
        int i2 = (composerImpl.changed(screen) ? 4 : 2) | i | (composerImpl.changed(notificationConfiguration) ? 32 : 16) | (composerImpl.changed(onAction) ? 256 : 128);
        // 146 is 2|16|128, the value when all three parameters are unchanged. Because the mask 147
        // also keeps bit 0, the second argument is true when any parameter changed or bit 0 is
        // set; otherwise skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            ColorSchemeKt.Surface(false, ComposableLambdaKt.composableLambda(-1557318386, new ConfigurationItemContent(notificationConfiguration, onAction, screen, 2), composerImpl), composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original flags i, not i2, so a rerun computes the
            // change state again.
            endRestartGroup.block = new ConfigurationItemContent(screen, notificationConfiguration, onAction, i);
        }
    }

    public static final void ShowConfigurationsCenter(CountSource countSource, String label, FlowProducer flow, NotificationsViewModel viewModel, ConfigurationsCenterScreen screen, EventRecorder eventRecorder, VoidAction action, Function2 content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1538040427);
        // Same scheme for eight parameters, with value pairs running from 4/2 up to
        // 8388608/4194304. countSource and label are compared by value, and the rest with changed.
        int i2 = i | (composerImpl.changedValue(countSource) ? 4 : 2) | (composerImpl.changedValue(label) ? 32 : 16) | (composerImpl.changed(flow) ? 256 : 128) | (composerImpl.changed(viewModel) ? 2048 : 1024) | (composerImpl.changed(screen) ? 16384 : 8192) | (composerImpl.changed(eventRecorder) ? 131072 : 65536) | (composerImpl.changed(action) ? 1048576 : 524288) | (composerImpl.changed(content) ? 8388608 : 4194304);
        // 4793490 is 2+16+128+1024+8192+65536+524288+4194304, the pattern when all eight
        // parameters are unchanged, and 0x492493 keeps those eight bits plus bit 0.
        if (composerImpl.shouldExecute(i2 & 1, (0x492493 & i2) != 4793490)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A null flow draws nothing. Only an empty replace group is started and ended, which
            // keeps the group structure matched between the two branches.
            if (flow != null) {
                composerImpl.startReplaceGroup(1052097237);
                PagingState pagingState = PagingDefaults.DEFAULT;
                // Each start of a replaceable group here is matched by end(false) in the same
                // order, and the runtime's slot bookkeeping relies on that nesting.
                composerImpl.startReplaceableGroup(388053246);
                composerImpl.startReplaceableGroup(1046463091);
                boolean flowChanged = composerImpl.changedValue(flow);
                Object rememberedItems = composerImpl.rememberedValue();
                EmptySlot empty = ComposerDefaults.Empty;
                // PagedItems is rebuilt only when the flow value changes or the slot is still
                // empty, so recompositions reuse the same items holder.
                if (flowChanged || rememberedItems == empty) {
                    rememberedItems = new PagedItems(flow);
                    composerImpl.updateRememberedValue(rememberedItems);
                }
                PagedItems pagedItems = (PagedItems) rememberedItems;
                composerImpl.end(false);
                composerImpl.startReplaceableGroup(1046463169);
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                boolean itemsChanged = composerImpl.changed(emptyContext) | composerImpl.changed(pagedItems);
                Object rememberedCollector = composerImpl.rememberedValue();
                if (itemsChanged || rememberedCollector == empty) {
                    // The two collectors over the same items differ only in their last argument, 0
                    // here and 1 below. Each is remembered against pagedItems and run by its own
                    // launched effect, which restarts whenever a new PagedItems is created.
                    rememberedCollector = new PagedItemsCollector(emptyContext, pagedItems, null, 0);
                    composerImpl.updateRememberedValue(rememberedCollector);
                }
                Function2 collectItems = (Function2) rememberedCollector;
                composerImpl.end(false);
                ComposerKt.launchedEffect(pagedItems, composerImpl, collectItems);
                composerImpl.startReplaceableGroup(1046463438);
                boolean stateChanged = composerImpl.changed(emptyContext) | composerImpl.changed(pagedItems);
                Object rememberedStateCollector = composerImpl.rememberedValue();
                if (stateChanged || rememberedStateCollector == empty) {
                    rememberedStateCollector = new PagedItemsCollector(emptyContext, pagedItems, null, 1);
                    composerImpl.updateRememberedValue(rememberedStateCollector);
                }
                Function2 collectState = (Function2) rememberedStateCollector;
                composerImpl.end(false);
                ComposerKt.launchedEffect(pagedItems, composerImpl, collectState);
                composerImpl.end(false);
                // bits 0..3 of the flags hold the countSource change state
                boolean sourceChanged = (i2 & 14) == 4;
                // Example: a changed countSource puts 4 in bits 1 to 3, so sourceChanged is true
                // and the effect block is rebuilt; an unchanged one gives 2 and false. A change in
                // the view model or the items also forces the rebuild.
                boolean effectChanged = composerImpl.changed(viewModel) | sourceChanged | composerImpl.changed(pagedItems);
                Object rememberedEffect = composerImpl.rememberedValue();
                if (effectChanged || rememberedEffect == empty) {
                    rememberedEffect = new EffectBlock(countSource, viewModel, pagedItems, null, 6);
                    composerImpl.updateRememberedValue(rememberedEffect);
                }
                // Because the effect is keyed on countSource, a new count source cancels the
                // running block and starts it again with the source, view model and items.
                ComposerKt.launchedEffect(countSource, composerImpl, (Function2) rememberedEffect);
                RefreshState refreshState = RefreshContainerKt.rememberState(composerImpl);
                Modifier modifier = SizeKt.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F);
                boolean refreshChanged = composerImpl.changed(pagedItems);
                Object rememberedRefresh = composerImpl.rememberedValue();
                // The refresh action is remembered per PagedItems, so a pull-to-refresh always
                // acts on the current items.
                if (refreshChanged || rememberedRefresh == empty) {
                    rememberedRefresh = new ItemsAction(16, pagedItems);
                    composerImpl.updateRememberedValue(rememberedRefresh);
                }
                // The list content is a composable lambda that receives the items, screen, view
                // model, action, event recorder, label and content.
                RefreshContainerKt.RefreshContainer(refreshState, (VoidAction) rememberedRefresh, modifier, false, 0.0F, null, null, null, false, ComposableLambdaKt.composableLambda(1427358941, new ConfigurationsCenterPage(pagedItems, screen, viewModel, action, eventRecorder, label, content, 0), composerImpl), composerImpl, 805306752, 504);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1061294007);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the original flags i together with all eight arguments.
            endRestartGroup.block = new ConfigurationsCenterRecompose(countSource, label, flow, viewModel, screen, eventRecorder, action, content, i, 0);
        }
    }
}
