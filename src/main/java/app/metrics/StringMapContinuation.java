/*
 * Re-enters owner.buildBatchRequest with three null arguments and itself on each resume; key,
 * value and list are not written in this class.
 */
package app.metrics;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringMapContinuation extends ContinuationImpl {
  public String key;
  public String value;
  public List list;
  public Object result;
  public final PanoramaMetricsSender owner;
  public int label;

  public StringMapContinuation(final PanoramaMetricsSender owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    final int n = this.label;
    // Sets the top bit of label, e.g. 3 becomes 0x80000003.
    this.label = 0x80000000 | n;
    return this.owner.buildBatchRequest(null, null, null, this);
  }
}
