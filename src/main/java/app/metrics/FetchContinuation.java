/*
 * Re-enters owner.loadMetrics with itself on each resume, after saving the resume value in result;
 * items, timeout and source are not written in this class.
 */
package app.metrics;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
  public ArrayList items;
  public Object result;
  public long timeout;
  public MetricRepository source;
  public int label;
  public final MetricRepository owner;

  public FetchContinuation(final MetricRepository owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    final int n = this.label;
    this.label = 0x80000000 | n;
    // The list and timeout arguments are null and 0L; this continuation is the only other
    // argument.
    return this.owner.loadMetrics(null, 0L, this);
  }
}
