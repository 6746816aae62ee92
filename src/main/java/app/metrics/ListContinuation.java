/*
 * Re-enters owner.deleteMetrics with a null list and itself on each resume, after saving the
 * resume value in result.
 */
package app.metrics;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
  public List list;
  public Object result;
  public final PanoramaMetricsSender owner;
  public int label;

  public ListContinuation(final PanoramaMetricsSender owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    final int n = this.label;
    // Sets the top bit of label without clearing the rest, e.g. 0 becomes 0x80000000.
    this.label = 0x80000000 | n;
    return this.owner.deleteMetrics(null, this);
  }
}
