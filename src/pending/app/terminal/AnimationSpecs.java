/*
 * Builds two static z2.c values once at class load, each from a lambda object, a false flag and a
 * fixed integer.
 */
package app.terminal;

import adapter.ContentLambda;
import app.wiring.ModuleLambda;

/**
 * Vorgefertigte Composable-Lambdas.
 */
public abstract class AnimationSpecs {
    public static final z2.c primaryAnimation;
    public static final z2.c secondaryAnimation;

    static {
        primaryAnimation = new z2.c(new ModuleLambda(14), false, -56959900);
        secondaryAnimation = new z2.c(new ContentLambda(3), false, -1537699807);
    }
}
