/*
 * Callback that writes one name and value entry to a writer.
 */
package support;

import java.io.IOException;
import java.io.Writer;

public interface Processor {
  void process(final String name, final String value, final Writer writer) throws IOException;
}
