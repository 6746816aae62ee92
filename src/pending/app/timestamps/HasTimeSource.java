/*
 * Declares a single accessor through which implementers expose their TimeSource.
 */
package app.timestamps;

import core.TimeSource;

public interface HasTimeSource {
	TimeSource getTimeSource();
}
