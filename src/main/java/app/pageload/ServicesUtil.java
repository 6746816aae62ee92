/*
 * Final class with no members, so it offers nothing to call.
 */
package app.pageload;

public final class ServicesUtil {
}
