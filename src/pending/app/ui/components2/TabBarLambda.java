/*
 * Composable body for a tab bar whose mode, fixed by constructor argument order, picks one of two
 * layouts. Mode 0 emits a full-width column node and renders the tab row and then the tab pager
 * into it; mode 1 emits a full-size column node holding a horizontal pager with one page per tab,
 * each drawn by TabContentRenderer. Both modes emit the node the same way and skip the whole group
 * when shouldExecute refuses.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import composable.ComposableLambdaKt;
import composable.ComposerSlot;
import core.Unit;
import functions.Function2;
import layout.Arrangement;
import layout.ColumnKt;
import layout.MeasurePolicyColumn;
import layout.SizeKt;
import miroza.ext.ChartEventListener;
import pager.PagerLayout;
import pagerstate.PageState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.util.ComposeUiNodeConstants;
import ui.util.ComposeUiNodeFactory;

public final class TabBarLambda implements Function2 {
  public final PageState content;
  public final TabBarComponent tabBar;
  public final ChartEventListener listener;
  /**
   * 0 from the (PageState, TabBarComponent, listener) constructor, 1 from the (TabBarComponent,
   * PageState, listener) one; swapping the first two arguments changes the layout.
   */
  public final int mode;

  public TabBarLambda(final PageState content, final TabBarComponent tabBar,
      final ChartEventListener listener) {
    this.mode = 0;
    this.content = content;
    this.tabBar = tabBar;
    this.listener = listener;
  }

  public TabBarLambda(final TabBarComponent tabBar, final PageState content,
      final ChartEventListener listener) {
    this.mode = 1;
    this.tabBar = tabBar;
    this.content = content;
    this.listener = listener;
  }

  @Override
  public Object invoke(final Object o1, final Object o2) {
    return switch (this.mode) {
      case 0 -> {
        final Composer composer = (Composer)o1;
        final int changed = (Integer)o2;
        final boolean shouldRun = (changed & 3) != 2;
        final int forceFlag = changed & 1;
        final ComposerImpl impl = (ComposerImpl)composer;
        // Example: changed 0 gives shouldRun true and forceFlag 0; changed 2 gives shouldRun false
        // and forceFlag 0.
        if(impl.shouldExecute(forceFlag, shouldRun)) {
          final MeasurePolicyColumn measurePolicy = ColumnKt.columnMeasurePolicy(
              Arrangement.TOP,
              Alignment.START,
              impl,
              0
          );
          // Long.hashCode folds the 64-bit key into an int as high word XOR low word; 0x100000002
          // gives 3.
          final int keyHash = Long.hashCode(impl.compoundKeyHash);
          final ComposerSlot locals = impl.currentLocalMap();
          // The measure policy, locals and modifier are all gathered before startReusableNode and
          // written into the node only after it is created or reused.
          final Modifier modifier = ComposedModifierKt.materialize(
              SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
              impl
          );
          final ComposeUiNodeFactory factory = ComposeUiNodeConstants.CONSTRUCTOR;
          impl.startReusableNode();
          // When impl.inserting is true a new node is built from factory; otherwise useNode is
          // called instead.
          if(impl.inserting) {
            impl.createNode(factory);
          } else {
            impl.useNode();
          }
          // These setters must come after createNode or useNode and before end(true), which ends
          // the node group begun by startReusableNode.
          ComposerKt.set(measurePolicy, impl, ComposeUiNodeConstants.SET_MEASURE_POLICY);
          ComposerKt.set(locals, impl, ComposeUiNodeConstants.SET_LOCALS);
          ComposerKt.setCompositeKeyHash(impl, keyHash, ComposeUiNodeConstants.SET_KEY_HASH);
          ComposerKt.initNode(
              impl,
              ComposeUiNodeConstants.NODE_INIT
          );
          ComposerKt.set(modifier, impl, ComposeUiNodeConstants.SET_MODIFIER);
          // The same flags value is passed to renderTabRow and renderTabPager.
          final int flags = (TabBarComponent.$stable
              << 3);
          // The tab row is emitted before the pager inside this column node; reordering these two
          // calls reorders the node's children.
          ComponentUiKt.renderTabRow(
              content,
              tabBar,
              impl,
              flags
          );
          ComponentUiKt.renderTabPager(
              content,
              tabBar,
              listener,
              impl,
              flags
          );
          impl.end(true);
        } else {
          impl.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
      default -> {
        final Composer composer = (Composer)o1;
        final int changed = (Integer)o2;
        final boolean shouldRun = (changed & 3) != 2;
        final int forceFlag = changed & 1;
        final ComposerImpl impl = (ComposerImpl)composer;
        if(impl.shouldExecute(forceFlag, shouldRun)) {
          final MeasurePolicyColumn measurePolicyMeasurePolicy = ColumnKt.columnMeasurePolicy(
              Arrangement.TOP,
              Alignment.START,
              impl,
              0
          );
          final int keyHash = Long.hashCode(impl.compoundKeyHash);
          final ComposerSlot locals = impl.currentLocalMap();
          // Mode 1 fills the full size rather than only the width.
          final Modifier modifier = ComposedModifierKt.materialize(
              SizeKt.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F),
              impl
          );
          final ComposeUiNodeFactory factory = ComposeUiNodeConstants.CONSTRUCTOR;
          impl.startReusableNode();
          if(impl.inserting) {
            impl.createNode(factory);
          } else {
            impl.useNode();
          }
          ComposerKt.set(measurePolicyMeasurePolicy, impl, ComposeUiNodeConstants.SET_MEASURE_POLICY);
          ComposerKt.set(locals, impl, ComposeUiNodeConstants.SET_LOCALS);
          ComposerKt.setCompositeKeyHash(impl, keyHash, ComposeUiNodeConstants.SET_KEY_HASH);
          ComposerKt.initNode(
              impl,
              ComposeUiNodeConstants.NODE_INIT
          );
          ComposerKt.set(modifier, impl, ComposeUiNodeConstants.SET_MODIFIER);
          // Page count is tabBar.getTabs().size(), so three tabs give three pages; the pager fills
          // the width, and each page's content comes from a TabContentRenderer built with 0,
          // tabBar and listener.
          PagerLayout.horizontalPager(
              tabBar.getTabs().size(),
              SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
              content,
              0.0F,
              null,
              Alignment.CENTER_VERTICALLY,
              null,
              false,
              ComposableLambdaKt.composableLambda(2104075918, new TabContentRenderer(0, tabBar, listener), impl),
              impl,
              1572912
          );
          // Ends the node group begun by startReusableNode, matching the single node each mode
          // emits.
          impl.end(true);
        } else {
          impl.skipToGroupEnd();
        }
        yield Unit.INSTANCE;
      }
    };
  }
}
