/*
 * ItemsList reads the holder's item list and filters it to entries whose lifecycle is at least
 * STARTED, or to all entries when ShowAllLocal is true. It hands that remembered snapshot list to
 * bindStates, which installs one disposable effect per entry on its lifecycle registry, giving
 * each an ItemCollector built from the entry, the flag and the visible list. Each visible entry is
 * then shown through OverlayHost.show, and a launched effect built from the pending State works on
 * a second remembered list. The other helpers pick a layer by index and push elevation values into
 * ElevationDrawable backgrounds.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.actions.SuspendAction;
import app.composable.ItemCollector;
import app.composable.SwitchLambda;
import app.compose.DispatchingAction;
import app.dashboard.compose.DashboardLambda;
import app.ui4.ItemContent;
import app.ui4.ItemEntry;
import app.ui4.ItemsHolder;
import elevation.ShadowParams;
import functions.Function1;
import functions.Function2;
import functions.VoidAction;
import lambdas.ComposableLambdaKt;
import navigation.BackStackEntry;
import navigation.NavArgs2;
import platform.ShowAllLocal;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import runtime.ScopeUpdateScope;
import runtime.State;
import shape.BaseLayer;
import shape.ElevationDrawable;
import shape.ElevationLayer;
import shape.ElevationState;
import unit.Density;
import unit.DensityKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Compose helpers that show the visible entries of an {@link ItemsHolder}, and helpers that keep
 * an {@link ElevationDrawable} background in step with the elevation of its view.
 * The class cannot be instantiated.
 */
public abstract class CollectionListContent {

    /** Shows each visible entry in an overlay and keeps the holder's pending entries in step. */
    public static final void ItemsList(ItemsHolder holder, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(294589392);
        // The expression is 2 only when bits 0 and 1 read 10. With i=0, an unchanged holder
        // contributes 2, so the body is skipped if the composer allows it. A changed holder
        // contributes 4, which leaves the low bits to i alone.
        if ((((composerImpl.changedInstance(holder) ? 4 : 2) | i) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Density density = DensityKt.current(composerImpl);
            State itemsState = androidx.compose.runtime.d_2.b(holder.getState().items, composerImpl);
            List items = (List) itemsState.getValue();
            boolean showAll = (Boolean) composerImpl.consume(ShowAllLocal.LOCAL);
            boolean itemsChanged = composerImpl.changed(items);
            Object visibleValue = composerImpl.rememberedValue();
            ComposerEmpty composerEmpty = ComposerEmpty2.EMPTY;
            // The visible list is rebuilt only when the items list differs from the last
            // composition or on the first pass, where EMPTY means nothing is remembered yet.
            // Otherwise the remembered list is reused as is.
            if (itemsChanged || visibleValue == composerEmpty) {
                SnapshotStateList snapshotStateList = new SnapshotStateList<>();
                visibleValue = snapshotStateList;
                ArrayList arrayList = new ArrayList<>();
                // an entry counts as visible once it is started, or always when showAll is set
                for (Object item : items) {
                    NavArgs2 navArgs2 = (NavArgs2) item;
                    // compareTo >= 0 also lets through any state ordered after STARTED.
                    if (showAll || navArgs2.lifecycleOwner.registry.d.compareTo(androidx.lifecycle.v_2.STARTED) >= 0) {
                        arrayList.add(item);
                    }
                }
                // Filling a plain list first adds every visible entry to the snapshot list in a
                // single addAll call.
                snapshotStateList.addAll(arrayList);
                composerImpl.updateRememberedValue(visibleValue);
            }
            SnapshotStateList visible = (SnapshotStateList) visibleValue;
            // bindStates observes every item in the full list, not only the visible ones, and
            // receives the visible list so each entry's observer can reach it.
            bindStates(visible, (List) itemsState.getValue(), composerImpl, 0);
            State pendingState = androidx.compose.runtime.d_2.b(holder.getState().pending, composerImpl);
            Object pendingValue = composerImpl.rememberedValue();
            // Unlike the visible list, the pending list is created once and kept across
            // recompositions, whatever happens to holder or items.
            if (pendingValue == composerEmpty) {
                pendingValue = new SnapshotStateList<>();
                composerImpl.updateRememberedValue(pendingValue);
            }
            SnapshotStateList pending = (SnapshotStateList) pendingValue;
            // The replace group wraps the loop so the number of overlays can differ between
            // compositions.
            composerImpl.startReplaceGroup(-367418626);
            for (NavArgs2 navArgs2 : (SnapshotStateList<NavArgs2>) visible) {
                BackStackEntry backStackEntry = navArgs2.destination;
                // The cast requires every visible entry's destination to be an ItemEntry. Any
                // other type throws ClassCastException.
                ItemEntry itemEntry = (ItemEntry) backStackEntry;
                boolean entryChanged = composerImpl.changedInstance(holder) | composerImpl.changedInstance(navArgs2);
                Object dismissAction = composerImpl.rememberedValue();
                // A new DispatchingAction is remembered whenever the holder or this entry instance
                // changes. It is passed as the first argument to OverlayHost.show.
                if (entryChanged || dismissAction == composerEmpty) {
                    dismissAction = new DispatchingAction(17, holder, navArgs2);
                    composerImpl.updateRememberedValue(dismissAction);
                }
                // The overlay content is a composable lambda built from the entry, holder,
                // density, pending list and the entry's ItemEntry.
                OverlayHost.show((VoidAction) dismissAction, itemEntry.properties, ComposableLambdaKt.create(1129586364, new ItemContent(navArgs2, holder, density, pending, itemEntry), composerImpl), composerImpl, 384);
            }
            // Closes the replace group opened before the loop.
            composerImpl.end(false);
            Set set = (Set) pendingState.getValue();
            boolean pendingChanged = composerImpl.changed(pendingState) | composerImpl.changedInstance(holder);
            Object effect = composerImpl.rememberedValue();
            // The effect object is rebuilt when the pending State object or holder changes. It is
            // passed to launchedEffect together with the current pending set and the pending list.
            if (pendingChanged || effect == composerEmpty) {
                effect = new SuspendAction(pendingState, holder, pending, null, 19);
                composerImpl.updateRememberedValue(effect);
            }
            ComposerKt.launchedEffect(set, pending, (Function2) effect, composerImpl);
        }
        // When the group can restart, its scope gets a SwitchLambda carrying holder and i, so this
        // group can be recomposed on its own.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchLambda(holder, i, 25);
        }
    }

