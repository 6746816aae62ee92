/*
 * Composable content for a title and a subtitle, chosen by kind. Kind 0 forwards both texts and
 * the subtitle colour to TitleSubtitleRenderer.render. Kind 1 emits a horizontally centred Column
 * with a bold title and a coloured subtitle. Each text is preceded by its own spacer and is left
 * out when its string is empty. Both kinds return Unit.
 */
package app.ui.banner;

import f4.ComposeNodeInfo;
import f4.ComposeUiNodeConstants;
import f4.ComposeUiNodeFactory;

import app.util.TitleSubtitleRenderer;

import g3.Alignment;
import g3.ComposedModifierKt;
import g3.Modifier;
import g3.ModifierCompanion;

import is.Unit;

import j1.Arrangement;
import j1.ColumnKt;
import j1.MeasurePolicyColumn;
import j1.ModifierExtensions;
import j1.SizeKt;

import app.composable.TextKt;

import r2.Composer;
import r2.ComposerImpl;
import r2.ComposerKt;

import keyed.collection.DefaultMode;

import xs.Function2;

import z2.CompositionLocalMap;

import za.ContentColors;

// Kind 0 hands the texts to the shared renderer; kind 1 lays out title and subtitle in a column.
public final class TitleSubtitleContent implements Function2 {
    public final int kind;
    /**
     * Must be non-null in kind 1, where its length is read.
     */
    public final String $title;
    public final String $subtitle;
    /**
     * Applied only to the subtitle text; the title keeps the default colour.
     */
    public final long $subtitleColor;

    /**
     * Four-argument form gives kind 0; the int is ignored.
     */
    public TitleSubtitleContent(int i, long subtitleColor, String title, String subtitle) {
        kind = 0;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$subtitleColor = subtitleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are cast but unused; the renderer gets a fixed flag
                    // value.
                    int changed = ComposerKt.compositeKeyHash(1);
                    TitleSubtitleRenderer.render(this.$title, this.$subtitle, $subtitleColor, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Skip test on the low two bits: 2 means no change, so shouldRun is false and
                    // the composer may skip. For example, changed = 6 gives 6 & 3 = 2.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(forced, shouldRun)) {
                        // Children stack from the top and are centred horizontally; the plain
                        // Modifier gives the Column no size or padding of its own.
                        MeasurePolicyColumn measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composerImpl, 0);
                        int compositeKeyHash = Long.hashCode(composerImpl.currentCompositeKeyHash);
                        CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier materialized = ComposedModifierKt.materializeModifier(modifier, composerImpl);
                        ComposeNodeInfo.Default.getClass();
                        ComposeUiNodeFactory composeUiNodeFactory = ComposeUiNodeConstants.Constructor;
                        // The Column node is created on first composition and reused on
                        // recomposition; the end(true) after both texts closes it.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composeUiNodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerKt.set(measurePolicy, composerImpl, ComposeUiNodeConstants.SetMeasurePolicy);
                        ComposerKt.set(localMap, composerImpl, ComposeUiNodeConstants.SetDensity);
                        ComposerKt.update(composerImpl, compositeKeyHash, ComposeUiNodeConstants.SetCompositeKeyHash);
                        ComposerKt.setNodeSetter(composerImpl, ComposeUiNodeConstants.SetNodeSetter);
                        ComposerKt.set(materialized, composerImpl, ComposeUiNodeConstants.SetModifier);
                        String str = this.$title;
                        // An empty title emits no spacer or text, but an empty group under a
                        // different key still opens and closes. Both branches therefore leave a
                        // matching group structure.
                        if (str.length() > 0) {
                            composerImpl.startReplaceableGroup(-2023495192);
                            // Gap of titleSpacing above the title.
                            ModifierExtensions.Spacer(SizeKt.height(modifier, ContentColors.titleSpacing), composerImpl);
                            long titleFontSize = ContentColors.titleFontSize;
                            long titleLineHeight = ContentColors.titleLineHeight;
                            // Bold title with the title font size and line height.
                            TextKt.Text(str, null, 0L, titleFontSize, null, DefaultMode.Bold, null, 0L, null, titleLineHeight, 2, false, 2, 0, null, composerImpl, 1597440,
                                    25008, 239534);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-2022973369);
                            composerImpl.end(false);
                        }
                        String str2 = this.$subtitle;
                        // The subtitle follows the same rule: an empty string skips both spacer
                        // and text.
                        if (str2.length() > 0) {
                            composerImpl.startReplaceableGroup(-2022908858);
                            ModifierExtensions.Spacer(SizeKt.height(modifier, ContentColors.subtitleSpacing), composerImpl);
                            long subtitleFontSize = ContentColors.subtitleFontSize;
                            long subtitleLineHeight = ContentColors.subtitleLineHeight;
                            // The subtitle uses $subtitleColor, with its own font size and line
                            // height.
                            TextKt.Text(str2, null, $subtitleColor, subtitleFontSize, null, null, null, 0L, null, subtitleLineHeight, 0, false, 0, 0, null, composerImpl, 24576, 48,
                                    260074);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-2022508121);
                            composerImpl.end(false);
                        }
                        // Closes the Column node.
                        composerImpl.end(true);
                    } else {
                        // Keeps the earlier output when skipped.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Three-argument form gives kind 1, the Column layout.
     */
    public TitleSubtitleContent(long subtitleColor, String title, String subtitle) {
        kind = 1;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$subtitleColor = subtitleColor;
    }
}
