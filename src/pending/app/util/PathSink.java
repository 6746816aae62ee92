/*
 * Abstract callback taking an offset plus x and y coordinates.
 */
package app.util;

public abstract class PathSink {
    public abstract void addPoint(en.w_2 offset, float x, float y);
}
