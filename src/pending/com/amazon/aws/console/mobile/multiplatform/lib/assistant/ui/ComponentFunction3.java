/*
 * Binds one captured payload to a three-argument call: invoke casts the payload to the type the
 * chosen ChatComponentsKt function needs, then passes the three invoke arguments after it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import app.closures.m0;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;

import j1.g2;

import r2.v0;

public final class ComponentFunction3 implements xs.q_2 {
  public final int kind;
  /**
   * Its type must match kind: an InteractionComponent.Resource for 0, an xs.p_2 for 1, a v0
   * otherwise. A mismatch is not caught here and fails only at invoke with a ClassCastException.
   */
  public final java.lang.Object payload;

  public ComponentFunction3(final int kind, java.lang.Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    switch (kind) {
      case 0:
        return ChatComponentsKt.z((InteractionComponent.Resource) payload,
                                  (g2) obj,
                                  (r2.l) obj2, (Integer) obj3);
      case 1:
        return ChatComponentsKt.f((xs.p_2) payload,
                                  (m0) obj,
                                  (r2.l) obj2, (Integer) obj3);
      default:
        return ChatComponentsKt.R0((v0) payload,
                                   (l1.b_2) obj,
                                   (r2.l) obj2, (Integer) obj3);
    }
  }
}
