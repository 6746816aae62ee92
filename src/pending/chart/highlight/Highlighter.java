/*
 * Contract for mapping a screen touch point to a Highlight; both implementations here return null
 * when no candidate is found or close enough.
 */
package chart.highlight;

public interface Highlighter {

    Highlight getHighlight(final float screenX, final float screenY);
}
