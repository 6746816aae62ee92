package support;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/*
 * Hands each entry to the processor registered for its name, or to the fallback if none is registered.
 */
public final class RoutingProcessor implements Processor {
  public final Map routes;
  public final Processor fallback;

  public RoutingProcessor(Map routes, Processor fallback) {
    this.routes = routes;
    this.fallback = fallback;
  }

  @Override
  public final void process(String name, String value, Writer writer) throws IOException {
    // A route mapped to null behaves the same as no route and goes to the fallback.
    Processor target = (Processor)this.routes.get(name);
    if (target != null) {
      target.process(name, value, writer);
    } else {
      // The fallback must be non-null whenever a name may be unrouted.
      this.fallback.process(name, value, writer);
    }

  }
}
