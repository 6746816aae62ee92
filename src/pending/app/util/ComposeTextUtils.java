/*
 * Two composable text entry points and a NavController lookup. Both text functions fold
 * per-parameter change bits into dirty masks, then either skip or fill defaults. They resolve a
 * colour, merge sizes into the style and remember a colour provider. They then call TextLayoutImpl
 * and register an updateBlock that calls them again on recomposition. findNavController searches
 * ancestors, then the view, then the dialog window.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.closures.HashUtils;
import app.lifecycle.NavHost;
import app.signin4.Logger2;
import app.ui.components.ColorProviderLambda;
import callbacks.Function1;
import collections.EmptyMap;
import colors.TextColor;
import functions.IdFunction;
import graphics.ColorProvider;
import graphics.ColorTokens;
import modifier.Modifier;
import modifier.ModifierCompanion;
import navigation.NavController;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import schema.AnnotatedString;
import schema.TextStyle;
import text.BasicTextScopeUpdate;
import text.TextWithInlineContentScopeUpdate;
import textlayout.TextLayoutImpl;
import ui.composable.ComposeResourceTokens;
import units.DefaultColors;

import java.util.Map;

public abstract class ComposeTextUtils {
    public static final void BasicText(String text, TextStyle style, Modifier modifier, long defaultColor, long fontSize, long lineHeight, long textStyle, int minLines, boolean softWrap, int maxWidthCh, int maxLines, Composer composer, int $changed, int $default) {
        // getClass() acts as a null check: a null text or style throws NullPointerException before
        // any group starts.
        text.getClass();
        style.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group key identifies this call site and is paired with endRestartGroup below
        // on every path.
        composerImpl.startRestartGroup(-1931234560);
        // Each parameter owns a 3-bit slot above bit 0: text uses bits 1-3, style 4-6 and modifier
        // 7-9. Text is compared only when the caller gave no state, with 4 for changed and 2 for
        // unchanged; style is always compared, with 32 or 16.
        int dirty = (($changed & 6) == 0 ? $changed | (composerImpl.changed(text) ? 4 : 2) : $changed) | (composerImpl.changed(style) ? 32 : 16);
        int modifierDefault = $default & 4;
        int dirtyWithModifier;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets the fixed slot value 0x180 instead of a comparison.
            dirtyWithModifier = dirty | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyWithModifier = dirty | (composerImpl.changed(modifier) ? 256 : 128);
        }
        // Fills the slots of all later parameters with a fixed pattern, so they are never compared
        // by this function.
        int dirtyAll = dirtyWithModifier | 0x36db6c00;
        int currentMinLines = 1;
        // The second argument is true unless dirtyAll masked with 0x12492493 equals 0x12492492
        // (306783378); together with the forcing bit 0, shouldExecute chooses between running the
        // body and skipping it.
        if (composerImpl.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composerImpl.startDefaults();
            // With bit 0 of $changed set and the composer not skipping, defaults are not evaluated
            // again; the group skips to its end and keeps the caller's minLines.
            if (($changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                currentMinLines = minLines;
            } else {
                if (modifierDefault != 0) {
                    // The default modifier is used only when bit 2 of $default marks modifier as
                    // omitted.
                    currentModifier = ModifierCompanion.DEFAULT;
                }
                defaultColor = ColorTokens.DEFAULT;
                fontSize = DefaultColors.UNSPECIFIED;
                maxWidthCh = Integer.MAX_VALUE;
                softWrap = true;
                maxLines = 1;
                lineHeight = fontSize;
                textStyle = lineHeight;
            }
            composerImpl.endDefaults();
            long color;
            // 16L means no colour was given, so an explicit colour wins, then the style's colour,
            // then the one provided through localTextColors. Each branch has its own keyed
            // replaceable group so that the slot layout stays consistent when the chosen branch
            // changes.
            if (defaultColor != 16L) {
                composerImpl.startReplaceableGroup(1973963117);
                composerImpl.endReplaceableGroup(false);
                color = defaultColor;
            } else if (style.getColor() != 16L) {
                composerImpl.startReplaceableGroup(1974018855);
                composerImpl.endReplaceableGroup(false);
                color = style.getColor();
            } else {
                composerImpl.startReplaceableGroup(1974052242);
                color = ((TextColor) composerImpl.consume(ComposeResourceTokens.localTextColors)).getText_0d7_KjU();
                composerImpl.endReplaceableGroup(false);
            }
            // Merges fontSize, lineHeight and textStyle into style to get the style used for
            // layout.
            TextStyle mergedStyle = TextStyle.merge(style, 0L, fontSize, null, null, null, lineHeight, 0, textStyle, 16609105);
            boolean colorChanged = composerImpl.changed(color);
            Object colorProvider = composerImpl.rememberedValue();
            // The colour provider is rebuilt only when the colour changed or nothing is remembered
            // yet; otherwise the same instance is reused across recompositions.
            if (colorChanged || colorProvider == ComposerEmpty2.EMPTY) {
                colorProvider = new ColorProviderLambda(color, 2);
                composerImpl.updateRememberedValue(colorProvider);
            }
            // Re-packs change bits for the callee: text's bits 1-3 pass unchanged, and modifier's
            // bits 7-9 shift right by 3 into the callee's second slot; for example, 0x100 becomes
            // 0x20.
            TextLayoutImpl.layoutBasic(text, currentModifier, mergedStyle, currentMinLines, softWrap, maxWidthCh, maxLines, (ColorProvider) colorProvider, composerImpl, dirtyAll & 0xe | dirtyAll >> 3 & 0x70 | 0xdb6c00, 512);
        } else {
            // Skip path: the earlier output stays, and the caller's minLines is kept for the
            // restart lambda.
            composerImpl.skipToGroupEnd();
            currentMinLines = minLines;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A non-null scope means this group can recompose; its updateBlock calls BasicText again
        // with the values captured here.
        if (scope != null) {
            scope.updateBlock = new BasicTextScopeUpdate(text, style, currentModifier, defaultColor, fontSize, lineHeight, textStyle, currentMinLines, softWrap, maxWidthCh, maxLines, $changed, $default);
        }
    }

    /**
     * Same flow as BasicText, but the change state spans $changed and $changed1, and $default has
     * one bit per omitted parameter.
     */
    public static final void TextWithInlineContent(AnnotatedString text, TextStyle style, Modifier modifier, long defaultColor, long fontSize, long lineHeight, long textStyle, int minLines, boolean softWrap, int maxWidthCh, int maxLines, Map inlineContent, Function1 onTextLayout, Composer composer, int $changed, int $changed1, int $default) {
        style.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(679120460);
        int dirty;
        // A slot is compared only when the caller left it at 0; otherwise the caller's state is
        // kept.
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(style) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int dirtyAll = dirty | 0x36db6c00;
        int dirty1Base;
        // Slot 0 of the second mask is never compared; without caller state it is set to 2.
        if (($changed1 & 6) == 0) {
            dirty1Base = $changed1 | 2;
        } else {
            dirty1Base = $changed1;
        }
        int dirty1 = dirty1Base | 0x30;
        // Bits 12, 14, 16 and 17 of $default mark minLines, maxWidthCh, inlineContent and
        // onTextLayout as omitted; an omitted parameter gets a fixed slot value instead of a
        // comparison.
        int minLinesDefault = $default & 0x1000;
        if (minLinesDefault != 0) {
            dirty1 = dirty1Base | 0x1b0;
        } else if (($changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changed(minLines) ? 256 : 128;
        }
        int dirty1WithSoftWrap = dirty1 | 0xc00;
        int maxWidthDefault = $default & 0x4000;
        if (maxWidthDefault != 0) {
            dirty1WithSoftWrap = dirty1 | 0x6c00;
        } else if (($changed1 & 0x6000) == 0) {
            dirty1WithSoftWrap |= composerImpl.changed(maxWidthCh) ? 16384 : 8192;
        }
        int dirty1All = 0x30000 | dirty1WithSoftWrap;
        int inlineContentDefault = 0x10000 & $default;
        Map currentInlineContent;
        if (inlineContentDefault != 0) {
            dirty1All = 0x1b0000 | dirty1WithSoftWrap;
            currentInlineContent = inlineContent;
        } else if ((0x180000 & $changed1) == 0) {
            currentInlineContent = inlineContent;
            // Map and function arguments are compared with changedInstance, that is by reference
            // rather than by equals.
            dirty1All |= composerImpl.changedInstance(inlineContent) ? 1048576 : 524288;
        } else {
            currentInlineContent = inlineContent;
        }
        int onTextLayoutDefault = $default & 0x20000;
        if (onTextLayoutDefault != 0) {
            dirty1All |= 0xc00000;
        } else if (($changed1 & 0xc00000) == 0) {
            dirty1All |= composerImpl.changedInstance(onTextLayout) ? 8388608 : 4194304;
        }
        boolean currentSoftWrap = true;
        Function1 currentOnTextLayout;
        // Besides BasicText's test, the body also runs when dirty1All masked with 0x492493 differs
        // from 0x492492 (4793490).
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (0x492493 & dirty1All) != 4793490)) {
            composerImpl.startDefaults();
            ComposerEmpty empty = ComposerEmpty2.EMPTY;
            int dirty1Final;
            if (($changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                currentSoftWrap = softWrap;
                currentOnTextLayout = onTextLayout;
                // Clears slot 0 of the second mask before it is forwarded.
                dirty1Final = dirty1All & ~0xe;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = ModifierCompanion.DEFAULT;
                }
                defaultColor = ColorTokens.DEFAULT;
                fontSize = DefaultColors.UNSPECIFIED;
                dirty1Final = dirty1All & ~0xe;
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                if (maxWidthDefault != 0) {
                    maxWidthCh = Integer.MAX_VALUE;
                }
                if (inlineContentDefault != 0) {
                    // An omitted inlineContent becomes the shared EmptyMap.
                    currentInlineContent = EmptyMap.INSTANCE;
                }
                if (onTextLayoutDefault != 0) {
                    // The default onTextLayout is created once and remembered, so later
                    // compositions pass the same instance and the callee's instance check sees no
                    // change.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new IdFunction(7);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    currentOnTextLayout = (Function1) remembered;
                } else {
                    currentOnTextLayout = onTextLayout;
                }
                maxLines = 1;
                lineHeight = fontSize;
                textStyle = lineHeight;
            }
            composerImpl.endDefaults();
            long color;
            // Same colour precedence as in BasicText, under different group keys.
            if (defaultColor != 16L) {
                composerImpl.startReplaceableGroup(-1912407199);
                composerImpl.endReplaceableGroup(false);
                color = defaultColor;
            } else if (style.getColor() != 16L) {
                composerImpl.startReplaceableGroup(-1912351461);
                composerImpl.endReplaceableGroup(false);
                color = style.getColor();
            } else {
                composerImpl.startReplaceableGroup(-1912318074);
                color = ((TextColor) composerImpl.consume(ComposeResourceTokens.localTextColors)).getText_0d7_KjU();
                composerImpl.endReplaceableGroup(false);
            }
            TextStyle mergedStyle = TextStyle.merge(style, 0L, fontSize, null, null, null, lineHeight, 0, textStyle, 16609105);
            boolean colorChanged = composerImpl.changed(color);
            Object colorProvider = composerImpl.rememberedValue();
            if (colorChanged || colorProvider == empty) {
                colorProvider = new ColorProviderLambda(color, 3);
                composerImpl.updateRememberedValue(colorProvider);
            }
            ColorProvider provider = (ColorProvider) colorProvider;
            // Shifting dirty1Final left by 6 moves each second-mask slot up two slots to where the
            // callee expects it; for example, bits 7-9 land on 13-15 (mask 0xe000). Modifier bits
            // again move from 7-9 to 4-6.
            int shiftedDirty1 = dirty1Final << 6;
            TextLayoutImpl.layoutWithContent(text, currentModifier, mergedStyle, currentOnTextLayout, minLines, currentSoftWrap, maxWidthCh, maxLines, currentInlineContent, provider, composerImpl,
                    dirtyAll & 0xe | dirtyAll >> 3 & 0x70 | dirty1Final >> 12 & 0x1c00 | 0xe000 & shiftedDirty1 | 0x70000 & shiftedDirty1 | 0x380000 & shiftedDirty1
                    | 0x1c00000 & shiftedDirty1 | shiftedDirty1 & 0xe000000, 0, 1024);
        } else {
            composerImpl.skipToGroupEnd();
            // currentSoftWrap stays true unless a skip path copies the caller's softWrap.
            currentSoftWrap = softWrap;
            currentOnTextLayout = onTextLayout;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // Captures the resolved modifier, inline content and onTextLayout so that recomposition
        // runs again with them.
        if (scope != null) {
            scope.updateBlock = new TextWithInlineContentScopeUpdate(text, style, currentModifier, defaultColor, fontSize, lineHeight, textStyle, minLines, currentSoftWrap, maxWidthCh, maxLines, currentInlineContent, currentOnTextLayout, $changed, $changed1, $default);
        }
    }

    public static final NavController findNavController(Fragment fragment) {
        fragment.getClass();
        NavHost.Companion.getClass();
        // Walks up through mParentFragment, and at each level either the fragment or its manager's
        // primary navigation fragment may be the NavHost; the nearest one wins.
        // getParentFragmentManager throws IllegalStateException for a fragment not attached to a
        // manager.
        for (Fragment current = fragment; current != null; current = current.mParentFragment) {
            if (current instanceof NavHost) {
                return ((NavHost) current).getNavController();
            }
            Fragment primary = current.getParentFragmentManager().mPrimaryNav;
            if (primary instanceof NavHost) {
                return ((NavHost) primary).getNavController();
            }
        }
        // With no NavHost ancestor, the fragment's own view hierarchy is searched next.
        View fragmentView = fragment.mView;
        if (fragmentView != null) {
            return ViewNavControllers.findNavController(fragmentView);
        }
        boolean isDialogFragment = fragment instanceof DialogFragment;
        View view = null;
        DialogFragment dialogFragment;
        // A DialogFragment without a view may still reach one through its dialog window's decor
        // view.
        if (isDialogFragment) {
            dialogFragment = (DialogFragment) fragment;
        } else {
            dialogFragment = null;
        }
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.mDialog;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    view = window.getDecorView();
                }
            }
        }
        if (view != null) {
            return ViewNavControllers.findNavController(view);
        }
        // All searches failed, so the method logs and returns null instead of throwing.
        Logger2.log(HashUtils.concatMessage("Fragment ", fragment, " does not have a NavController set"));
        return null;
    }
}
