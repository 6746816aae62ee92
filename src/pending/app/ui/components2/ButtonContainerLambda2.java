/*
 * Composable body for a button container that picks one of three branches from asyncLoaded and
 * loadedState. Not async-loaded but flagged loaded draws weightCount loading placeholders and
 * fires the component's action; async-loaded logs load metrics and renders an action bar per
 * child; otherwise loadedState is set false. Each branch opens a replace group with its own key
 * and closes it.
 */
package app.ui.components2;

import app.action.ChainedAction;
import app.list.ListItem;
import checks.Preconditions;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import core.Unit;
import functions.Function2;
import java.util.Iterator;
import layout.SizeKt;
import layout.WeightedLayout;
import miroza.ext.ChartEventListener;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableBooleanState;
import ui.ModifierCompanion;

public final class ButtonContainerLambda2 implements Function2 {
  public final boolean asyncLoaded;
  public final Integer weightCount;
  public final ButtonContainerComponent component;
  public final ChartEventListener listener;
  public final long loadStartMillis;
  public final MutableBooleanState loadedState;

  public ButtonContainerLambda2(final boolean asyncLoaded, final Integer weightCount,
      final ButtonContainerComponent component, final ChartEventListener listener,
      final long loadStartMillis, final MutableBooleanState loadedState) {
    this.asyncLoaded = asyncLoaded;
    this.weightCount = weightCount;
    this.component = component;
    this.listener = listener;
    this.loadStartMillis = loadStartMillis;
    this.loadedState = loadedState;
  }

  @Override
  public Object invoke(final Object o1, final Object o2) {
    final Composer composer = (Composer)o1;
    final int changed = (Integer)o2;
    final boolean shouldRun = (changed & 3) != 2;
    final int forceFlag = changed & 1;
    final ComposerImpl impl = (ComposerImpl)composer;
    if(impl.shouldExecute(forceFlag, shouldRun)) {
      if(!asyncLoaded && (Boolean)loadedState.getValue()) {
        impl.startReplaceGroup(1655017678);
        final Integer count = weightCount;
        // A null weightCount still opens and closes an empty group so the group structure stays
        // balanced.
        if(count == null) {
          impl.startReplaceGroup(1655052645);
          impl.end(false);
        } else {
          impl.startReplaceGroup(1655052646);
          final int total = count.intValue();
          // Two groups are open here and both are closed by the two end calls after the loop;
          // changing one side needs the other.
          impl.startReplaceGroup(1161768240);
          for(int i = 0; i < total; ++i) {
            if(!(1.0F > 0.0)) {
              Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Each placeholder gets weight 1 and full width; the boolean is true only for the last
            // index, e.g. i == 3 when total is 4.
            ComponentUiKt.renderLoadingPlaceholder(
                SizeKt.fillMaxWidth(new WeightedLayout(1.0F, true), 1.0F),
                i == total - 1,
                impl,
                0);
          }
          impl.end(false);
          impl.end(false);
        }
        // The action goes to the listener each time this branch runs, not once; a null action
        // skips the call.
        final ChainedAction action = component.getAction();
        if(action != null) {
          listener.onActionTriggered(action, component.getId(), component);
        }
        impl.end(false);
      } else if(asyncLoaded) {
        impl.startReplaceGroup(1655613560);
        listener.logMetric(component, "loaded async components", null);
        final long now = System.currentTimeMillis();
        final long startMillis = loadStartMillis;
        // Elapsed time is whole seconds by integer division: a 2500 ms load logs "2" and a 999 ms
        // load logs "0".
        listener.logMetric(
            component,
            "async_comp_load_time",
            String.valueOf((long)((now - startMillis) / 1000L)));
        final Object children = component.getChildren();
        // getChildren is cast to Iterable and each element to ListItem; a null result renders
        // nothing inside its own empty group.
        if(children == null) {
          impl.startReplaceGroup(1656128221);
          impl.end(false);
        } else {
          impl.startReplaceGroup(1656128222);
          final Iterator iterator = ((Iterable)children).iterator();
          while(iterator.hasNext()) {
            ComponentUiKt.renderActionBar(
                component,
                (ListItem)iterator.next(),
                SizeKt.wrapContentHeight(ModifierCompanion.INSTANCE, null, 3),
                listener,
                startMillis,
                impl,
                (ButtonContainerComponent.$stable
                    | 0x6180) | (ListItem.$stable << 3));
          }
          impl.end(false);
        }
        impl.end(false);
      } else {
        // Reached when neither asyncLoaded nor loadedState is true; the group is empty and
        // loadedState is written false.
        impl.startReplaceGroup(1656524371);
        impl.end(false);
        loadedState.setValue(Boolean.FALSE);
      }
    } else {
      // When shouldExecute refuses, the whole group is skipped, so no metric, action or state
      // write happens.
      impl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