    /** Observes the lifecycle of every entry in the collection so the visible list follows it. */
    public static final void bindStates(List list, Collection collection, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1537894851);
        // 0x13 keeps bits 0, 1 and 4, and the body is skipped only for 18. With i=0, an unchanged
        // list gives 2 and an unchanged collection gives 16, and 2|16 = 18.
        if ((((composerImpl.changedInstance(list) ? 4 : 2) | i | (composerImpl.changedInstance(collection) ? 32 : 16)) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean showAll = (Boolean) composerImpl.consume(ShowAllLocal.LOCAL);
            for (NavArgs2 navArgs2 : (Collection<NavArgs2>) collection) {
                androidx.lifecycle.g0_2 registry = navArgs2.lifecycleOwner.registry;
                // The observer is recreated when showAll, the target list or the entry changes, so
                // it does not keep an old flag or list.
                boolean entryChanged = composerImpl.changedBoolean(showAll) | composerImpl.changedInstance(list) | composerImpl.changedInstance(navArgs2);
                Object observer = composerImpl.rememberedValue();
                if (entryChanged || observer == ComposerEmpty2.EMPTY) {
                    observer = new ItemCollector(navArgs2, showAll, list, 3);
                    composerImpl.updateRememberedValue(observer);
                }
                // The effect is keyed on the entry's lifecycle registry, so one effect is
                // registered per entry on each pass.
                ComposerKt.disposableEffect(registry, (Function1) observer, composerImpl);
            }
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new DashboardLambda(list, collection, i, 6);
        }
    }

    /**
     * Index 1 gives an ElevationLayer. 0 and every other value fall back to a BaseLayer.
     */
    public static PathSink createLayer(int i) {
        switch (i) {
            case 0:
                return new BaseLayer();
            case 1:
                return new ElevationLayer();
            default:
                return new BaseLayer();
        }
    }

    /**
     * Only an ElevationDrawable background is updated. Any other background, including null, is
     * left alone.
     */
    public static void applyElevation(ViewGroup viewGroup, float f) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ElevationDrawable) {
            ((ElevationDrawable) background).setElevation(f);
        }
    }

    /** Sums the elevation of all parent views and stores it on the drawable when shadows are enabled. */
    public static void updateShadowElevation(View view, ElevationDrawable elevationDrawable) {
        // Without shadow params, or with shadows disabled, the method returns before walking the
        // parents.
        ShadowParams shadowParams = elevationDrawable.state.shadowParams;
        if (shadowParams == null || !shadowParams.enabled) {
            return;
        }
        float f = 0.0f;
        ViewParent parent = view.getParent();
        // The walk stops at the first parent that is not a View. For example, parents with
        // elevations 2 and 4 give a sum of 6.
        while (parent instanceof View) {
            f += ((View) parent).getElevation();
            parent = parent.getParent();
        }
        ElevationState elevationState = elevationDrawable.state;
        // An unchanged sum returns early, so updateElevation runs only when parentElevation
        // actually changes.
        if (elevationState.parentElevation == f) {
            return;
        }
        elevationState.parentElevation = f;
        elevationDrawable.updateElevation();
    }

    /**
     * Does nothing unless the background is an ElevationDrawable, and otherwise defers to
     * updateShadowElevation with the view group itself.
     */
    public static void refreshElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ElevationDrawable) {
            updateShadowElevation(viewGroup, (ElevationDrawable) background);
        }
    }
}
