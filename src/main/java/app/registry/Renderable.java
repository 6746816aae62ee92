/*
 * Declares drawing onto a Canvas plus id, size and visibility queries.
 */
package app.registry;

import android.graphics.Canvas;

public interface Renderable
{
    void draw(final Canvas canvas);
    
    long getId();
    
    int getHeight();
    
    int getWidth();
    
    boolean isVisible();
}
