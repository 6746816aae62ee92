/*
 * Re-enters owner.createSignedToken with itself on each resume, after saving the value it was
 * resumed with in result.
 */
package app.metrics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ElementContinuation extends ContinuationImpl {
  public SymbolAlphabet element;
  public Object result;
  public final PanoramaMetricsSender owner;
  public int label;

  public ElementContinuation(final PanoramaMetricsSender owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    final int n = this.label;
    // Keeps the lower bits of label and sets its top bit, so 1 becomes 0x80000001.
    this.label = 0x80000000 | n;
    return this.owner.createSignedToken(this);
  }
}
