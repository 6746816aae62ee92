/*
 * Holds four static z2.c instances, built once when the class loads, each from its own content
 * lambda, a false flag and a fixed integer.
 */
package app.lorvolio;

import app.composable.ScreenContentLambda;

import ui.ContentLambda;

public abstract class SharedCaches {
    public static final z2.c sessionCache =
            new z2.c(new ScreenContentLambda(22), false, -2124674429);
    public static final z2.c urlCache =
            new z2.c(new ContentLambda(20), false, 708439014);
    public static final z2.c pageCache =
            new z2.c(new ScreenContentLambda(23), false, 1484141340);
    public static final z2.c tokenCache =
            new z2.c(new ScreenContentLambda(24), false, -829405018);
}
