package app.obnodor.ui;

import app.compose.ComposeLambda;

import ui.FooterContentLambda;

/**
 * Composable lambdas handed to the chat bottom sheet scaffold.
 */
public abstract class ChatComposables {

    /**
     * These objects are static and keyed, so they are shared across compositions rather than
     * allocated each time.
     */
    public static final z2.c headerLambda = new z2.c(new ComposeLambda(7), false, 1894468326);

    public static final z2.c footerLambda = new z2.c(new FooterContentLambda(7), false, -1605337885);
}
