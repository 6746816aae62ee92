/*
 * Base log sink: subclasses implement emit, and accepts admits every SvgElement unless overridden.
 */
package app.support;

import svg.SvgElement;

public abstract class LogSink {
   public boolean accepts(SvgElement element) {
      return true;
   }

   public abstract void emit(String message);
}
