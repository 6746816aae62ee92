/*
 * Text formatter that writes one entry per line for any writer.
 */
package support;

import java.io.IOException;
import java.io.Writer;

/** simply prints name: value on its own line */
public final class KeyValueProcessor implements Processor {
  public KeyValueProcessor() {
  }

  @Override
  public final void process(String name, String value, Writer writer) throws IOException {
    // A null name or value is written as the literal text null.
    writer.write(name == null ? "null" : name);
    writer.write(": ");
    writer.write(value == null ? "null" : value);
    writer.write("\n");
  }
}
