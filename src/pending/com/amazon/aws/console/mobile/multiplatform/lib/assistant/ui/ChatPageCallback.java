/*
 * Forwards one invoke argument, together with the captured resources, to a static function picked
 * by kind: ChatPageKt for 0 and 1, FeedbackScreenKt for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import r2.v0;

public final class ChatPageCallback implements xs.l {
  public final int kind;
  public final v0 resources;

  public ChatPageCallback(final int kind, v0 resources) {
    this.kind = kind;
    this.resources = resources;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        return ChatPageKt.h((java.lang.String) obj, resources);
      case 1:
        // Kind 1 passes resources first and the argument second, the reverse of the other two
        // branches.
        return ChatPageKt.f(resources, (l3.c0) obj);
      default:
        return FeedbackScreenKt.b((java.lang.String) obj, resources);
    }
  }
}
