/*
 * Resumes owner.postBatch with itself after saving the resume value and setting the top bit of
 * label, e.g. 2 becomes 0x80000002.
 */
package app.metrics;

import java.util.Map;

import is.Result;
import ns.CoroutineSingletons;
import os.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
  public Map map;
  public Object result;
  public final PanoramaMetricsSender owner;
  public int label;

  public MapContinuation(final PanoramaMetricsSender owner, final ContinuationImpl p1) {
    super(p1);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    int n = this.label;
    this.label = (n | 0x80000000);
    result = this.owner.postBatch(null, this);
    // A COROUTINE_SUSPENDED marker goes back untouched; any other value is wrapped in a new Result
    // before it is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return new Result(result);
  }
}
