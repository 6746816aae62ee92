/*
 * Renders Jetpack Compose previews of the assistant chat box, the prompt input, the support case
 * form and the two welcome screens, feeding each with fixed sample data. Most handlers do nothing
 * and return z_2.a, but the support case form's handler writes edits back into its state. Each
 * preview function has the same shape: it opens a group with a constant key, asks T whether to
 * draw, builds a column node and calls the real component. It then closes with q(true), or calls W
 * instead of drawing, and finally puts a restart object on the scope returned by u(). Both support
 * case previews pass their own starting form state into one shared body, which holds that state
 * across passes. The public access$ methods only forward to the private lambda bodies, so other
 * classes can reach them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor;

import android.annotation.SuppressLint;

import androidx.compose.runtime.d_2;

import app.notifications.ui.UiActionHandler;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.PreviewDispatcher;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Speech;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import cu.LabelPointerInputHandler;

import d1.ConverterFunction;

import f4.f_2;
import f4.g_2;

import g3.a_2;
import g3.c;
import g3.r_2;

import is.z_2;

import j1.e_2;
import j1.k1_2;
import j1.k2;
import j1.k_2;
import j1.x_2;
import j1.y_2;

import java.util.List;

import js.n_2;
import js.o_2;

import r2.j1_2;
import r2.l;
import r2.p_2;
import r2.v0;

import xs.q_2;

import z2.h_2;

/**
 * Holds only static members: sample support data built once when the class loads, and private
 * preview functions that read it.
 */
public final class ChatComponentsPreviewKt {
    /**
     * Shown as the opening text of the support case component; SupportCasePreviewBody passes it as
     * the first argument.
     */
    private static final String SUPPORT_CASE_PREVIEW_INTRO = "Of course. Please fill in the below details to create a support case and I'll connect you to human support promptly. I will also add our recent conversation to the case description once submitted.";
    /**
     * Each category is built from an id, a display label and an issue type; every entry here uses
     * CUSTOMER_SERVICE, the same type the form is opened with.
     */
    private static final List<SupportServiceCategory> SUPPORT_CASE_PREVIEW_BILLING_CATEGORIES = o_2.j(new SupportServiceCategory[]{new SupportServiceCategory("charge-inquiry", "Charge Inquiry", SupportIssueType.CUSTOMER_SERVICE), new SupportServiceCategory("dispute-charge", "Dispute a Charge", SupportIssueType.CUSTOMER_SERVICE), new SupportServiceCategory("update-payment-method", "Update Payment Method", SupportIssueType.CUSTOMER_SERVICE)});
    private static final List<SupportServiceCategory> SUPPORT_CASE_PREVIEW_ACCOUNT_CATEGORIES = o_2.j(new SupportServiceCategory[]{new SupportServiceCategory("close-account", "Close Account", SupportIssueType.CUSTOMER_SERVICE), new SupportServiceCategory("update-contact", "Update Contact Info", SupportIssueType.CUSTOMER_SERVICE)});
    /**
     * Static fields are initialized top to bottom, so both category lists must stay declared above
     * this line; moving them below would hand null lists to these services.
     */
    private static final List<SupportService> SUPPORT_CASE_PREVIEW_SERVICES = o_2.j(new SupportService[]{new SupportService("billing", "Billing", SUPPORT_CASE_PREVIEW_BILLING_CATEGORIES), new SupportService("account", "Account", SUPPORT_CASE_PREVIEW_ACCOUNT_CATEGORIES)});
    /**
     * Each level is built from an id, a label and an integer that decreases down the list. Both
     * form states pass n_2.B of this list as their starting severity, so reordering the entries
     * can change what the form shows first.
     */
    private static final List<SeverityLevel> SUPPORT_CASE_PREVIEW_SEVERITY_LEVELS = o_2.j(new SeverityLevel[]{new SeverityLevel("low", "General question", 1440), new SeverityLevel("normal", "System impaired", 720), new SeverityLevel("high", "Production system impaired", 240), new SeverityLevel("urgent", "Production system down", 60), new SeverityLevel("critical", "Business-critical system down", 15)});
    /**
     * The single support level handed to the component; the preview never switches it.
     */
    private static final SupportLevel SUPPORT_CASE_PREVIEW_SUPPORT_LEVEL = new SupportLevel("basic", "Basic Support");

