/*
 * Compose content lambdas for the resource explorer tab, with three behaviours chosen by kind.
 * Kind 0 wraps kind 1 in ThemeWrapper. Kind 1 gathers the fragment's view models, metadata
 * resolver, two feature flags and handler and renders ResourceExplorer; it remembers its three
 * callbacks so they are rebuilt only when the fragment instance changes. Kind 2 is one of those
 * callbacks: it receives a ResourceItem and a ComponentTarget and launches a coroutine on the main
 * dispatcher to act on them.
 */
package app.actions;

import androidx.fragment.app.c0;
import androidx.lifecycle.i1_2;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceItem;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourceExplorerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment;

import builtins.ThemeWrapper;

import app.ui.DeferredAction;

import concurrency.CoroutineLauncher;
import concurrency.DispatcherHolder;

import app.factory.MainDispatcherHolder;

import app.featureflags.FeatureFlagsFetcher;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import scheduling.SchedulerDispatcher;

import app.list.ComponentTarget;

public final class ResourceExplorerContent implements Function2 {
    /**
     * With 0 and 1 the arguments are (composer, flags); any other value treats them as
     * (ResourceItem, ComponentTarget).
     */
    public final int kind;
    public final ResourceExplorerTabFragment fragment;

    public ResourceExplorerContent(ResourceExplorerTabFragment resourceExplorerTabFragment, int i) {
        kind = i;
        this.fragment = resourceExplorerTabFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean unchanged = false;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                // Low flag bits equal to 2 mean the parameters are unchanged: flags 2 gives false,
                // while flags 0 or 3 give true.
                boolean parametersChanged = (flags & 3) != 2 ? true : unchanged;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldRecompose(flags & 1, parametersChanged)) {
                    // Kind 1 is remembered under the fixed group key 247211574 and then wrapped in
                    // ThemeWrapper; 6 is passed through as given.
                    ThemeWrapper.wrap(ComposableLambdas.remember(247211574, new ResourceExplorerContent(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    // When not recomposing, the composer skips this group and keeps what was
                    // emitted before.
                    composerImpl.skipToEnd();
                }
                return unit;
            }
            case 1: {
                ResourceExplorerTabFragment resourceExplorerTabFragment = this.fragment;
                // Both isEnabled calls below go through this same Lazy, so they use one fetcher.
                Object lazy = resourceExplorerTabFragment.featureFlags;
                UiComposer composer2 = (UiComposer) obj;
                int flags = (Integer) obj2;
                boolean parametersChanged = (flags & 3) != 2;
                UiComposerImpl composerImpl2 = (UiComposerImpl) composer2;
                if (composerImpl2.shouldRecompose(flags & 1, parametersChanged)) {
                    ResourcesViewModel resourcesViewModel = (ResourcesViewModel) resourceExplorerTabFragment.resourcesViewModel.getValue();
                    FilterViewModel filterViewModel = (FilterViewModel) resourceExplorerTabFragment.filterViewModel.getValue();
                    ResourceMetadataResolver resourceMetadataResolver = (ResourceMetadataResolver) ((Lazy) resourceExplorerTabFragment.metadataResolver).getValue();
                    // Each flag is read on every recomposition, so a change in the fetcher shows
                    // on the next pass.
                    boolean redesignEnabled = ((FeatureFlagsFetcher) ((Lazy) lazy).getValue()).isEnabled("arex-redesign");
                    boolean recentResourceEnabled = ((FeatureFlagsFetcher) ((Lazy) lazy).getValue()).isEnabled("recent-resource");
                    ResourceExplorerHandler explorerHandler = resourceExplorerTabFragment.explorerHandler;
                    Integer num = 17;
                    boolean changed = composerImpl2.changed(resourceExplorerTabFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.value;
                    // Each callback is created once and reused from the composer's slot until the
                    // fragment instance changes. The three remembered slots are read in a fixed
                    // order, so reordering them changes which value each slot holds.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new DeferredAction(1, resourceExplorerTabFragment);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composerImpl2.changed(resourceExplorerTabFragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ResourceExplorerContent(resourceExplorerTabFragment, 2);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function2 content$2 = (Function2) rememberedValue2;
                    boolean changed3 = composerImpl2.changed(resourceExplorerTabFragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new SwitchLambda(0, resourceExplorerTabFragment);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function1 = (Function1) rememberedValue3;
                    // The packed int combines the $stable values of the three model classes,
                    // shifted to their parameter positions, with 0xc00; the trailing 0 and 128 are
                    // passed as given.
                    ResourceExplorerKt.ResourceExplorer(resourcesViewModel, filterViewModel, resourceMetadataResolver, num, function0, redesignEnabled, recentResourceEnabled, null, explorerHandler, content$2, function1, composerImpl2,
                            ResourcesViewModel.$stable | 0xc00 | FilterViewModel.$stable << 3
                            | ResourceMetadataResolver.$stable << 6, 0, 128);
                } else {
                    composerImpl2.skipToEnd();
                }
                return unit;
            }
            default: {
                ResourceExplorerTabFragment resourceExplorerTabFragment2 = this.fragment;
                ResourceItem resourceItem = (ResourceItem) obj;
                ComponentTarget componentTarget = (ComponentTarget) obj2;
                // getClass throws before any launch if the item is null.
                resourceItem.getClass();
                c0 hostFragment = resourceExplorerTabFragment2;
                SchedulerDispatcher context = DispatcherHolder.dispatcher;
                // Launches SuspendAction kind 0 with the target, fragment and item on the main
                // dispatcher, using the value i1_2.f gives for the fragment's u(); this call
                // returns Unit without waiting for it.
                CoroutineLauncher.launch(i1_2.f(hostFragment.u()), MainDispatcherHolder.dispatcher, null, new SuspendAction(componentTarget, hostFragment, resourceItem, null, 0), 2);
                return unit;
            }
        }
    }
}
