/*
 * Extends BaseOptions with one boolean accessor for the strict-timestamps setting.
 */
package app.timestamps;

import core.BaseOptions;

public interface StrictTimestampOptions extends BaseOptions {

	boolean isStrictTimestamps();
}