    /**
     * Draws chatBoxComponent in a full-width column padded by PADDING_L. It uses an AI utterance
     * built from three empty strings, empty prompt text, a true flag and a false loading flag.
     * Every handler ignores its input.
     */
    @SuppressLint({"UnrememberedMutableState"})
    private static final void ChatBoxComponentPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1957876347);
        // The body runs only when T accepts the low bit of changed and whether changed is nonzero;
        // otherwise the else branch calls W and nothing is drawn. Re-entry through the lambda ORs
        // in 1, so bit 0 is set on later passes.
        if (composerImpl.T(changed & 1, changed != 0)) {
            g3.o_2 modifier = g3.o_2.b;
            // The column gets the 1.0F fraction from k2.d first and then the PADDING_L spacing, so
            // the padding applies inside the sized area.
            r_2 columnModifier = e_2.F(k2.d(modifier, 1.0F), SpacesKt.getPADDING_L());
            y_2 measurePolicy = x_2.a(k_2.c, c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            r_2 materialized = a_2.c(columnModifier, composerImpl);
            f_2 factory = g_2.b;
            // After g0, S picks exactly one of two branches: building the node through factory
            // g_2.b, or calling q0. The p_2 setters below must follow whichever branch ran.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            // These five calls hand the measure policy, the local map, the key hash and the
            // materialized modifier to the node, each through its own g_2 slot; the other preview
            // functions repeat them in the same order.
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materialized, composerImpl, g_2.d);
            // All three text parts are empty, so the box shows an AI reply with no content.
            Utterance.RegularUtterance utterance = Utterance.Companion.createNewAIUtterance("", "", "");
            // Each handler follows the same pattern: Q returns the stored object, and only when it
            // equals the r2.k_2.a marker is a new one built and passed to n0. Later passes reuse
            // the object from Q instead of allocating again.
            Object cachedLinkHandler = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cachedLinkHandler == empty) {
                // Each cached handler gets its own ConverterFunction argument; the values must
                // stay distinct from those used for the other handlers in this file.
                cachedLinkHandler = new ConverterFunction(9);
                composerImpl.n0(cachedLinkHandler);
            }
            xs.l linkHandler = (xs.l) cachedLinkHandler;
            Object cachedSpeechHandler = composerImpl.Q();
            if (cachedSpeechHandler == empty) {
                cachedSpeechHandler = new ConverterFunction(14);
                composerImpl.n0(cachedSpeechHandler);
            }
            xs.l speechHandler = (xs.l) cachedSpeechHandler;
            Object cachedFirstUtteranceHandler = composerImpl.Q();
            if (cachedFirstUtteranceHandler == empty) {
                cachedFirstUtteranceHandler = new ConverterFunction(15);
                composerImpl.n0(cachedFirstUtteranceHandler);
            }
            xs.l firstUtteranceHandler = (xs.l) cachedFirstUtteranceHandler;
            Object cachedSecondUtteranceHandler = composerImpl.Q();
            if (cachedSecondUtteranceHandler == empty) {
                cachedSecondUtteranceHandler = new ConverterFunction(16);
                composerImpl.n0(cachedSecondUtteranceHandler);
            }
            xs.l secondUtteranceHandler = (xs.l) cachedSecondUtteranceHandler;
            // Unlike the handlers, this text value and the two flags below are made by d_2.j on
            // every pass without the Q/n0 check; the UnrememberedMutableState suppression on this
            // method covers that.
            v0 promptText = d_2.j("");
            Object cachedPromptConfigurationHandler = composerImpl.Q();
            if (cachedPromptConfigurationHandler == empty) {
                cachedPromptConfigurationHandler = new ConverterFunction(17);
                composerImpl.n0(cachedPromptConfigurationHandler);
            }
            xs.l promptConfigurationHandler = (xs.l) cachedPromptConfigurationHandler;
            v0 booleanState = d_2.j(Boolean.TRUE);
            // The last-message-time content comes from the shared singleton holder, not from the
            // Q/n0 cache, so it is the same object on every pass.
            q_2 calculateLastMessageTime = ComposableSingletons$ChatComponentsPreviewKt.INSTANCE.getLambda$1328945696$library();
            v0 isRecommendedPromptsLoading = d_2.j(Boolean.FALSE);
            Object cachedTextHandler = composerImpl.Q();
            if (cachedTextHandler == empty) {
                cachedTextHandler = new ConverterFunction(18);
                composerImpl.n0(cachedTextHandler);
            }
            xs.l textHandler = (xs.l) cachedTextHandler;
            Object cachedThirdUtteranceHandler = composerImpl.Q();
            if (cachedThirdUtteranceHandler == empty) {
                cachedThirdUtteranceHandler = new ConverterFunction(19);
                composerImpl.n0(cachedThirdUtteranceHandler);
            }
            // Arguments follow chatBoxComponent's parameter order. The last handler is cast inline
            // rather than through a local, and the trailing integers are passed unchanged.
            ChatComponentsKt.chatBoxComponent(modifier, utterance, linkHandler, speechHandler, firstUtteranceHandler, secondUtteranceHandler, promptText, promptConfigurationHandler, booleanState, calculateLastMessageTime, isRecommendedPromptsLoading, textHandler, (xs.l) cachedThirdUtteranceHandler, composerImpl, 818113926, 432, 0);
            // Closes the column opened after g0; the else branch below reaches neither g0 nor this
            // call.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // u() may return null, in which case no restart object is attached. Otherwise d is set to
        // a PreviewDispatcher whose second argument (12 here) differs for each preview function in
        // this file, from 8 to 13.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 12);
        }
    }

    /**
     * These seven ChatBox handler bodies ignore their argument and return z_2.a, so clicks, speech
     * and prompt edits in the preview have no effect.
     */
    private static final z_2 ChatBoxComponentPreview$lambda$0$0$0(ObnoDorUrlLinkWithType type) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$1$0(Speech speech) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$2$0(Utterance utterance) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$3$0(Utterance utterance) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$4$0(PromptConfiguration configuration) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$5$0(String text) {
        return z_2.a;
    }

    private static final z_2 ChatBoxComponentPreview$lambda$0$6$0(Utterance utterance) {
        return z_2.a;
    }

    /**
     * Restart body: force is ignored and changed is ORed with 1 before p_2.D. For example, a
     * changed of 0 becomes 1, so bit 0 is set when the preview draws again.
     */
    private static final z_2 ChatBoxComponentPreview$lambda$1(int changed, l composer, int force) {
        ChatBoxComponentPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Draws obnoDorPromptInputComponent in a padded full-width column, with empty starting text, a
     * collapsed state, two ignoring handlers, a no-argument action and both trailing flags false.
     */
    @SuppressLint({"UnrememberedMutableState"})
    private static final void ExpandableTextInputComponentPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1280244485);
        if (composerImpl.T(changed & 1, changed != 0)) {
            g3.o_2 modifier = g3.o_2.b;
            r_2 columnModifier = e_2.F(k2.d(modifier, 1.0F), SpacesKt.getPADDING_L());
            y_2 measurePolicy = x_2.a(k_2.c, c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            r_2 materialized = a_2.c(columnModifier, composerImpl);
            f_2 factory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materialized, composerImpl, g_2.d);
            // Starts as FALSE and is rebuilt by d_2.j on each pass, so every redraw of this
            // preview begins collapsed.
            v0 expanded = d_2.j(Boolean.FALSE);
            Object cachedTextHandler = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cachedTextHandler == empty) {
                cachedTextHandler = new ConverterFunction(11);
                composerImpl.n0(cachedTextHandler);
            }
            xs.l textHandler = (xs.l) cachedTextHandler;
            Object cachedConfigSelectionHandler = composerImpl.Q();
            if (cachedConfigSelectionHandler == empty) {
                cachedConfigSelectionHandler = new ConverterFunction(12);
                composerImpl.n0(cachedConfigSelectionHandler);
            }
            xs.l configSelectionHandler = (xs.l) cachedConfigSelectionHandler;
            Object cachedAction = composerImpl.Q();
            if (cachedAction == empty) {
                // The action comes from LabelPointerInputHandler rather than ConverterFunction and
                // is cast to xs.a_2 instead of xs.l, which matches the parameter it fills.
                cachedAction = new LabelPointerInputHandler(12);
                composerImpl.n0(cachedAction);
            }
            // The empty string is the starting text; the modifier goes in fifth position, after
            // the expanded state.
            ChatComponentsKt.obnoDorPromptInputComponent("", textHandler, configSelectionHandler, expanded, modifier, (xs.a_2) cachedAction, false, false, composerImpl, 1794486, 128);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 9);
        }
    }

    private static final z_2 ExpandableTextInputComponentPreview$lambda$0$0$0(String text) {
        return z_2.a;
    }

    private static final z_2 ExpandableTextInputComponentPreview$lambda$0$1$0(PromptConfiguration configuration) {
        return z_2.a;
    }

    /**
     * Takes no argument and returns z_2.a; it is the body behind the prompt input's action.
     */
    private static final z_2 emptyExpandableTextInputAction() {
        return z_2.a;
    }

    /**
     * Same restart path as the chat box: it redraws with changed ORed with 1.
     */
    private static final z_2 ExpandableTextInputComponentPreview$lambda$1(int changed, l composer, int force) {
        ExpandableTextInputComponentPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    private static final void SupportCaseComponentDarkPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(344039877);
        if (composerImpl.T(changed & 1, changed != 0)) {
            SupportCasePreviewBody(new SupportCaseFormState("I want to open a support case", null, null, null, (SeverityLevel) n_2.B(SUPPORT_CASE_PREVIEW_SEVERITY_LEVELS), null, null, null, null, 494, null), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 13);
        }
    }

    private static final z_2 SupportCaseComponentDarkPreview$lambda$0(int changed, l composer, int force) {
        SupportCaseComponentDarkPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Same as the preview above, except the first form field is null and 495 is passed, so the
     * form starts without the prefilled text.
     */
    private static final void SupportCaseComponentPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-977536081);
        if (composerImpl.T(changed & 1, changed != 0)) {
            SupportCasePreviewBody(new SupportCaseFormState(null, null, null, null, (SeverityLevel) n_2.B(SUPPORT_CASE_PREVIEW_SEVERITY_LEVELS), null, null, null, null, 495, null), composerImpl, 0);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 11);
        }
    }

    private static final z_2 SupportCaseComponentPreview$lambda$0(int changed, l composer, int force) {
        SupportCaseComponentPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Keeps the form in one cached state value seeded from initialFormState, then renders
     * supportCaseComponent with the current value and a handler that stores each new state back.
     * Because seeding happens only when the cache is empty, a different initialFormState on a
     * later pass does not reset the form.
     */
    private static final void SupportCasePreviewBody(SupportCaseFormState initialFormState, l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-391971136);
        int dirty;
        // When bits 1 and 2 of changed are both clear, i decides between 4 and 2. For example,
        // with changed 0, a true result gives dirty 4, so (dirty & 3) is 0 and not 2, which lets
        // the body run; a false result gives dirty 2 and passes false to T.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(initialFormState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            Object cachedFormState = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cachedFormState == empty) {
                // The state is created from initialFormState only on the first pass; every later
                // pass reads the same object back from Q.
                cachedFormState = d_2.j(initialFormState);
                composerImpl.n0(cachedFormState);
            }
            v0 formState = (v0) cachedFormState;
            // Unlike the other previews, the padded column is also wrapped by d1.p_2.v with a
            // value from d1.p_2.u and true.
            r_2 columnModifier = d1.p_2.v(e_2.F(k2.d(g3.o_2.b, 1.0F), SpacesKt.getPADDING_L()), d1.p_2.u(0, composerImpl, 1), true);
            y_2 measurePolicy = x_2.a(k_2.c, c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            r_2 materialized = a_2.c(columnModifier, composerImpl);
            f_2 factory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materialized, composerImpl, g_2.d);
            // Read after the node is set up, so each pass hands the component whatever the handler
            // last stored.
            SupportCaseFormState currentFormState = readFormState(formState);
            Object cachedFormStateHandler = composerImpl.Q();
            if (cachedFormStateHandler == empty) {
                // The handler captures formState itself. Since it is cached with that state, both
                // keep referring to the same object across passes.
                cachedFormStateHandler = new UiActionHandler(14, formState);
                composerImpl.n0(cachedFormStateHandler);
            }
            // Only the first seven arguments are set: the intro, the issue type, the level, the
            // services, the severities, the current form and the write-back handler. The rest are
            // null or false, and the trailing integers are passed unchanged.
            SupportCaseComponentKt.supportCaseComponent(SUPPORT_CASE_PREVIEW_INTRO, SupportIssueType.CUSTOMER_SERVICE, SUPPORT_CASE_PREVIEW_SUPPORT_LEVEL, SUPPORT_CASE_PREVIEW_SERVICES, SUPPORT_CASE_PREVIEW_SEVERITY_LEVELS, currentFormState, (xs.l) cachedFormStateHandler, null, null, null, null, null, null, null, null, null, null, null, false, null, composerImpl, 1573302, 0, 1048448);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart object carries initialFormState as well as changed, so a redraw calls
            // this body again with the same input; with the cached state, that input does not
            // replace edits already stored.
            scope.d = new CostExplorerContentLambda(initialFormState, changed, 5);
        }
    }

    /**
     * Casts the stored value back to SupportCaseFormState; it holds because only form states are
     * ever written into this value.
     */
    private static final SupportCaseFormState readFormState(v0 formState) {
        return (SupportCaseFormState) formState.getValue();
    }

    private static final void writeFormState(v0 formState, SupportCaseFormState state) {
        formState.setValue(state);
    }

    /**
     * Body of the cached form handler: each state the component emits replaces the stored one,
     * which the next pass reads through readFormState.
     */
    private static final z_2 SupportCasePreviewBody$lambda$3$0$0(v0 formState, SupportCaseFormState state) {
        writeFormState(formState, state);
        return z_2.a;
    }

    /**
     * Restart body for the shared form: it passes the same initialFormState and sets bit 0 of
     * changed.
     */
    private static final z_2 SupportCasePreviewBody$lambda$4(SupportCaseFormState initialFormState, int changed, l composer, int force) {
        SupportCasePreviewBody(initialFormState, composer, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Draws welcomeScreenComponent in a full-width column without padding, using a 0.9F weight
     * modifier, null as the second argument and a type handler that ignores its input.
     */
    @SuppressLint({"UnrememberedMutableState"})
    private static final void WelcomeComponentPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-2025812980);
        if (composerImpl.T(changed & 1, changed != 0)) {
            // Uses k2.f rather than k2.d and adds no PADDING_L, unlike the chat box and prompt
            // input previews.
            r_2 columnModifier = k2.f(g3.o_2.b, 1.0F);
            y_2 measurePolicy = x_2.a(k_2.c, c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            r_2 materialized = a_2.c(columnModifier, composerImpl);
            f_2 factory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materialized, composerImpl, g_2.d);
            // Checks the weight before k1_2 is built: only a value above zero passes, so zero, a
            // negative number or NaN would reach k1.a_2.a with this message. The constant 0.9F
            // always passes.
            if (!(0.9F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // The 0.9F weight is passed with true and the result goes straight to
            // welcomeScreenComponent as its modifier.
            k1_2 greetingDetailsModifier = new k1_2(0.9F, true);
            Object cachedTypeHandler = composerImpl.Q();
            // Compares against r2.k_2.a directly, since this preview caches only one object and
            // keeps no local for the marker.
            if (cachedTypeHandler == r2.k_2.a) {
                cachedTypeHandler = new ConverterFunction(13);
                composerImpl.n0(cachedTypeHandler);
            }
            ChatComponentsKt.welcomeScreenComponent(greetingDetailsModifier, null, (xs.l) cachedTypeHandler, composerImpl, 432, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 10);
        }
    }

    /**
     * Ignores the chosen welcome screen type, so picking a type in the preview changes nothing.
     */
    private static final z_2 WelcomeComponentPreview$lambda$0$0$0(WelcomeScreenType type) {
        return z_2.a;
    }

    private static final z_2 WelcomeComponentPreview$lambda$1(int changed, l composer, int force) {
        WelcomeComponentPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    /**
     * Draws welcomeScreenDetailsPageComponent for WelcomeScreenType.COSTS in a padded full-width
     * column, with a no-argument action, empty prompt text and a configuration handler that
     * ignores its input.
     */
    @SuppressLint({"UnrememberedMutableState"})
    private static final void WelcomeScreenDetailsComponentPreview(l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1264261790);
        if (composerImpl.T(changed & 1, changed != 0)) {
            r_2 columnModifier = e_2.F(k2.f(g3.o_2.b, 1.0F), SpacesKt.getPADDING_L());
            y_2 measurePolicy = x_2.a(k_2.c, c.Y, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            r_2 materialized = a_2.c(columnModifier, composerImpl);
            f_2 factory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materialized, composerImpl, g_2.d);
            WelcomeScreenType welcomeScreenType = WelcomeScreenType.COSTS;
            Object cachedAction = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (cachedAction == empty) {
                cachedAction = new LabelPointerInputHandler(13);
                composerImpl.n0(cachedAction);
            }
            xs.a_2 onAction = (xs.a_2) cachedAction;
            // Rebuilt empty by d_2.j on each pass, like the chat box prompt text.
            v0 promptText = d_2.j("");
            Object cachedPromptConfigurationHandler = composerImpl.Q();
            if (cachedPromptConfigurationHandler == empty) {
                cachedPromptConfigurationHandler = new ConverterFunction(10);
                composerImpl.n0(cachedPromptConfigurationHandler);
            }
            // The cached action and handler come from the Q/n0 pattern, but the prompt text is new
            // on each pass.
            ChatComponentsKt.welcomeScreenDetailsPageComponent(welcomeScreenType, onAction, promptText, (xs.l) cachedPromptConfigurationHandler, composerImpl, 3126);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PreviewDispatcher(changed, 8);
        }
    }

    /**
     * Body of the details page action; it takes nothing and returns z_2.a.
     */
    private static final z_2 WelcomeScreenDetailsComponentPreview$lambda$0$0$0() {
        return z_2.a;
    }

    private static final z_2 WelcomeScreenDetailsComponentPreview$lambda$0$1$0(PromptConfiguration configuration) {
        return z_2.a;
    }

    /**
     * Restart body for the details preview; it sets bit 0 of changed before calling the preview
     * again.
     */
    private static final z_2 WelcomeScreenDetailsComponentPreview$lambda$1(int changed, l composer, int force) {
        WelcomeScreenDetailsComponentPreview(composer, p_2.D(changed | 1));
        return z_2.a;
    }

    // Entry points used by the shared lambda classes to reach the private bodies above.
    public static z_2 access$WelcomeScreenDetailsComponentPreview$lambda$1(int changed, l composer, int force) {
        return WelcomeScreenDetailsComponentPreview$lambda$1(changed, composer, force);
    }

    /**
     * Like the other forwarders below, it adds no logic of its own, so a change to a private
     * body's signature must be matched here.
     */
    public static z_2 access$ExpandableTextInputComponentPreview$lambda$0$1$0(PromptConfiguration configuration) {
        return ExpandableTextInputComponentPreview$lambda$0$1$0(configuration);
    }

    /**
     * Carries initialFormState as well as changed and force, since the support body's restart
     * needs that input again.
     */
    public static z_2 access$SupportCasePreviewBody$lambda$4(SupportCaseFormState initialFormState, int changed, l composer, int force) {
        return SupportCasePreviewBody$lambda$4(initialFormState, changed, composer, force);
    }

    public static z_2 access$SupportCaseComponentPreview$lambda$0(int changed, l composer, int force) {
        return SupportCaseComponentPreview$lambda$0(changed, composer, force);
    }

    public static z_2 access$WelcomeScreenDetailsComponentPreview$lambda$0$1$0(PromptConfiguration configuration) {
        return WelcomeScreenDetailsComponentPreview$lambda$0$1$0(configuration);
    }

    public static z_2 access$WelcomeComponentPreview$lambda$0$0$0(WelcomeScreenType type) {
        return WelcomeComponentPreview$lambda$0$0$0(type);
    }

    public static z_2 access$SupportCaseComponentDarkPreview$lambda$0(int changed, l composer, int force) {
        return SupportCaseComponentDarkPreview$lambda$0(changed, composer, force);
    }

    /**
     * Takes no argument, unlike most forwarders, because the action it reaches takes none.
     */
    public static z_2 access$emptyExpandableTextInputAction() {
        return emptyExpandableTextInputAction();
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$3$0(Utterance utterance) {
        return ChatBoxComponentPreview$lambda$0$3$0(utterance);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$5$0(String text) {
        return ChatBoxComponentPreview$lambda$0$5$0(text);
    }

    public static z_2 access$WelcomeComponentPreview$lambda$1(int changed, l composer, int force) {
        return WelcomeComponentPreview$lambda$1(changed, composer, force);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$1$0(Speech speech) {
        return ChatBoxComponentPreview$lambda$0$1$0(speech);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$4$0(PromptConfiguration configuration) {
        return ChatBoxComponentPreview$lambda$0$4$0(configuration);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$2$0(Utterance utterance) {
        return ChatBoxComponentPreview$lambda$0$2$0(utterance);
    }

    public static z_2 access$ExpandableTextInputComponentPreview$lambda$0$0$0(String text) {
        return ExpandableTextInputComponentPreview$lambda$0$0$0(text);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$1(int changed, l composer, int force) {
        return ChatBoxComponentPreview$lambda$1(changed, composer, force);
    }

    public static z_2 access$ExpandableTextInputComponentPreview$lambda$1(int changed, l composer, int force) {
        return ExpandableTextInputComponentPreview$lambda$1(changed, composer, force);
    }

    /**
     * Route by which the cached support form handler stores each new state into formState.
     */
    public static z_2 access$SupportCasePreviewBody$lambda$3$0$0(v0 formState, SupportCaseFormState state) {
        return SupportCasePreviewBody$lambda$3$0$0(formState, state);
    }

    public static z_2 access$ChatBoxComponentPreview$lambda$0$0$0(ObnoDorUrlLinkWithType type) {
        return ChatBoxComponentPreview$lambda$0$0$0(type);
    }

    public static z_2 access$WelcomeScreenDetailsComponentPreview$lambda$0$0$0() {
        return WelcomeScreenDetailsComponentPreview$lambda$0$0$0();
    }

    /**
     * Last chat box handler forwarder; it ignores the utterance and returns z_2.a.
     */
    public static z_2 access$ChatBoxComponentPreview$lambda$0$6$0(Utterance utterance) {
        return ChatBoxComponentPreview$lambda$0$6$0(utterance);
    }
}
