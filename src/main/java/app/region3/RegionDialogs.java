/*
 * Empty class whose instance serves as RegionSelectorDialog's Companion.
 */
package app.region3;

public final class RegionDialogs {
}
