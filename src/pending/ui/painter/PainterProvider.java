package ui.painter;

import painting.Painter;

/**
 * Supplies the painter a caller should draw.
 */
public interface PainterProvider {
    Painter getPainter();
}
