/*
 * Re-enters owner.sendBatches with a null first argument and itself on each resume, after saving
 * the resume value; index, map and iterator are not set here.
 */
package app.metrics;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapIteratorContinuation extends ContinuationImpl {
  public int index;
  public Map map;
  public Iterator iterator;
  public Object result;
  public final PanoramaMetricsSender owner;
  public int label;

  public MapIteratorContinuation(final PanoramaMetricsSender owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    final int n = this.label;
    // The top bit of label is set and its lower bits stay.
    this.label = 0x80000000 | n;
    return this.owner.sendBatches(null, this);
  }
}
