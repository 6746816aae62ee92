/*
 * Holds a TextConfig and two separate mutable state objects. Both start from a Size built on the
 * same constant, and updating one leaves the other unchanged.
 */
package app.markdown.style;

import geometry.Size;
import state.MutableBooleanState;
import units.TextConfig;

public final class MarkdownStateHolder {
  public final TextConfig config;
  public final MutableBooleanState firstSize;
  public final MutableBooleanState secondSize;

  public MarkdownStateHolder(TextConfig textConfig) {
    config = textConfig;
    firstSize = androidx.compose.runtime.d_2.j(new Size(9205357640488583168L));
    secondSize = androidx.compose.runtime.d_2.j(new Size(9205357640488583168L));
  }
}
