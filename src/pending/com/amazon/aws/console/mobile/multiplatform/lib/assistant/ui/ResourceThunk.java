/*
 * Binds a callback and a resource so that a no-argument invoke can pass both to one of four
 * functions: ChatComponentsKt.c, D or Y for kinds 0 to 2, or QEventComponentsKt.c for any other
 * kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

public final class ResourceThunk implements xs.a_2 {
  public final int kind;
  public final xs.l onClick;
  public final InteractionComponent.Resource resource;

  public ResourceThunk(xs.l onClick, InteractionComponent.Resource resource, final int kind) {
    this.kind = kind;
    this.onClick = onClick;
    this.resource = resource;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatComponentsKt.c(onClick, resource);
      case 1:
        return ChatComponentsKt.D(onClick, resource);
      case 2:
        return ChatComponentsKt.Y(onClick, resource);
      default:
        return QEventComponentsKt.c(onClick, resource);
    }
  }
}
