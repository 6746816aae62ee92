/*
 * Supplies a value's root container, parsed settings and time source.
 */
package app.data.value;

import app.codec2.TimeSource;
import app.event.ParsedSettings;

public interface Frame {
    ValueContainer getRoot();

    ParsedSettings getSource();

    TimeSource getTimeSource();
}
