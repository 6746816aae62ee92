/*
 * Captures every argument of a screen call so the call can be replayed later with a Composer.
 * invoke takes the Composer as its first argument and ignores the second. By kind, it calls
 * ContentScreens.screen, treating target as a ScreenModel, or ContentScreens.stateScreen, treating
 * it as a ContentState. All other captured values are passed in the same order in both cases.
 */
package ui.composable;

import functions.ComposableSlot;
import functions.ContentSlot;
import functions.Function2;

import markdown.MarkdownConfig;

import runtime.Composer;
import runtime.ComposerKt;

import screens.ContentScreens;

import state.ActionOptions;
import state.ColorOptions;
import state.ContentOptions;
import state.ContentState;
import state.LayoutOptions;
import state.ScreenCallback;
import state.ScreenModel;
import state.ScrollOptions;
import state.ShapeOptions;
import state.ThemeOptions;
import state.TypographyOptions;

import stdlib.Unit;

import ui.Modifier;

public final class ComposableWrapper implements Function2 {
    /**
     * Masks stored as given; invoke adjusts only the copies it forwards, so repeated calls see the
     * same stored values.
     */
    public final int flags, flags2;
    /**
     * Its type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public final ScreenCallback callback;

    public final Modifier modifierState;

    public final LayoutOptions layoutState;

    public final ContentOptions contentState;

    public final ActionOptions actionState;

    public final ScrollOptions scrollState;

    public final ThemeOptions theme;

    public final ColorOptions colors;

    public final TypographyOptions typography;

    public final MarkdownConfig resources;

    public final ShapeOptions shapes;

    public final ComposableSlot title;

    public final ContentSlot topBar;

    public final ComposableSlot bottomBar;

    /**
     * 0 selects screen; any other value selects stateScreen.
     */
    public final int kind;

    /**
     * Parameters slot, topBar and slot2 become title, topBar and bottomBar, and i2 becomes kind;
     * the caller's argument order decides which slot lands in each field.
     */
    public ComposableWrapper(Object obj, ScreenCallback callback, LayoutOptions layoutState, Modifier modifier, ContentOptions contentState, ActionOptions actionState, ScrollOptions scrollState, ThemeOptions theme, ColorOptions colors, TypographyOptions typography, MarkdownConfig resources, ShapeOptions shapes, ComposableSlot slot, ContentSlot topBar, ComposableSlot slot2, int flags, int flags2, int i2) {
        this.target = obj;
        this.callback = callback;
        this.layoutState = layoutState;
        this.modifierState = modifier;
        this.contentState = contentState;
        this.actionState = actionState;
        this.scrollState = scrollState;
        this.theme = theme;
        this.colors = colors;
        this.typography = typography;
        this.resources = resources;
        this.shapes = shapes;
        this.title = slot;
        this.topBar = topBar;
        this.bottomBar = slot2;
        this.flags = flags;
        this.flags2 = flags2;
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = target;
        switch (kind) {
            case 0:
                // Or-ing 1 forces recomposition on restart. The second mask is normalized through D.
                ContentScreens.screen((ScreenModel) obj3, callback, layoutState, modifierState, contentState, actionState, scrollState, theme, colors, typography, resources, shapes, title, topBar, bottomBar, (Composer) obj, ComposerKt.D(flags | 1), ComposerKt.D(flags2));
                break;
            default:
                // This entry point also normalizes the second mask through D, like case 0.
                ContentScreens.stateScreen((ContentState) obj3, callback, layoutState, modifierState, contentState, actionState, scrollState, theme, colors, typography, resources, shapes, title, topBar, bottomBar, (Composer) obj, ComposerKt.D(flags | 1), ComposerKt.D(flags2));
                break;
        }
        return Unit.a;
    }
}
