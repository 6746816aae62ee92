/*
 * Captures a resource list, two strings and three callbacks. On invoke it forwards all six,
 * followed by the three invoke arguments, to ChatComponentsKt.T0 for kind 0 or to
 * QEventComponentsKt.i for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

public final class ComponentInvoker3 implements xs.q_2 {
  public final int kind;
  public final InteractionComponent.ResourceList resourceList;
  public final String query;
  public final String filter;
  public final xs.l onSelect;
  public final xs.l onChange;
  public final xs.a_2 onAction;

  /**
   * Kind comes last, after the six captured values. Both targets receive those values in the same
   * order, so they share one parameter list.
   */
  public ComponentInvoker3(InteractionComponent.ResourceList resourceList, String query, String filter,
                    xs.l onSelect, xs.l onChange, xs.a_2 onAction, final int kind) {
    this.kind = kind;
    this.resourceList = resourceList;
    this.query = query;
    this.filter = filter;
    this.onSelect = onSelect;
    this.onChange = onChange;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The three invoke arguments are cast before the call, so an argument of the wrong type raises
    // a ClassCastException here rather than inside the target.
    switch (kind) {
      case 0:
        return ChatComponentsKt.T0(resourceList, query, filter,
                                   onSelect, onChange, onAction,
                                   (j1.z_2) obj, (r2.l) obj2,
                                   (Integer) obj3);
      default:
        return QEventComponentsKt.i(resourceList, query, filter,
                                    onSelect, onChange, onAction,
                                    (j1.z_2) obj, (r2.l) obj2,
                                    (Integer) obj3);
    }
  }
}
