/*
 * Holds a list and a variant, and a single-argument invoke runs that variant's case against the
 * list. The argument's type depends on the variant: a SearchBarBuilder for 0 and 1, an ow.b_2 for
 * 3, an n4.a0_2 for 4, and an Integer index into the list for 2 and every other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.multiplatform.lib.koin.KoinModules;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder;

import java.util.List;

import app.lorvolio.i0_2;

/**
 * Single-argument callbacks over a captured list, selected by variant.
 */
public final class RecentServiceListLambda implements xs.l {
  public final int variant;
  public final List items;

  public RecentServiceListLambda(List items, int variant) {
    this.variant = variant;
    this.items = items;
  }

  @Override
  public final Object invoke(Object p) {
    switch (variant) {
      case 0: return SearchBarWithChipsUIPreviewKt.SearchBarExpandedTopSearches(items, (SearchBarBuilder) p);
      case 1: return SearchBarWithChipsUIPreviewKt.SearchBarExpandedTopSearchesClosed(items, (SearchBarBuilder) p);
      // The Integer argument indexes the captured list, so a value outside 0 to size minus 1
      // throws IndexOutOfBoundsException.
      case 2: return ((i0_2) items.get(((Integer) p).intValue())).b;
      case 3: return KoinModules.CommonModule(items, (ow.b_2) p);
      case 4: return KoinModules$m$1(items, (n4.a0_2) p);
      default: return ((RecentService) items.get(((Integer) p).intValue())).getId();
    }
  }

  // Sets a (1, item count) descriptor and the lazy-row tag on the semantics receiver.
  static is.z_2 KoinModules$m$1(List items, n4.a0_2 $this$LazyColumn) {
    // getClass on a null receiver throws NullPointerException before any property is set.
    $this$LazyColumn.getClass();
    // An empty list still yields the pair (1, 0).
    n4.d_2 range = new n4.d_2(1, items.size());
    et.i_2[] attributes = n4.y_2.a;
    n4.z_2 rangeKey = n4.w_2.f;
    et.i_2 attributeAt23 = attributes[23];
    $this$LazyColumn.b(rangeKey, range);
    n4.z_2 listKey = n4.w_2.z;
    et.i_2 attributeAt15 = attributes[15];
    $this$LazyColumn.b(listKey, "recent_card_view_lazy_row");
    return is.z_2.a;
  }
}
