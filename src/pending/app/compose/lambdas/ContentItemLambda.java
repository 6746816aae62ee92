/*
 * Stores the arguments of a titled card item and replays ContentComposables.titledItem with them
 * when invoked with a composer. The stored flags get bit 0 set and pass through
 * ComposerKt.updateChangedFlags before the call. Color, modifier, border, elevation, title,
 * subtitle and content go through exactly as captured.
 */
package app.compose.lambdas;

import app.util.ContentComposables;

import composition.ComposableLambda;

import functions.Function2;

import graphics.TimestampSettingsBuilder;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import ui.Modifier;

public final class ContentItemLambda implements Function2 {

    /**
     * Packed long value handed to titledItem as its first argument.
     */
    public final long color;
    public final Modifier modifier;
    public final TimestampSettingsBuilder border;
    public final float elevation;
    public final String title;
    public final String subtitle;
    public final ComposableLambda content;
    public final int flags;

    public ContentItemLambda(long color,
        Modifier modifier,
        TimestampSettingsBuilder border, float elevation,
        String title, String subtitle, ComposableLambda content, int flags) {
        this.color = color;
        this.modifier = modifier;
        this.border = border;
        this.elevation = elevation;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.flags = flags;
    }
        
    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composerJ = (Composer) p0;
        int t = ((Integer) p1).intValue();
        int flagsValue = this.flags;
        // Setting bit 0 here means the forwarded bitmask always has it on; for example, flags 0
        // becomes 1 before the update.
        int changedFlags = ComposerKt.updateChangedFlags(flagsValue|1);

        long cardColors = this.color;
        Modifier modifier = this.modifier;
        TimestampSettingsBuilder border = this.border;
        float elevation = this.elevation;
        String title = this.title;
        String text = this.subtitle;
        ComposableLambda content = this.content;

        ContentComposables.titledItem(cardColors, modifier, border, elevation,
                title, text, content, composerJ, changedFlags);
        return Unit.INSTANCE;
    }

}
