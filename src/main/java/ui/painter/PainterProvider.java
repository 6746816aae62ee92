/*
 * A single-method interface for anything that can hand out a Painter.
 */
package ui.painter;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterProvider {
    Painter getPainter();
}
