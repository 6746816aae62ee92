/*
 * Builds a Compose feedback screen for one Utterance: a header row with a title and a close icon,
 * then a lazy list holding a question, one checkbox row per UtteranceFeedbackType, a prompt text
 * field with terms text, and a submit button. feedbackScreen remembers three pieces of state once
 * per composition (the prompt text, starting empty; the selected types, starting empty; and a
 * multiline flag, starting false) and hands the same instances to every list item, so edits in one
 * item recompose the others that read them. Feedback leaves the screen through
 * onSubmitFeedbackAction as an UtteranceCustomerFeedback built from the utterance, the selected
 * types and the prompt text. The keyboard Done action and the submit button's enabled state both
 * depend on at least one type being selected. Each public static method forwards to one private
 * body with the same arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.actions.h0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenSlotLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmUiComposeLambda3;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMATextFieldKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import g3.r_2;

import gm.v7_2;

import j1.d2_2;
import j1.f2;
import j1.g2;
import j1.k2;
import j1.y1_2;

import java.util.ArrayList;

import app.lazy.layout.s_2;

import app.composable.a4_2;
import app.composable.j9_2;
import app.composable.o0_2;
import app.composable.q0_2;

import schema.g_2;

import r2.k_2;
import r2.o_2;
import r2.p_2;
import r2.v0;

import s1.t0_2;

import z2.h_2;

public final class FeedbackScreenKt {
    /**
     * Forwards to the body that fills the lazy list; the list gets values.length + 3 items, in
     * order question, types, prompt field, submit button.
     */
    public static is.z_2 feedbackListContent(UtteranceFeedbackType[] values, r_2 modifier,
            SnapshotStateList feedbackStateList, v0 promptText, xs.l onSubmitFeedbackAction, Utterance utterance,
            g_2 annotatedString, v0 isMultiline, s_2 lazyListScope) {
        return feedbackScreen$lambda$5$0(values, modifier, feedbackStateList, promptText, onSubmitFeedbackAction,
                utterance, annotatedString, isMultiline, lazyListScope);
    }

    /**
     * Stores the field's new text into the shared prompt state, which recomposes readers of
     * promptText.
     */
    public static is.z_2 updatePromptText(String text, v0 promptText) {
        return feedbackScreen$lambda$5$0$2$0$0$0(promptText, text);
    }

    /**
     * Adds or removes one type from the shared selection depending on the checkbox's new checked
     * value.
     */
    public static is.z_2 toggleFeedbackType(SnapshotStateList feedbackStateList, UtteranceFeedbackType feedbackType,
            boolean checked) {
        return feedbackScreen$lambda$5$0$1$0$0$0$0(feedbackStateList, feedbackType, checked);
    }

    /**
     * Composes one checkbox row for feedbackType; the composer and changed flags come from the
     * lazy list item.
     */
    public static is.z_2 feedbackTypeItem(r_2 modifier, SnapshotStateList feedbackStateList,
            UtteranceFeedbackType feedbackType, l1.b_2 itemScope, r2.l composer, int changed) {
        return feedbackScreen$lambda$5$0$1$0(modifier, feedbackStateList, feedbackType, itemScope, composer, changed);
    }

    /**
     * Composes the submit button row; the button is enabled only while feedbackStateList is
     * non-empty.
     */
    public static is.z_2 submitButtonItem(r_2 modifier, SnapshotStateList feedbackStateList,
            xs.l onSubmitFeedbackAction, Utterance utterance, v0 promptText, l1.b_2 itemScope, r2.l composer,
            int changed) {
        return feedbackScreen$lambda$5$0$3(modifier, feedbackStateList, onSubmitFeedbackAction, utterance, promptText,
                itemScope, composer, changed);
    }

    /**
     * Keyboard Done handler for the prompt field; submits only when at least one type is selected.
     */
    public static is.z_2 submitOnKeyboardDone(SnapshotStateList feedbackStateList, xs.l onSubmitFeedbackAction,
            Utterance utterance, v0 promptText, s1.r0_2 actionScope) {
        return feedbackScreen$lambda$5$0$2$0$2$0(feedbackStateList, onSubmitFeedbackAction, utterance, promptText,
                actionScope);
    }

    /**
     * Composable entry point; reads and writes Compose group state through composer, so it may
     * only be called during composition, and changed carries the caller's per-parameter comparison
     * bits.
     */
    public static final void feedbackScreen(r_2 modifier, Utterance utterance, xs.l onSubmitFeedbackAction,
            xs.a_2 onCloseAction, r2.l composer, int changed) {
        o_2 startRestartGroup = (o_2) composer;
        // Opens this function's restart group; every path through the method reaches u() below,
        // which closes it.
        startRestartGroup.e0(-598341440);
        // Compose change flags, two bits per parameter
        int dirty;
        // Modifier bits 1 and 2: when the caller gave no answer, g compares against the stored
        // value and records 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Utterance bits 4 and 5; bit 64 chooses between the two comparison calls g and i, and
            // the result is recorded as 32 (changed) or 16 (same).
            dirty |= ((changed & 64) == 0 ? startRestartGroup.g(utterance) : startRestartGroup.i(utterance)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.i(onSubmitFeedbackAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.i(onCloseAction) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, the "same" bit for all four parameters; so when all four match
        // and bit 0 is clear, e.g. dirty = 1170, the masked value equals 1170 and the body is
        // skipped through W().
        if (startRestartGroup.T(dirty & 1, (dirty & 1171) != 1170)) {
            // Q returns the sentinel k_2.a only when this slot has never been filled, so the
            // empty-string state is created once and the same instance comes back on later
            // recompositions.
            Object rememberedValue = startRestartGroup.Q();
            r2.e_2 composerEmpty = k_2.a;
            if (rememberedValue == composerEmpty) {
                rememberedValue = d_2.j("");
                startRestartGroup.n0(rememberedValue);
            }
            v0 promptText = (v0) rememberedValue;
            Object rememberedValue2 = startRestartGroup.Q();
            if (rememberedValue2 == composerEmpty) {
                // Selected feedback types; a snapshot list, so composables that read it recompose
                // when items are added or removed, and it survives recomposition through the slot
                // table.
                rememberedValue2 = new SnapshotStateList<>();
                startRestartGroup.n0(rememberedValue2);
            }
            SnapshotStateList feedbackStateList = (SnapshotStateList) rememberedValue2;
            // Declaration order of the enum sets the order of the checkbox rows.
            UtteranceFeedbackType[] values = UtteranceFeedbackType.values();
            // Builds the field label: title, space, spacing text, space, then the optional suffix.
            q4.d_2 annotatedStringBuilder = new q4.d_2();
            annotatedStringBuilder.c(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE.localized());
            annotatedStringBuilder.c(" ");
            annotatedStringBuilder.c(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_SPACING.localized());
            annotatedStringBuilder.c(" ");
            // The style pushed here comes after the title and spacing text, so of this label only
            // the optional suffix appended next can carry it.
            annotatedStringBuilder.j(new q4.i0_2(0L, 0L, null, new u4.u_2(1), null, null, null, 0L, null, null, null,
                    0L, null, null, 65527));
            annotatedStringBuilder.c(Strings.AMAZON_Q_FEEDBACK_PROMPT_TITLE_OPTIONAL.localized());
            g_2 annotatedString = annotatedStringBuilder.l();
            Object rememberedValue3 = startRestartGroup.Q();
            if (rememberedValue3 == composerEmpty) {
                // Chooses the prompt field's maxLines: 3 when true, 1 when false.
                rememberedValue3 = d_2.j(Boolean.FALSE);
                startRestartGroup.n0(rememberedValue3);
            }
            v0 isMultiline = (v0) rememberedValue3;
            // Header row: title, spacer and close icon
            g3.i_2 verticalAlignment = g3.c.W;
            // Keeps the modifier bits; a value of 4 here means the modifier changed and forces the
            // list content to be rebuilt below.
            int modifierFlags = dirty & 14;
            // The header is a row node; its measure policy uses the horizontal arrangement
            // j1.k_2.a and the vertical alignment above.
            f2 rowMeasurePolicy = d2_2.a(j1.k_2.a, verticalAlignment, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            h_2 localMap = startRestartGroup.m();
            r_2 materialized = g3.a_2.c(modifier, startRestartGroup);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            // Starts the node; when S is true the composer is inserting new content and builds the
            // node with constructor, otherwise it reuses the existing node.
            startRestartGroup.g0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.q0();
            }
            // Pushes measure policy, composition locals, key hash and modifier into the node; the
            // matching q(true) closes it after the close icon.
            p_2.B(rowMeasurePolicy, startRestartGroup, f4.g_2.f);
            p_2.B(localMap, startRestartGroup, f4.g_2.e);
            p_2.v(startRestartGroup, compositeKeyHash, f4.g_2.g);
            p_2.y(startRestartGroup, f4.g_2.h);
            p_2.B(materialized, startRestartGroup, f4.g_2.d);
            String localized = Strings.FEEDBACK_TITLE.localized();
            long titleColor = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q;
            q4.r0_2 titleLarge = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getTitleLarge();
            float paddingL = SpacesKt.getPADDING_L();
            float paddingM = SpacesKt.getPADDING_M();
            j9_2.b(localized, j1.e_2.J(modifier, paddingL, SpacesKt.getPADDING_S(), 0.0F, paddingM, 4), titleColor, 0L,
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, startRestartGroup, 0, 0, 131064);
            // A row weight must be positive; a non-positive value is reported through k1.a_2.a,
            // and a huge value is clamped to Float.MAX_VALUE.
            float spacerWeight = SpacesKt.getFLOAT_XXS();
            if ((spacerWeight > 0.0 ? 1 : 0) == 0) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            j1.e_2.h(new j1.k1_2(spacerWeight > Float.MAX_VALUE ? Float.MAX_VALUE : spacerWeight, true),
                    startRestartGroup);
            t3.f_2 closeIcon = v7_2.a();
            String closeLabel = Strings.CLOSE.localized();
            long closeTint = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q;
            float closePaddingL = SpacesKt.getPADDING_L();
            float closePaddingM = SpacesKt.getPADDING_M();
            float closePaddingM2 = SpacesKt.getPADDING_M();
            float closePaddingS = SpacesKt.getPADDING_S();
            r_2 closeModifier = j1.e_2.I(g3.o_2.b, closePaddingL, closePaddingS, closePaddingM2, closePaddingM);
            // 7168 covers the onCloseAction bits; 2048 means the callback changed, so the
            // remembered click action is rebuilt only then or on first composition.
            boolean closeChanged = (dirty & 7168) == 2048;
            Object rememberedValue4 = startRestartGroup.Q();
            if (closeChanged || rememberedValue4 == composerEmpty) {
                rememberedValue4 = new ScreenActionLambda(6, onCloseAction);
                startRestartGroup.n0(rememberedValue4);
            }
            // The close icon gets closeModifier extended through d1.p_2.m with the remembered
            // action, so the icon invokes onCloseAction.
            a4_2.b(closeIcon, closeLabel, d1.p_2.m(closeModifier, false, null, null, (xs.a_2) rememberedValue4, 15),
                    closeTint, startRestartGroup, 0, 0);
            startRestartGroup.q(true);
            // Feedback list: question, one checkbox per type, prompt field and submit button
            g3.h_2 horizontalAlignment = g3.c.Y;
            j1.f_2 verticalArrangement = j1.k_2.c;
            // List modifier: fraction 1.0 sizing, side and bottom padding, then a background in
            // color p from the material scheme.
            r_2 listModifier = d1.p_2.f(j1.e_2.J(k2.d(modifier, 1.0F), SpacesKt.getPADDING_L(), 0.0F,
                    SpacesKt.getPADDING_L(), SpacesKt.getPADDING_S(), 2),
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().p, n3.y_2.b);
            // Uses non-short-circuit | so each comparison call g or i runs on every pass and
            // records its value; the remembered state objects are left out because their instances
            // never change.
            boolean contentChanged = modifierFlags == 4 | startRestartGroup.i(values) | (dirty & 896) == 256
                    | ((dirty & 112) == 32 || (dirty & 64) != 0 && startRestartGroup.i(utterance))
                    | startRestartGroup.g(annotatedString);
            Object rememberedValue5 = startRestartGroup.Q();
            // Rebuilds the list content lambda only when an input it captures changed, so the lazy
            // list is not handed a new lambda on every recomposition.
            if (contentChanged || rememberedValue5 == composerEmpty) {
                ChatScreenLambda chatScreenLambda = new ChatScreenLambda(values, modifier, feedbackStateList,
                        promptText, onSubmitFeedbackAction, utterance, annotatedString, isMultiline);
                startRestartGroup.n0(chatScreenLambda);
                rememberedValue5 = chatScreenLambda;
            }
            // Emits the lazy list; the remembered lambda receives the list scope and adds the
            // items.
            fm.b1_2.a(listModifier, null, null, verticalArrangement, horizontalAlignment, null, false, null,
                    (xs.l) rememberedValue5, startRestartGroup, 221184, 462);
        } else {
            // Nothing changed and no forced recomposition, so the composer skips this group's
            // content.
            startRestartGroup.W();
        }
        // When the group can be restarted, its restart lambda re-invokes this screen with the same
        // four arguments and the original changed flags.
        r2.j1_2 endRestartGroup = startRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new cg.n1_2(modifier, utterance, onSubmitFeedbackAction, onCloseAction, changed, 9);
        }
    }

    /**
     * Body of the close action: calls onCloseAction once and returns Unit.
     */
    private static final is.z_2 feedbackScreen$lambda$4$0$0(xs.a_2 onCloseAction) {
        onCloseAction.invoke();
        return is.z_2.a;
    }

    /**
     * Adds the lazy items; each z2.c wraps an item's content lambda, and null is passed as the
     * key, so the list identifies items by position.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0(UtteranceFeedbackType[] values, r_2 modifier,
            SnapshotStateList feedbackStateList, v0 promptText, xs.l onSubmitFeedbackAction, Utterance utterance,
            g_2 annotatedString, v0 isMultiline, s_2 lazyListScope) {
        FeedbackScreenLambda questionContent = new FeedbackScreenLambda(modifier, 0);
        s_2.a(lazyListScope, null, new z2.c(questionContent, true, -858651509), 3);
        // Collects one Unit per feedback type, sized to the enum count up front.
        ArrayList arrayList = new ArrayList<>(values.length);
        int length = values.length;
        int index = 0;
        is.z_2 unit;
        // Loops over values by index; unit is set before the bound check so it holds Unit when the
        // loop exits and is returned at the end.
        while (true) {
            unit = is.z_2.a;
            if (index >= length) {
                break;
            }
            UtteranceFeedbackType feedbackType = values[index];
            // One checkbox row per type; every row shares the same feedbackStateList, so checking
            // one row changes what the submit button sees.
            ScreenSlotLambda typeContent = new ScreenSlotLambda(modifier, feedbackStateList, feedbackType, 11);
            s_2.a(lazyListScope, null, new z2.c(typeContent, true, 1527446240), 3);
            arrayList.add(unit);
            index++;
        }
        // The prompt field item captures feedbackStateList too, because its keyboard handlers
        // refuse to submit an empty selection.
        UtteranceEditorLambda editorContent = new UtteranceEditorLambda(modifier, promptText, onSubmitFeedbackAction,
                utterance, annotatedString, isMultiline, feedbackStateList);
        s_2.a(lazyListScope, null, new z2.c(editorContent, true, -1279672524), 3);
        AlarmUiComposeLambda3 submitContent = new AlarmUiComposeLambda3(modifier, feedbackStateList,
                onSubmitFeedbackAction, utterance, promptText, 1);
        s_2.a(lazyListScope, null, new z2.c(submitContent, true, 431605843), 3);
        return unit;
    }

    /**
     * Question item: bit 0 forces composition, and (changed & 17) == 16 means nothing changed, in
     * which case the text is skipped.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$0(r_2 modifier, l1.b_2 itemScope, r2.l composer,
            int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        int skipFlag = changed & 1;
        o_2 startRestartGroup = (o_2) composer;
        if (startRestartGroup.T(skipFlag, shouldCompose)) {
            String localized = Strings.AMAZON_Q_FEEDBACK_QUESTION.localized();
            long textColor = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q;
            q4.r0_2 bodyLarge = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getBodyLarge();
            // Only bottom padding is added; the 7 tells J which of its four padding values to
            // leave at default.
            j9_2.b(localized, j1.e_2.J(modifier, 0.0F, 0.0F, 0.0F, SpacesKt.getPADDING_S(), 7), textColor, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, startRestartGroup, 0, 0, 131064);
        } else {
            startRestartGroup.W();
        }
        return is.z_2.a;
    }

    /**
     * Checkbox row: a checkbox bound to whether feedbackType is in the shared list, followed by
     * the type's localized display name.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$1$0(r_2 modifier, SnapshotStateList feedbackStateList,
            UtteranceFeedbackType feedbackType, l1.b_2 itemScope, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        int skipFlag = changed & 1;
        o_2 startRestartGroup = (o_2) composer;
        if (startRestartGroup.T(skipFlag, shouldCompose)) {
            f2 rowMeasurePolicy = d2_2.a(j1.k_2.a, g3.c.W, startRestartGroup, 54);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            h_2 localMap = startRestartGroup.m();
            r_2 materialized = g3.a_2.c(modifier, startRestartGroup);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            startRestartGroup.g0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.q0();
            }
            p_2.B(rowMeasurePolicy, startRestartGroup, f4.g_2.f);
            p_2.B(localMap, startRestartGroup, f4.g_2.e);
            p_2.v(startRestartGroup, compositeKeyHash, f4.g_2.g);
            p_2.y(startRestartGroup, f4.g_2.h);
            p_2.B(materialized, startRestartGroup, f4.g_2.d);
            // Reading the snapshot list during composition subscribes this row, so adding or
            // removing the type recomposes it with the new checked value.
            boolean contains = feedbackStateList.contains(feedbackType);
            long defaultColor = n3.s_2.d;
            long mutedColor = n3.s_2.g;
            // Checkbox colors mix fixed colors d and g with the theme's material colors a and q;
            // the argument order is set by the o0_2 constructor.
            o0_2 checkboxColors = new o0_2(defaultColor, mutedColor, defaultColor,
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().a, mutedColor, defaultColor,
                    defaultColor, ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().a,
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q,
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q, mutedColor, mutedColor, mutedColor);
            // Compares the type by ordinal; the remembered checked-change callback is rebuilt only
            // when this row is given a different type.
            boolean typeChanged = startRestartGroup.e(feedbackType.ordinal());
            Object rememberedValue = startRestartGroup.Q();
            if (typeChanged || rememberedValue == k_2.a) {
                rememberedValue = new b1.l0_2(29, feedbackStateList, feedbackType);
                startRestartGroup.n0(rememberedValue);
            }
            q0_2.a(contains, (xs.l) rememberedValue, modifier, false, checkboxColors, startRestartGroup, 0, 40);
            j9_2.b(feedbackType.getDisplayNameString().localized(), modifier,
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getBodyMedium(),
                    startRestartGroup, 0, 0, 131064);
            startRestartGroup.q(true);
        } else {
            startRestartGroup.W();
        }
        return is.z_2.a;
    }

    /**
     * Toggle body: add appends without checking for an existing entry, and remove takes out one
     * matching entry, so the list reflects the sequence of checked events.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$1$0$0$0$0(SnapshotStateList feedbackStateList,
            UtteranceFeedbackType feedbackType, boolean checked) {
        if (checked) {
            feedbackStateList.add(feedbackType);
        } else {
            feedbackStateList.remove(feedbackType);
        }
        return is.z_2.a;
    }

    /**
     * Prompt item: a row with the text field, then a second row with the terms text below it.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$2(r_2 modifier, v0 promptText, xs.l onSubmitFeedbackAction,
            Utterance utterance, g_2 annotatedString, v0 isMultiline, SnapshotStateList feedbackStateList,
            l1.b_2 itemScope, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        int skipFlag = changed & 1;
        o_2 startRestartGroup = (o_2) composer;
        if (startRestartGroup.T(skipFlag, shouldCompose)) {
            j1.s0_2 arrangement = j1.k_2.a;
            g3.i_2 verticalAlignment = g3.c.V;
            f2 rowMeasurePolicy = d2_2.a(arrangement, verticalAlignment, startRestartGroup, 0);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            h_2 localMap = startRestartGroup.m();
            r_2 materialized = g3.a_2.c(modifier, startRestartGroup);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            startRestartGroup.g0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            p_2.B(rowMeasurePolicy, startRestartGroup, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            p_2.B(localMap, startRestartGroup, setLocalMap);
            Integer keyHash = compositeKeyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            p_2.v(startRestartGroup, keyHash, setKeyHash);
            f4.d_2 applyKeyHash = f4.g_2.h;
            p_2.y(startRestartGroup, applyKeyHash);
            f4.e_2 setModifier = f4.g_2.d;
            p_2.B(materialized, startRestartGroup, setModifier);
            // Reading the value here subscribes this item, so each keystroke stored in promptText
            // recomposes the field with the new text.
            String value = (String) promptText.getValue();
            Object rememberedValue = startRestartGroup.Q();
            r2.e_2 composerEmpty = k_2.a;
            // The value-change callback captures only promptText, a stable remembered instance, so
            // it is created once and never rebuilt.
            if (rememberedValue == composerEmpty) {
                rememberedValue = new DispatchLambda(2, promptText);
                startRestartGroup.n0(rememberedValue);
            }
            xs.l onValueChange = (xs.l) rememberedValue;
            r_2 fillMaxWidth = k2.f(modifier, 1.0F);
            // The Enter-key handler captures the callback and utterance by value and is rebuilt
            // when either changes; the selection and prompt state are read when the key event
            // arrives.
            boolean keyHandlerChanged = startRestartGroup.g(onSubmitFeedbackAction) | startRestartGroup.i(utterance);
            Object rememberedValue2 = startRestartGroup.Q();
            if (keyHandlerChanged || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new FeedbackScreenKt$feedbackScreen$2$1$3$1$2$1(feedbackStateList,
                        onSubmitFeedbackAction, utterance, promptText);
                startRestartGroup.n0(rememberedValue2);
            }
            // Attaches the key handler to the field's full-width modifier, so an Enter press with
            // a non-empty selection submits without using the button.
            r_2 onKeyEvent = y3.c.d(fillMaxWidth, (xs.l) rememberedValue2);
            // The field receives the label as a plain String, so the style pushed on the optional
            // suffix does not reach the field.
            String promptTitle = annotatedString.b;
            t0_2 keyboardOptions = new t0_2(null, 0, 4, 119);
            boolean doneActionChanged = startRestartGroup.g(onSubmitFeedbackAction) | startRestartGroup.i(utterance);
            Object rememberedValue3 = startRestartGroup.Q();
            if (doneActionChanged || rememberedValue3 == composerEmpty) {
                // Done handler built from the same four inputs as the key handler; see
                // submitOnKeyboardDone for its empty-selection rule.
                h0_2 doneLambda = new h0_2(feedbackStateList, onSubmitFeedbackAction, utterance, promptText, 10);
                startRestartGroup.n0(doneLambda);
                rememberedValue3 = doneLambda;
            }
            xs.l onDone = (xs.l) rememberedValue3;
            // Only the fourth slot of the keyboard actions is filled, with the Done handler; the
            // rest stay null.
            s1.s0_2 keyboardActions = new s1.s0_2(null, null, null, onDone, 31);
            q4.r0_2 textStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getBodyLarge(),
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q, 0L, null, null, null, 0L, 0L, 0, 0L,
                    null, null, 16777214);
            int maxLines;
            // Switches the field between one and three visible lines from the remembered flag.
            if ((Boolean) isMultiline.getValue()) {
                maxLines = 3;
            } else {
                maxLines = 1;
            }
            ACMATextFieldKt.acmaTextField(value, onValueChange, onKeyEvent, true, false, "", promptTitle, null,
                    keyboardOptions, keyboardActions, textStyle, null, maxLines, 1, startRestartGroup, 113470512, 3120,
                    0);
            startRestartGroup.q(true);
            // Second row reuses the constructor and setter keys taken for the first row; only its
            // measure policy, locals, key hash and modifier are new.
            f2 termsMeasurePolicy = d2_2.a(arrangement, verticalAlignment, startRestartGroup, 0);
            int termsKeyHash = Long.hashCode(startRestartGroup.T);
            h_2 termsLocalMap = startRestartGroup.m();
            r_2 termsMaterialized = g3.a_2.c(modifier, startRestartGroup);
            startRestartGroup.g0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.q0();
            }
            p_2.B(termsMeasurePolicy, startRestartGroup, setMeasurePolicy);
            p_2.B(termsLocalMap, startRestartGroup, setLocalMap);
            d1.w_2.x(termsKeyHash, startRestartGroup, setKeyHash, startRestartGroup, applyKeyHash);
            p_2.B(termsMaterialized, startRestartGroup, setModifier);
            String terms = Strings.AMAZON_Q_FEEDBACK_TERMS.localized();
            q4.r0_2 labelSmall = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getLabelSmall();
            long termsColor = ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().A;
            // Terms text spans the full width with only top padding, in the small label style and
            // material color A.
            j9_2.b(terms, j1.e_2.J(k2.f(modifier, 1.0F), 0.0F, SpacesKt.getPADDING_S(), 0.0F, 0.0F, 13), termsColor,
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, startRestartGroup, 0, 0, 131064);
            startRestartGroup.q(true);
        } else {
            startRestartGroup.W();
        }
        return is.z_2.a;
    }

    /**
     * Stores the new text; setting the state notifies readers such as the prompt field.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$2$0$0$0(v0 promptText, String text) {
        promptText.setValue(text);
        return is.z_2.a;
    }

    /**
     * Submits only when the selection is non-empty; the prompt text is not checked, so with one
     * type selected and no typing the feedback carries an empty string.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$2$0$2$0(SnapshotStateList feedbackStateList,
            xs.l onSubmitFeedbackAction, Utterance utterance, v0 promptText, s1.r0_2 actionScope) {
        if (!feedbackStateList.isEmpty()) {
            onSubmitFeedbackAction.invoke(new UtteranceCustomerFeedback(utterance, feedbackStateList.toList(),
                    (String) promptText.getValue()));
        }
        return is.z_2.a;
    }

    /**
     * Submit button row: the button spans the width, uses a rounded shape of radius PADDING_L and
     * orange theme colors.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$3(r_2 modifier, SnapshotStateList feedbackStateList,
            xs.l onSubmitFeedbackAction, Utterance utterance, v0 promptText, l1.b_2 itemScope, r2.l composer,
            int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        int skipFlag = changed & 1;
        o_2 startRestartGroup = (o_2) composer;
        if (startRestartGroup.T(skipFlag, shouldCompose)) {
            g3.i_2 verticalAlignment = g3.c.W;
            f2 rowMeasurePolicy = d2_2.a(j1.k_2.a, verticalAlignment, startRestartGroup, 48);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            h_2 localMap = startRestartGroup.m();
            r_2 materialized = g3.a_2.c(modifier, startRestartGroup);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            startRestartGroup.g0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.q0();
            }
            p_2.B(rowMeasurePolicy, startRestartGroup, f4.g_2.f);
            p_2.B(localMap, startRestartGroup, f4.g_2.e);
            p_2.v(startRestartGroup, compositeKeyHash, f4.g_2.g);
            p_2.y(startRestartGroup, f4.g_2.h);
            p_2.B(materialized, startRestartGroup, f4.g_2.d);
            r1.e_2 buttonShape = r1.f_2.a(SpacesKt.getPADDING_L());
            y1_2 buttonDefaults = n2.i0_2.a;
            n2.h0_2 buttonColors = n2.i0_2.a(
                    ACMAThemeKt.colorScheme(startRestartGroup, 0).getAmazonOrange_0d7_KjU(), 0L,
                    n3.s_2.c(0.2F, ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().A), 0L,
                    startRestartGroup, 10);
            r_2 fillMaxWidth = k2.f(modifier, 1.0F);
            // Computed from the snapshot list during composition, so checking the first box
            // recomposes this item and enables the button.
            boolean enabled = !feedbackStateList.isEmpty();
            boolean clickChanged = startRestartGroup.g(onSubmitFeedbackAction) | startRestartGroup.i(utterance);
            Object rememberedValue = startRestartGroup.Q();
            // The click action captures the callback and utterance, so it is rebuilt when either
            // changes; selection and prompt are read at click time.
            if (clickChanged || rememberedValue == k_2.a) {
                b1.k0_2 submitLambda = new b1.k0_2(onSubmitFeedbackAction, utterance, feedbackStateList, promptText,
                        10);
                startRestartGroup.n0(submitLambda);
                rememberedValue = submitLambda;
            }
            n2.t_2.f((xs.a_2) rememberedValue, fillMaxWidth, enabled, buttonShape, buttonColors, null, null,
                    z2.d_2.d(-1191014027, new FeedbackScreenLambda(modifier, 1), startRestartGroup), startRestartGroup,
                    805306368, 480);
            startRestartGroup.q(true);
        } else {
            startRestartGroup.W();
        }
        return is.z_2.a;
    }

    /**
     * Click body: builds the feedback and invokes the callback with no emptiness check of its own,
     * leaning on the button's enabled state.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$3$0$0$0(xs.l onSubmitFeedbackAction, Utterance utterance,
            SnapshotStateList feedbackStateList, v0 promptText) {
        onSubmitFeedbackAction.invoke(new UtteranceCustomerFeedback(utterance, feedbackStateList.toList(),
                (String) promptText.getValue()));
        return is.z_2.a;
    }

    /**
     * Button label: localized submit text in the title-medium style.
     */
    private static final is.z_2 feedbackScreen$lambda$5$0$3$0$1(r_2 modifier, g2 rowScope, r2.l composer,
            int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        int skipFlag = changed & 1;
        o_2 startRestartGroup = (o_2) composer;
        if (startRestartGroup.T(skipFlag, shouldCompose)) {
            String localized = Strings.SUBMIT.localized();
            q4.r0_2 titleMedium = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getTitleMedium();
            j9_2.b(localized, modifier, ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().q, 0L, null, null,
                    null, 0L, new b5.k_2(3), 0L, 0, false, 0, 0, titleMedium, startRestartGroup, 0, 0, 130040);
        } else {
            startRestartGroup.W();
        }
        return is.z_2.a;
    }

    /**
     * Restart body: ORs bit 0 into the original flags, the same bit passed to T as the first
     * argument, before calling feedbackScreen again.
     */
    private static final is.z_2 feedbackScreen$lambda$6(r_2 modifier, Utterance utterance,
            xs.l onSubmitFeedbackAction, xs.a_2 onCloseAction, int changed, r2.l composer, int invocationFlags) {
        feedbackScreen(modifier, utterance, onSubmitFeedbackAction, onCloseAction, composer, p_2.D(changed | 1));
        return is.z_2.a;
    }

    /**
     * Forwards to the prompt field item body.
     */
    public static is.z_2 promptTextItem(r_2 modifier, v0 promptText, xs.l onSubmitFeedbackAction,
            Utterance utterance, g_2 annotatedString, v0 isMultiline, SnapshotStateList feedbackStateList,
            l1.b_2 itemScope, r2.l composer, int changed) {
        return feedbackScreen$lambda$5$0$2(modifier, promptText, onSubmitFeedbackAction, utterance, annotatedString,
                isMultiline, feedbackStateList, itemScope, composer, changed);
    }

    /**
     * Forwards to the button's click body.
     */
    public static is.z_2 submitFeedback(xs.l onSubmitFeedbackAction, Utterance utterance,
            SnapshotStateList feedbackStateList, v0 promptText) {
        return feedbackScreen$lambda$5$0$3$0$0$0(onSubmitFeedbackAction, utterance, feedbackStateList, promptText);
    }

    /**
     * Forwards to the close action body.
     */
    public static is.z_2 closeFeedback(xs.a_2 onCloseAction) {
        return feedbackScreen$lambda$4$0$0(onCloseAction);
    }

    /**
     * Forwards to the question item body.
     */
    public static is.z_2 feedbackQuestionItem(r_2 modifier, l1.b_2 itemScope, r2.l composer, int changed) {
        return feedbackScreen$lambda$5$0$0(modifier, itemScope, composer, changed);
    }

    /**
     * Forwards to the button label body.
     */
    public static is.z_2 submitButtonText(r_2 modifier, g2 rowScope, r2.l composer, int changed) {
        return feedbackScreen$lambda$5$0$3$0$1(modifier, rowScope, composer, changed);
    }

    /**
     * Forwards to the restart body; invocationFlags is passed through, and the restart body does
     * not use it.
     */
    public static is.z_2 restartFeedbackScreen(r_2 modifier, Utterance utterance, xs.l onSubmitFeedbackAction,
            xs.a_2 onCloseAction, int changed, r2.l composer, int invocationFlags) {
        return feedbackScreen$lambda$6(modifier, utterance, onSubmitFeedbackAction, onCloseAction, changed, composer,
                invocationFlags);
    }
}
