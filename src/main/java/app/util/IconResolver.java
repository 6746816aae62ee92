package app.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Loads a drawable resource as a Painter inside a composition, as painterResource does.
 */
public final class IconResolver {
    private IconResolver() {
    }

    public static Painter resolve(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return resolve(id, composer, changed);
    }

    public static Painter resolveIcon(int id, Composer composer, int changed) {
        return resolve(id, composer, changed);
    }
}
