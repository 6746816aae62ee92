/*
 * Renders the cards of a feed screen and builds the JSON action events those cards send.
 * InsightCardContent is the main entry point. It keeps per-card expanded and feedback state, draws
 * a header with SeverityIcon, a severity label or summary row and a rotating chevron, and animates
 * in a details section whose accept, reject, rating and submit callbacks are each built from the
 * caller's sendAction, title and id. CardHeader, DetailsToggle, CardLabel, ExpandableCard,
 * ThemedCardHost, FeedbackSection and ShimmerPlaceholder are smaller building blocks, and each
 * composable opens a restart group, builds a change mask, then either emits UI or skips before
 * registering a lambda that reruns it. Each build*Event method writes cardId into a JSON object
 * and tags the ActionEvent with source "feed".
 */
package app.a2ui;

import app.closures.l1_2;
import app.actions2.CardHeaderUpdate;
import app.composable.SeverityIconGraphicsBlock;
import app.compose.ComposeLambdaDispatcher;
import app.compose.DispatchingAction;
import app.design.DesignTokens;
import app.design.SeverityPalette;
import app.feed.EmptyLazyHolder;
import app.feed.NoopLazyHolder;
import app.lambdas.FunctionAdapterB;
import app.notifications.ui.ActionPayloadLambda;
import app.semantics.ContentDescriptionAction;
import app.ui.components.ChevronRotation;
import app.ui.components.SwitchAction;
import app.ui.components2.ButtonContainerLambda;
import app.wiring.ModuleLambda;
import app.work.ActionWrapper;
import app.ui.actions.e2_2;
import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposeBlockLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostCardActionLambda;
import app.util.hd_2;
import app.util.pf_2;
import app.util.sd_2;
import g0.s1_2;
import g4.h1_2;
import g4.h2;
import gm.b7_2;
import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import java.util.Locale;
import app.composable.a4_2;
import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.g1_2;
import app.composable.j9_2;
import r2.j1_2;
import r2.o2_2;

/**
 * Holds only static composables, event builders and shared lambdas; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class CardComponentsKt {

    /**
     * Twelve composable lambdas are created once when the class loads and shared by reference:
     * eleven wrap ContentBinding with indexes 0 to 10, and one wraps FunctionAdapterB(2). Each one
     * pairs its content with a fixed integer key that is passed to z2.c.
     */
    public static final z2.c singletonLambda0 = new z2.c(new ContentBinding(0), false, -618443667);
    public static final z2.c singletonLambda1 = new z2.c(new ContentBinding(1), false, 528938285);
    public static final z2.c singletonLambda2 = new z2.c(new ContentBinding(2), false, 430986221);
    public static final z2.c singletonLambda3 = new z2.c(new ContentBinding(3), false, -173737401);
    public static final z2.c singletonLambda4 = new z2.c(new FunctionAdapterB(2), false, -466590840);
    public static final z2.c singletonLambda5 = new z2.c(new ContentBinding(4), false, -1913201939);
    public static final z2.c singletonLambda6 = new z2.c(new ContentBinding(5), false, -664340589);
    public static final z2.c singletonLambda7 = new z2.c(new ContentBinding(6), false, -981896317);
    public static final z2.c singletonLambda8 = new z2.c(new ContentBinding(7), false, -1823799059);
    public static final z2.c singletonLambda9 = new z2.c(new ContentBinding(8), false, 229047341);
    public static final z2.c singletonLambda10 = new z2.c(new ContentBinding(9), false, -763637179);
    public static final z2.c singletonLambda11 = new z2.c(new ContentBinding(10), false, 1553384397);

    /**
     * Draws one full-width line of body text in the given color, or nothing at all when text is
     * empty.
     */
    public static final void CardLabel(String text, long color, r2.l composer, int changed) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(2017359759);
        // Each parameter owns a slot in dirty. text adds 4 when impl.g reports it differs from the
        // last pass and 2 otherwise, and color adds 32 or 16 in the same way. With both unchanged
        // and bit 1 clear, dirty & 0x13 is 2 | 16 = 18, so impl.T receives false and the body may
        // be skipped.
        int dirty = changed | (impl.g(text) ? 4 : 2) | (impl.f(color) ? 32 : 16);
        j1_2 scope;
        if (impl.T(dirty & 1, (dirty & 0x13) != 18)) {
            // The empty-text path still calls impl.u() to end the group opened by impl.e0 and
            // registers a rerun lambda before returning. That lambda is tagged 0 instead of the 1
            // used at the end.
            if (text.length() == 0) {
                scope = impl.u();
                if (scope != null) {
                    scope.d = new ButtonContent(changed, 0, color, text);
                }
                return;
            }
            long fontSize = DesignTokens.bodyFontSize;
            // dirty & 0xe forwards text's change bits into the first slot. dirty << 3 & 0x380
            // moves color's bits from 16/32 up to 128/256, the third slot, because color is the
            // third argument of this call.
            j9_2.b(text, k2.f(g3.o_2.b, 1.0F), color, fontSize, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    impl, dirty & 0xe | 0x6030 | dirty << 3 & 0x380, 24960, 241640);
        } else {
            // Skipped: no input changed, so the output from the previous pass stays as it is.
            impl.W();
        }
        scope = impl.u();
        if (scope == null) {
            return;
        }
        // The rerun lambda captures the arguments and the original changed bits, so the runtime
        // can recompose CardLabel on its own.
        scope.d = new ButtonContent(changed, 1, color, text);
    }

    /**
     * Shows an animated section holding a toggle button while the card is expanded or visible is
     * true. ActionButtonSection builds the button content from rotation, expanded, both theme
     * colors, onToggle and label.
     */
    public static final void ExpandableCard(boolean expanded, String label, xs.a_2 onToggle, float rotation,
            boolean visible, r2.l composer, int changed) {
        // getClass() on onToggle throws a NullPointerException straight away if a null callback is
        // passed.
        onToggle.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(1670299061);
        int dirty = changed | (impl.h(expanded) ? 4 : 2) | (impl.g(label) ? 32 : 16) | (impl.i(onToggle) ? 256 : 128)
                | (impl.h(visible) ? 16384 : 8192);
        // The body is skipped only when dirty & 0x2493 equals 9362, meaning every slot holds its
        // low "same" bit and bit 1 is clear.
        if (impl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            g1_2 colors = b7_2.b(impl).a;
            long primaryColor = colors.a;
            long containerColor = colors.F;
            // show is true when either flag is set, so the section stays on screen while visible
            // is true even if expanded is false.
            boolean show = expanded || visible;
            // Entry joins two a1.d1_2 transitions with .a(...), and so does exit. The section
            // content is wrapped by z2.d_2.d so it can recompose by itself.
            a1.l0_2.d(show, null, a1.d1_2.d(null, 0.0F, 3).a(a1.d1_2.c(null, 15)),
                    a1.d1_2.e(null, 3).a(a1.d1_2.i(null, 15)), null,
                    z2.d_2.d(857802381,
                            new ActionButtonSection(rotation, expanded, containerColor, primaryColor, onToggle, label),
                            impl),
                    impl, 200064, 18);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new ToolbarSection(expanded, label, onToggle, rotation, visible, changed);
        }
    }

    /**
     * Renders one insight card: a bordered, clickable column. Its header row holds the severity
     * icon, a severity label or summary row, optional severityKey text and a rotating chevron.
     * Below the header, an animated details section is composed only while the card is expanded.
     */
    public static final void InsightCardContent(String id, String title, String source, String severityLabel,
            String summary, String timestamp, String authoredBy, String severityKey, String kiroPrompt,
            String kiroTitle, kotlinx.serialization.json.b_2 requestedAction, String actionTitle,
            kotlinx.serialization.json.b_2 rejectedAction, xs.l sendAction, r2.l composer, int changed) {
        // id, title and sendAction are null-checked up front. severityLabel must also be non-null,
        // because severityColor calls toLowerCase on it below.
        id.getClass();
        title.getClass();
        sendAction.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(-998038957);
        // Ten parameters fill dirty in 3-bit slots starting at bit 1, from id at 4/2 and title at
        // 32/16 up to kiroTitle at 536870912/268435456. The remaining four parameters start a new
        // mask in dirtyExtra at 4/2. The JSON arguments and sendAction are compared with impl.i
        // instead of impl.g.
        int dirty = changed | (impl.g(id) ? 4 : 2) | (impl.g(title) ? 32 : 16);
        dirty |= impl.g(source) ? 256 : 128;
        dirty |= (impl.g(severityLabel) ? 2048 : 1024) | (impl.g(summary) ? 16384 : 8192)
                | (impl.g(timestamp) ? 131072 : 65536) | (impl.g(authoredBy) ? 1048576 : 524288)
                | (impl.g(severityKey) ? 8388608 : 4194304) | (impl.g(kiroPrompt) ? 67108864 : 33554432)
                | (impl.g(kiroTitle) ? 536870912 : 268435456);
        int dirtyExtra = (impl.i(requestedAction) ? 4 : 2) | (impl.g(actionTitle) ? 32 : 16)
                | (impl.i(rejectedAction) ? 256 : 128) | (impl.i(sendAction) ? 2048 : 1024);
        // The body runs unless both masks show every slot unchanged. 306783378 is the low "same"
        // bit of each of the ten slots, and 1170 is the same pattern for the four extra slots.
        if (impl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x493) != 1170)) {
            g1_2 colors = b7_2.b(impl).a;
            long textColor = colors.s;
            long secondaryColor = colors.q;
            long borderColor = colors.B;
            long severityColor = severityColor(severityLabel);
            String severity = gt.q_2.q0(severityLabel).toString();
            // impl.k reads a value provided higher up the tree under EmptyLazyHolder.value. When
            // that value is present it is called with id to choose the initial expansion;
            // otherwise the card starts collapsed.
            xs.l initiallyExpanded = (xs.l) impl.k(EmptyLazyHolder.value);
            int idChanged = dirty & 0xe;
            Object cachedExpanded = impl.Q();
            r2.e_2 empty = r2.k_2.a;
            // idChanged == 4 means id differs from the previous pass. In that case the stored
            // state is rebuilt, so a card that receives a new id starts with fresh expansion state
            // (and, just below, fresh feedback state) instead of inheriting the old card's.
            if (idChanged == 4 || cachedExpanded == empty) {
                cachedExpanded = androidx.compose.runtime.d_2.j(
                        initiallyExpanded != null ? ((Boolean) initiallyExpanded.invoke(id)).booleanValue() : false);
                impl.n0(cachedExpanded);
            }
            r2.v0 expandedState = (r2.v0) cachedExpanded;
            Object cachedFeedback = impl.Q();
            if (idChanged == 4 || cachedFeedback == empty) {
                // Feedback starts as a new FeedbackState. The same state object is handed to the
                // rating and submit callbacks and to the details section.
                cachedFeedback = androidx.compose.runtime.d_2.j(new FeedbackState());
                impl.n0(cachedFeedback);
            }
            r2.v0 feedbackState = (r2.v0) cachedFeedback;
            // The chevron animates toward 90 when expanded and 0 when collapsed. Its animation
            // label includes id; for example, id "42" gives "chevron-compact-42".
            float rotationTarget = ((Boolean) expandedState.getValue()).booleanValue() ? 90.0F : 0.0F;
            o2_2 rotation = b1.e_2.b(rotationTarget, null, "chevron-compact-".concat(id), impl, 0, 22);
            boolean expandedChanged = impl.g(expandedState);
            int sendChanged = dirtyExtra & 0x1c00;
            int titleChanged = dirty & 0x70;
            // Each cached callback is rebuilt only when something it captures changes. For the
            // toggle, that means sendAction (sendChanged == 2048), the expanded state object,
            // title or id. The non-short-circuit | runs every check on every pass.
            boolean toggleInvalid = sendChanged == 2048 | expandedChanged | titleChanged == 32 | idChanged == 4;
            Object cachedToggle = impl.Q();
            if (toggleInvalid || cachedToggle == empty) {
                cachedToggle = new CostCardActionLambda(sendAction, title, id, expandedState, 1);
                impl.n0(cachedToggle);
            }
            xs.a_2 onToggle = (xs.a_2) cachedToggle;
            // onAccept also depends on kiroTitle, whose changed bit 536870912 lies in the top slot
            // of dirty, and on whether requestedAction is a different instance.
            boolean acceptInvalid = sendChanged == 2048 | titleChanged == 32 | idChanged == 4
                    | (dirty & 0x70000000) == 536870912 | impl.i(requestedAction);
            Object cachedAccept = impl.Q();
            if (acceptInvalid || cachedAccept == empty) {
                PayloadActionEmitter payloadActionEmitter = new PayloadActionEmitter(sendAction, title, id, kiroTitle,
                        requestedAction, 0);
                impl.n0(payloadActionEmitter);
                cachedAccept = payloadActionEmitter;
            }
            xs.a_2 onAccept = (xs.a_2) cachedAccept;
            // onReject depends on rejectedAction instead of requestedAction, and kiroTitle plays
            // no part in it.
            boolean rejectInvalid = sendChanged == 2048 | titleChanged == 32 | idChanged == 4 | impl.i(rejectedAction);
            Object cachedReject = impl.Q();
            if (rejectInvalid || cachedReject == empty) {
                KiroLaunchEmitter kiroLaunchEmitter = new KiroLaunchEmitter(sendAction, title, id, rejectedAction, 0);
                impl.n0(kiroLaunchEmitter);
                cachedReject = kiroLaunchEmitter;
            }
            xs.a_2 onReject = (xs.a_2) cachedReject;
            // onRate and onSubmit both capture feedbackState, so a different state object rebuilds
            // both of them.
            boolean rateInvalid = impl.g(feedbackState) | sendChanged == 2048 | titleChanged == 32 | idChanged == 4;
            Object cachedRate = impl.Q();
            if (rateInvalid || cachedRate == empty) {
                PolarityActionHandler polarityActionHandler = new PolarityActionHandler(sendAction, title, id,
                        feedbackState, 0);
                impl.n0(polarityActionHandler);
                cachedRate = polarityActionHandler;
            }
            xs.l onRate = (xs.l) cachedRate;
            boolean submitInvalid = impl.g(feedbackState) | sendChanged == 2048 | titleChanged == 32 | idChanged == 4;
            Object cachedSubmit = impl.Q();
            if (submitInvalid || cachedSubmit == empty) {
                CostCardActionLambda costCardActionLambda = new CostCardActionLambda(sendAction, title, id,
                        feedbackState, 2);
                impl.n0(costCardActionLambda);
                cachedSubmit = costCardActionLambda;
            }
            xs.a_2 onSubmit = (xs.a_2) cachedSubmit;
            // toggleLabel serves twice: as the click label of the whole card and as the content
            // description of the chevron icon.
            String toggleLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "Collapse card" : "Expand card";
            // A second provided value, under NoopLazyHolder.value, maps id to a label for the
            // details section. Without it, cardLabel is null.
            xs.l labelLookup = (xs.l) impl.k(NoopLazyHolder.value);
            String cardLabel = labelLookup != null ? (String) labelLookup.invoke(id) : null;
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 outerModifier = j1.e_2.H(k2.f(modifier, 1.0F), DesignTokens.spacingMedium, 0.0F, 2);
            j1.f_2 top = j1.k_2.c;
            g3.h_2 start = g3.c.Y;
            // Every layout node here is emitted the same way. The code picks a measure policy,
            // reads the current hash and locals, and materializes the modifier. It then starts a
            // node with g0, creating it through constructor when impl.S is set or reusing the
            // existing one via q0. Finally it writes policy, locals, hash and modifier into the
            // node. Each g0 must be matched by a later impl.q(true), with nested nodes closing in
            // reverse order.
            j1.y_2 outerPolicy = j1.x_2.a(top, start, impl, 0);
            int outerHash = Long.hashCode(impl.T);
            z2.h_2 outerLocals = impl.m();
            g3.r_2 outerMaterialized = g3.a_2.c(outerModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(outerPolicy, impl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(outerLocals, impl, setLocals);
            Integer outerHashKey = outerHash;
            f4.e_2 setHash = f4.g_2.g;
            r2.p_2.v(impl, outerHashKey, setHash);
            f4.d_2 nodeCheck = f4.g_2.h;
            r2.p_2.y(impl, nodeCheck);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(outerMaterialized, impl, setModifier);
            Object cachedSource = impl.Q();
            // The click's interaction source is reused from the slot when one is stored there;
            // otherwise d1.w_2.i(impl) supplies it.
            h1.k_2 interactionSource = (h1.k_2) (cachedSource == empty ? d1.w_2.i(impl) : cachedSource);
            g3.r_2 cardModifier = k2.f(modifier, 1.0F);
            // The card gets an outline of borderWidth in the theme's border color, drawn on a
            // shape rounded by radiusMedium, with paddingMedium applied inside the border.
            d1.y_2 border = d1.p_2.a(DesignTokens.borderWidth, borderColor);
            r1.e_2 cardShape = r1.f_2.a(DesignTokens.radiusMedium);
            g3.r_2 borderedModifier = d1.p_2.h(cardModifier, border.a, border.b, cardShape);
            float cardPadding = DesignTokens.paddingMedium;
            g3.r_2 paddedModifier = j1.e_2.H(borderedModifier, cardPadding, 0.0F, 2);
            // Clicks go through ActionWrapper(9, onToggle), which is rebuilt only when onToggle is
            // a new object. toggleLabel is passed as the click label and n4.k_2(0) as the role.
            n4.k_2 role = new n4.k_2(0);
            boolean toggleChanged = impl.g(onToggle);
            Object cachedClick = impl.Q();
            if (toggleChanged || cachedClick == empty) {
                cachedClick = new ActionWrapper(9, onToggle);
                impl.n0(cachedClick);
            }
            g3.r_2 clickableModifier = d1.p_2.k(paddedModifier, interactionSource, null, false, toggleLabel, role,
                    (xs.a_2) cachedClick, 4);
            j1.y_2 cardPolicy = j1.x_2.a(top, start, impl, 0);
            int cardHash = Long.hashCode(impl.T);
            z2.h_2 cardLocals = impl.m();
            g3.r_2 cardMaterialized = g3.a_2.c(clickableModifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(cardPolicy, impl, setMeasurePolicy);
            r2.p_2.B(cardLocals, impl, setLocals);
            d1.w_2.x(cardHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(cardMaterialized, impl, setModifier);
            // Header row: full width, padded by headerVerticalPadding, with children spaced by
            // headerSpacing and centered vertically.
            g3.r_2 headerModifier = j1.e_2.H(k2.f(modifier, 1.0F), 0.0F, DesignTokens.headerVerticalPadding, 1);
            g3.i_2 centerVertically = g3.c.W;
            f2 headerPolicy = d2_2.a(j1.k_2.h(DesignTokens.headerSpacing), centerVertically, impl, 54);
            int headerHash = Long.hashCode(impl.T);
            z2.h_2 headerLocals = impl.m();
            g3.r_2 headerMaterialized = g3.a_2.c(headerModifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(headerPolicy, impl, setMeasurePolicy);
            r2.p_2.B(headerLocals, impl, setLocals);
            d1.w_2.x(headerHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(headerMaterialized, impl, setModifier);
            // The severity column fits its content when the card is expanded. When collapsed, it
            // takes the fixed width severityColumnWidth and aligns its children with g3.c.Z
            // instead of start.
            g3.r_2 severityModifier = ((Boolean) expandedState.getValue()).booleanValue() ? k2.z(modifier, null, 3)
                    : k2.u(modifier, DesignTokens.severityColumnWidth);
            j1.y_2 severityPolicy = j1.x_2.a(top,
                    ((Boolean) expandedState.getValue()).booleanValue() ? start : g3.c.Z, impl, 0);
            int severityHash = Long.hashCode(impl.T);
            z2.h_2 severityLocals = impl.m();
            g3.r_2 severityMaterialized = g3.a_2.c(severityModifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(severityPolicy, impl, setMeasurePolicy);
            r2.p_2.B(severityLocals, impl, setLocals);
            d1.w_2.x(severityHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(severityMaterialized, impl, setModifier);
            String iconDescription;
            // A blank severity gives the icon no content description at all, rather than an empty
            // one.
            if (severity.length() > 0) {
                iconDescription = severity;
            } else {
                iconDescription = null;
            }
            SeverityIcon(severityColor, false, null, iconDescription, impl, 48);
            // Collapsed cards show the upper-cased severity under the icon at
            // compactLabelFontSize; expanded cards show it in the content column at labelFontSize
            // instead. Each branch opens a group with its own key via c0 and closes it with
            // q(false), so the runtime can tell the two layouts apart.
            if (!((Boolean) expandedState.getValue()).booleanValue() && severity.length() > 0) {
                impl.c0(-1699410525);
                j1.e_2.h(k2.h(modifier, DesignTokens.compactLabelSpacing), impl);
                // Locale.ROOT makes upper-casing the same in every device language; for example,
                // "info" becomes "INFO" even under a Turkish locale.
                String upperCase = severity.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                j9_2.b(upperCase, null, severityColor, DesignTokens.compactLabelFontSize, null, u4.a0_2.V, null, 0L,
                        b5.k_2.a(), 0L, 0, false, 1, 0, null, impl, 1597440, 24576, 244650);
                impl.q(false);
            } else {
                impl.c0(-1698912727);
                impl.q(false);
            }
            // Closes the severity column node, returning to the header row.
            impl.q(true);
            // The weight must be positive. With the constant 1.0, the error branch never runs.
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the content column the row width left over after the severity column
            // and the trailing chevron row.
            k1_2 weightedLayout = new k1_2(1.0F, true);
            j1.y_2 contentPolicy = j1.x_2.a(top, start, impl, 0);
            int contentHash = Long.hashCode(impl.T);
            z2.h_2 contentLocals = impl.m();
            g3.r_2 contentMaterialized = g3.a_2.c(weightedLayout, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(contentPolicy, impl, setMeasurePolicy);
            r2.p_2.B(contentLocals, impl, setLocals);
            d1.w_2.x(contentHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(contentMaterialized, impl, setModifier);
            // Expanded: the content column holds only the upper-cased severity, and only if there
            // is one. Collapsed: it holds the summary and timestamp row built by TextRowContent.
            if (((Boolean) expandedState.getValue()).booleanValue()) {
                impl.c0(1493867834);
                if (severity.length() > 0) {
                    impl.c0(1493922890);
                    String upperCase = severity.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    j9_2.b(upperCase, null, severityColor, DesignTokens.labelFontSize, null, u4.a0_2.V, null,
                            DesignTokens.labelLetterSpacing, null, 0L, 0, false, 1, 0, null, impl, 102260736, 24576,
                            245418);
                    impl.q(false);
                } else {
                    impl.c0(1494391858);
                    impl.q(false);
                }
                impl.q(false);
            } else {
                impl.c0(1494469544);
                d2.c1_2.c(null,
                        z2.d_2.d(1217102551, new TextRowContent(secondaryColor, summary, textColor, timestamp), impl),
                        impl, 48, 1);
                impl.q(false);
            }
            impl.q(true);
            // severityKey appears as a header-row child after the content column, but only when
            // the card is expanded and the key is non-empty. dirty >> 21 & 0xe moves severityKey's
            // flags from 4194304/8388608 down to 2/4, the slot of the first text argument.
            if (((Boolean) expandedState.getValue()).booleanValue() && severityKey.length() > 0) {
                impl.c0(-46990350);
                j9_2.b(severityKey, null, textColor, DesignTokens.bodyFontSize, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, impl, dirty >> 21 & 0xe | 0x6000, 0, 262122);
                impl.q(false);
            } else {
                impl.c0(-46806241);
                impl.q(false);
            }
            // The trailing row holds the chevron. Its rotation is applied through a
            // ChevronRotation layer block, which is rebuilt only when the animation state object
            // changes.
            f2 trailingPolicy = d2_2.a(j1.k_2.h(DesignTokens.spacingSmall), centerVertically, impl, 54);
            int trailingHash = Long.hashCode(impl.T);
            z2.h_2 trailingLocals = impl.m();
            g3.r_2 trailingMaterialized = g3.a_2.c(modifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(trailingPolicy, impl, setMeasurePolicy);
            r2.p_2.B(trailingLocals, impl, setLocals);
            d1.w_2.x(trailingHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(trailingMaterialized, impl, setModifier);
            t3.f_2 chevronIcon = hd_2.c();
            g3.r_2 iconModifier = k2.q(modifier, cardPadding);
            boolean rotationChanged = impl.g(rotation);
            Object cachedLayer = impl.Q();
            if (rotationChanged || cachedLayer == empty) {
                cachedLayer = new ChevronRotation(4, rotation);
                impl.n0(cachedLayer);
            }
            a4_2.b(chevronIcon, toggleLabel, n3.y_2.q(iconModifier, (xs.l) cachedLayer), textColor, impl, 0, 0);
            impl.q(true);
            impl.q(true);
            // The details section reads the same expanded flag, so the chevron, the labels and the
            // details all switch together on each toggle.
            boolean expanded = (Boolean) expandedState.getValue();
            a1.j1_2 enterTransition = a1.d1_2.c(null, 15);
            l1_2 exitTransition = a1.d1_2.i(null, 15);
            // InsightCardDetails receives all the card data together with the cached onAccept,
            // onReject, onRate and onSubmit callbacks and the shared feedbackState.
            z2.c detailsLambda = z2.d_2.d(600418583,
                    new InsightCardDetails(authoredBy, cardLabel, id, colors, requestedAction, kiroPrompt, onAccept,
                            rejectedAction, actionTitle, onReject, onRate, feedbackState, onSubmit, textColor,
                            borderColor, source, summary, secondaryColor, timestamp, sendAction, title),
                    impl);
            a1.l0_2.c(j1.a0_2.a, expanded, null, enterTransition, exitTransition, null, detailsLambda, impl, 1600518,
                    18);
            // These two closes end the clickable card column and then the outer column, in that
            // order.
            impl.q(true);
            impl.q(true);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            // The rerun lambda captures every argument and the original changed bits, so this card
            // can recompose alone.
            scope.d = new LoadingLabelContent(id, title, source, severityLabel, summary, timestamp, authoredBy,
                    severityKey, kiroPrompt, kiroTitle, requestedAction, actionTitle, rejectedAction, sendAction,
                    changed);
        }
    }

    /**
     * Draws a full-width row: the caller's text fills the free width, followed by "View details"
     * or "Hide details" and a chevron turned according to rotation.
     */
    public static final void DetailsToggle(String text, long color, boolean expanded, float rotation, r2.l composer,
            int changed) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(306106604);
        // rotation is compared with impl.d, the float check, and sits in the fourth slot
        // (2048/1024).
        int dirty = changed | (impl.g(text) ? 4 : 2) | (impl.f(color) ? 32 : 16) | (impl.h(expanded) ? 256 : 128)
                | (impl.d(rotation) ? 2048 : 1024);
        if (impl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            String toggleText = expanded ? "Hide details" : "View details";
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 rowModifier = k2.f(modifier, 1.0F);
            g3.i_2 centerVertically = g3.c.W;
            f2 rowPolicy = d2_2.a(j1.k_2.g, centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            z2.h_2 rowLocals = impl.m();
            g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(rowPolicy, impl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(rowLocals, impl, setLocals);
            Integer rowHashKey = rowHash;
            f4.e_2 setHash = f4.g_2.g;
            r2.p_2.v(impl, rowHashKey, setHash);
            f4.d_2 nodeCheck = f4.g_2.h;
            r2.p_2.y(impl, nodeCheck);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(rowMaterialized, impl, setModifier);
            long fontSize = DesignTokens.bodyFontSize;
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            k1_2 weightedLayout = new k1_2(1.0F, false);
            // colorBits moves color's flags from 16/32 up to 128/256, the third-argument slot of
            // the text call, and is reused for both texts.
            int colorBits = dirty << 3 & 0x380;
            j9_2.b(text, weightedLayout, color, fontSize, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, impl,
                    dirty & 0xe | 0x6000 | colorBits, 24960, 241640);
            f2 trailingPolicy = d2_2.a(j1.k_2.h(DesignTokens.spacingSmall), centerVertically, impl, 54);
            int trailingHash = Long.hashCode(impl.T);
            z2.h_2 trailingLocals = impl.m();
            g3.r_2 trailingMaterialized = g3.a_2.c(modifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(trailingPolicy, impl, setMeasurePolicy);
            r2.p_2.B(trailingLocals, impl, setLocals);
            d1.w_2.x(trailingHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(trailingMaterialized, impl, setModifier);
            // toggleText is derived from expanded, so only color's change bits are forwarded for
            // this call.
            j9_2.b(toggleText, null, color, fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    colorBits | 0x6000, 0, 262122);
            t3.f_2 chevronIcon = hd_2.c();
            String iconDescription = expanded ? "Collapse" : "Expand";
            g3.r_2 iconModifier = k2.q(modifier, DesignTokens.paddingMedium);
            // (dirty & 0x1c00) == 2048 holds only when rotation changed. The layer block that
            // captures rotation is therefore rebuilt for each new angle and reused otherwise.
            boolean rotationChanged = (dirty & 0x1c00) == 2048;
            Object cachedLayer = impl.Q();
            if (rotationChanged || cachedLayer == r2.k_2.a) {
                cachedLayer = new TextStyleLambda(rotation);
                impl.n0(cachedLayer);
            }
            // dirty << 6 & 0x1c00 moves color's flags up to 1024/2048, the slot of the icon call's
            // fourth argument, which is its tint.
            a4_2.b(chevronIcon, iconDescription, n3.y_2.q(iconModifier, (xs.l) cachedLayer), color, impl,
                    dirty << 6 & 0x1c00, 0);
            // Closes the trailing row first, then the outer row.
            impl.q(true);
            impl.q(true);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new SizeModifierLambda(text, color, expanded, rotation, changed);
        }
    }

    /**
     * Draws a row containing an inner row, which holds a severity dot and the upper-cased label,
     * followed by the subtitle. An empty label or subtitle is simply left out.
     */
    public static final void CardHeader(String label, long color, boolean pulsing, String subtitle, r2.l composer,
            int changed) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(1456577061);
        int dirty = changed | (impl.g(label) ? 4 : 2) | (impl.f(color) ? 32 : 16) | (impl.h(pulsing) ? 256 : 128)
                | (impl.g(subtitle) ? 2048 : 1024);
        if (impl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            long textColor = b7_2.b(impl).a.s;
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 rowModifier = k2.f(modifier, 1.0F);
            g3.i_2 centerVertically = g3.c.W;
            f2 rowPolicy = d2_2.a(j1.k_2.g, centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            z2.h_2 rowLocals = impl.m();
            g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(rowPolicy, impl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(rowLocals, impl, setLocals);
            Integer rowHashKey = rowHash;
            f4.e_2 setHash = f4.g_2.g;
            r2.p_2.v(impl, rowHashKey, setHash);
            f4.d_2 nodeCheck = f4.g_2.h;
            r2.p_2.y(impl, nodeCheck);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(rowMaterialized, impl, setModifier);
            f2 labelPolicy = d2_2.a(j1.k_2.h(DesignTokens.spacingMedium), centerVertically, impl, 54);
            int labelHash = Long.hashCode(impl.T);
            z2.h_2 labelLocals = impl.m();
            g3.r_2 labelMaterialized = g3.a_2.c(modifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(labelPolicy, impl, setMeasurePolicy);
            r2.p_2.B(labelLocals, impl, setLocals);
            d1.w_2.x(labelHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(labelMaterialized, impl, setModifier);
            // dirty >> 3 & 0x7e shifts color's flags from 16/32 to 2/4 and pulsing's from 128/256
            // to 16/32, the first two slots of SeverityIcon. The label also serves as the icon's
            // description, or null when it is empty.
            SeverityIcon(color, pulsing, null, label.length() > 0 ? label : null, impl, dirty >> 3 & 0x7e);
            if (label.length() > 0) {
                impl.c0(-1333555205);
                String upperCase = label.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                j9_2.b(upperCase, null, color, DesignTokens.labelFontSize, null, u4.a0_2.V, null,
                        DesignTokens.labelLetterSpacing, null, 0L, 0, false, 0, 0, null, impl,
                        dirty << 3 & 0x380 | 0x6186000, 0, 261802);
                impl.q(false);
            } else {
                impl.c0(-1333222699);
                impl.q(false);
            }
            impl.q(true);
            // The subtitle uses the theme's text color rather than the header color. dirty >> 9 &
            // 0xe moves its flags from 1024/2048 down to 2/4.
            if (subtitle.length() > 0) {
                impl.c0(-440965908);
                j9_2.b(subtitle, null, textColor, DesignTokens.bodyFontSize, null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, impl, dirty >> 9 & 0xe | 0x6000, 0, 262122);
                impl.q(false);
            } else {
                impl.c0(-440820487);
                impl.q(false);
            }
            impl.q(true);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new CardHeaderUpdate(label, color, pulsing, subtitle, changed);
        }
    }

    /**
     * Renders markdown in the theme's secondary color at fontSize, with links in the primary
     * color, and sends link opens to onOpenLink.
     */
    public static final void ThemedCardHost(String markdown, long fontSize, xs.l onOpenLink, r2.l composer,
            int changed) {
        markdown.getClass();
        onOpenLink.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(-1296684076);
        int dirty = changed | (impl.g(markdown) ? 4 : 2) | (impl.f(fontSize) ? 32 : 16)
                | (impl.i(onOpenLink) ? 256 : 128);
        if (impl.T(dirty & 1, (dirty & 0x93) != 146)) {
            g1_2 colors = b7_2.b(impl).a;
            long secondaryColor = colors.q;
            long primaryColor = colors.a;
            // bodyStyle is the k style of the typography provided under bb_2.a; swapping that
            // typography rebuilds textStyle below.
            q4.r0_2 bodyStyle = ((ab_2) impl.k(bb_2.a)).k;
            // The body style is rebuilt only when the secondary color, the theme's text style or
            // fontSize changes.
            boolean styleInvalid = impl.f(secondaryColor) | impl.g(bodyStyle) | (dirty & 0x70) == 32;
            Object cachedStyle = impl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (styleInvalid || cachedStyle == empty) {
                // q4.r0_2.a derives the text style from bodyStyle with secondaryColor and
                // fontSize; every other argument is left null or zero.
                cachedStyle = q4.r0_2.a(bodyStyle, secondaryColor, fontSize, null, null, null, 0L, 0L, 0, 0L, null,
                        null, 16777212);
                impl.n0(cachedStyle);
            }
            q4.r0_2 textStyle = (q4.r0_2) cachedStyle;
            boolean colorsInvalid = impl.f(secondaryColor);
            Object cachedColors = impl.Q();
            if (colorsInvalid || cachedColors == empty) {
                // Only the first and fourth colors are set to secondaryColor; the rest stay at
                // n3.s_2.g. The object therefore depends on secondaryColor alone.
                long unspecified = n3.s_2.g;
                gq.d_2 markdownColors = new gq.d_2(secondaryColor, unspecified, unspecified, secondaryColor,
                        unspecified);
                impl.n0(markdownColors);
                cachedColors = markdownColors;
            }
            gq.d_2 markdownColors = (gq.d_2) cachedColors;
            // Every typography slot holds textStyle except one, which holds a q4.o0_2 built from
            // linkStyle. linkStyle sets only primaryColor and the text decoration b5.l.c, so links
            // differ from body text in just those two ways.
            boolean typographyInvalid = impl.g(textStyle) | impl.f(primaryColor);
            Object cachedTypography = impl.Q();
            if (typographyInvalid || cachedTypography == empty) {
                q4.i0_2 linkStyle = new q4.i0_2(primaryColor, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, b5.l.c, null, 61438);
                gq.i_2 markdownTypography = new gq.i_2(textStyle, textStyle, textStyle, textStyle, textStyle,
                        textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle,
                        textStyle, new q4.o0_2(linkStyle, null, null, null), textStyle);
                impl.n0(markdownTypography);
                cachedTypography = markdownTypography;
            }
            gq.i_2 markdownTypography = (gq.i_2) cachedTypography;
            // markdownState comes from pf_2.a, given markdown and its change bits (dirty & 0xe),
            // and is passed on to the renderer.
            gq.n_2 markdownState = pf_2.a(dirty & 0xe | 0x180000, markdown, impl, 62);
            // The LabelActionSwitchMap wrapping onOpenLink is rebuilt only when onOpenLink's slot
            // shows a change (256).
            boolean linkHandlerChanged = (dirty & 0x380) == 256;
            Object cachedHandler = impl.Q();
            if (linkHandlerChanged || cachedHandler == empty) {
                cachedHandler = new LabelActionSwitchMap(onOpenLink);
                impl.n0(cachedHandler);
            }
            // Two values are provided to the renderer content: the link handler under h1_2.r and
            // secondaryColor under n2.k1_2.a.
            androidx.appcompat.widget.y_2[] providedValues = new androidx.appcompat.widget.y_2[2];
            LabelActionSwitchMap uriHandler = (LabelActionSwitchMap) cachedHandler;
            providedValues[0] = h1_2.r.a(uriHandler);
            providedValues[1] = d1.w_2.g(secondaryColor, n2.k1_2.a);
            r2.p_2.b(providedValues,
                    z2.d_2.d(-2118397804,
                            new ComposeLambdaDispatcher(markdownState, markdownColors, markdownTypography, 19), impl),
                    impl, 56);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new ComposeBlockLambda(markdown, fontSize, onOpenLink, changed);
        }
    }

    /**
     * Draws a loading skeleton: a rounded surface box holding an icon-sized dot, a title bar, and
     * three lines at 85%, 65% and 40% width, all painted in one pulsing color.
     */
    public static final void ShimmerPlaceholder(r2.l composer, int changed) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(-1831210876);
        // With no parameters, only the bits in changed decide. When changed is 0, the runtime may
        // skip.
        if (impl.T(changed & 1, changed != 0)) {
            // An infinite transition named "shimmer" moves a value between 0.3 and 0.7 over 800
            // ms, then plays it back in reverse, so one full cycle lasts 1.6 s.
            b1.g0_2 shimmerAlpha = b1.c.g(b1.c.r("shimmer", impl, 0), 0.3F, 0.7F,
                    b1.c.q(b1.c.u(800, 0, null, 6), b1.u0_2.Reverse, 4), "shimmerAlpha", impl, 29112, 0);
            g1_2 colors = b7_2.b(impl).a;
            long baseColor = colors.s;
            // The color combines baseColor with the animated value times 0.15, which ranges from
            // 0.3 × 0.15 = 0.045 to 0.7 × 0.15 = 0.105.
            long shimmerColor = n3.s_2.c(((Number) shimmerAlpha.y.getValue()).floatValue() * 0.15F, baseColor);
            long surfaceColor = colors.p;
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 fullWidth = k2.f(modifier, 1.0F);
            float horizontalPadding = DesignTokens.spacingMedium;
            g3.r_2 paddedModifier = j1.e_2.H(fullWidth, horizontalPadding, 0.0F, 2);
            float cornerRadius = DesignTokens.radiusMedium;
            // Clipping to radiusMedium before the background is applied keeps the surface fill
            // inside the rounded corners.
            g3.r_2 clippedModifier = k3.g_2.b(paddedModifier, r1.f_2.a(cornerRadius));
            n3.m0 rectangleShape = n3.y_2.b;
            g3.r_2 boxModifier = j1.e_2.F(d1.p_2.f(clippedModifier, surfaceColor, rectangleShape),
                    DesignTokens.paddingMedium);
            d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
            int boxHash = Long.hashCode(impl.T);
            z2.h_2 boxLocals = impl.m();
            g3.r_2 boxMaterialized = g3.a_2.c(boxModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(boxPolicy, impl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(boxLocals, impl, setLocals);
            Integer boxHashKey = boxHash;
            f4.e_2 setHash = f4.g_2.g;
            r2.p_2.v(impl, boxHashKey, setHash);
            f4.d_2 nodeCheck = f4.g_2.h;
            r2.p_2.y(impl, nodeCheck);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(boxMaterialized, impl, setModifier);
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            z2.h_2 columnLocals = impl.m();
            g3.r_2 columnMaterialized = g3.a_2.c(modifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(columnPolicy, impl, setMeasurePolicy);
            r2.p_2.B(columnLocals, impl, setLocals);
            d1.w_2.x(columnHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(columnMaterialized, impl, setModifier);
            g3.i_2 centerVertically = g3.c.W;
            f2 rowPolicy = d2_2.a(j1.k_2.a, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            z2.h_2 rowLocals = impl.m();
            g3.r_2 rowMaterialized = g3.a_2.c(modifier, impl);
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(rowPolicy, impl, setMeasurePolicy);
            r2.p_2.B(rowLocals, impl, setLocals);
            d1.w_2.x(rowHash, impl, setHash, impl, nodeCheck);
            r2.p_2.B(rowMaterialized, impl, setModifier);
            // The leading placeholder is a square of iconSizeSmall, clipped with r1.f_2.a and
            // filled with the shimmer color.
            j1.q_2.a(d1.p_2.f(k3.g_2.b(k2.q(modifier, DesignTokens.iconSizeSmall), r1.f_2.a), shimmerColor,
                    rectangleShape), impl, 0);
            // A spacer of horizontalPadding width separates the dot from the title bar, and
            // cornerRadius doubles as the title bar's height.
            j1.e_2.h(k2.u(modifier, horizontalPadding), impl);
            g3.r_2 titleModifier = k2.h(k2.u(modifier, DesignTokens.skeletonTitleWidth), cornerRadius);
            float lineRadius = DesignTokens.radiusSmall;
            j1.q_2.a(d1.p_2.f(k3.g_2.b(titleModifier, r1.f_2.a(lineRadius)), shimmerColor, rectangleShape), impl, 0);
            impl.q(true);
            // Below the row come three bars whose widths are fractions of the available width,
            // separated by the skeleton gaps. This first gap reuses cornerRadius as its height.
            j1.e_2.h(k2.h(modifier, cornerRadius), impl);
            j1.q_2.a(d1.p_2.f(k3.g_2.b(k2.h(k2.f(modifier, 0.85F), DesignTokens.skeletonFirstLineHeight),
                    r1.f_2.a(lineRadius)), shimmerColor, rectangleShape), impl, 0);
            j1.e_2.h(k2.h(modifier, DesignTokens.skeletonFirstGap), impl);
            j1.q_2.a(d1.p_2.f(k3.g_2.b(k2.h(k2.f(modifier, 0.65F), DesignTokens.skeletonSecondLineHeight),
                    r1.f_2.a(lineRadius)), shimmerColor, rectangleShape), impl, 0);
            j1.e_2.h(k2.h(modifier, DesignTokens.skeletonSecondGap), impl);
            j1.q_2.a(d1.p_2.f(k3.g_2.b(k2.h(k2.f(modifier, 0.4F), DesignTokens.skeletonThirdLineHeight),
                    r1.f_2.a(lineRadius)), shimmerColor, rectangleShape), impl, 0);
            // Closes the column, then the box.
            impl.q(true);
            impl.q(true);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new ModuleLambda(changed, 11);
        }
    }

    /**
     * Shows a thank-you row once state.submitted is set. Otherwise it shows a prompt with two
     * rating buttons and, once a rating is chosen, an animated comment field.
     */
    public static final void FeedbackSection(FeedbackState state, xs.l onRate, xs.l onCommentChange,
            xs.a_2 onSubmit, long textColor, r2.l composer, int changed) {
        g3.i_2 centerVertically = g3.c.W;
        state.getClass();
        onRate.getClass();
        onCommentChange.getClass();
        onSubmit.getClass();
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(1254472340);
        int dirty = changed | (impl.g(state) ? 4 : 2) | (impl.i(onRate) ? 32 : 16) | (impl.i(onCommentChange) ? 256 : 128)
                | (impl.i(onSubmit) ? 2048 : 1024) | (impl.f(textColor) ? 16384 : 8192);
        if (impl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Two values provided higher up, under h1_2.p and h1_2.i, are captured by
            // dismissKeyboard, which is handed to the comment field. It is rebuilt whenever either
            // object changes.
            h2 keyboardController = (h2) impl.k(h1_2.p);
            l3.m_2 focusManager = (l3.m_2) impl.k(h1_2.i);
            g1_2 colors = b7_2.b(impl).a;
            boolean dismissInvalid = impl.g(keyboardController) | impl.i(focusManager);
            Object cachedDismiss = impl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (dismissInvalid || cachedDismiss == empty) {
                cachedDismiss = new DispatchingAction(25, keyboardController, focusManager);
                impl.n0(cachedDismiss);
            }
            xs.a_2 dismissKeyboard = (xs.a_2) cachedDismiss;
            // rated drives both the button callbacks and the comment field's visibility.
            boolean rated = state.selectedRating != null;
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 columnModifier = k2.f(modifier, 1.0F);
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            z2.h_2 columnLocals = impl.m();
            g3.r_2 columnMaterialized = g3.a_2.c(columnModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, impl, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(columnLocals, impl, setLocals);
            Integer columnHashKey = columnHash;
            f4.e_2 setHash = f4.g_2.g;
            r2.p_2.v(impl, columnHashKey, setHash);
            f4.d_2 nodeCheck = f4.g_2.h;
            r2.p_2.y(impl, nodeCheck);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnMaterialized, impl, setModifier);
            impl.c0(1505765296);
            // Submitted: shows a check icon in SeverityPalette.info color next to the thank-you
            // text, and the rating controls are no longer composed.
            if (state.submitted) {
                impl.c0(1505583697);
                f2 rowPolicy = d2_2.a(j1.k_2.h(DesignTokens.spacingMedium), centerVertically, impl, 54);
                int rowHash = Long.hashCode(impl.T);
                z2.h_2 rowLocals = impl.m();
                g3.r_2 rowMaterialized = g3.a_2.c(modifier, impl);
                impl.g0();
                if (impl.S) {
                    impl.l(constructor);
                } else {
                    impl.q0();
                }
                r2.p_2.B(rowPolicy, impl, setMeasurePolicy);
                r2.p_2.B(rowLocals, impl, setLocals);
                d1.w_2.x(rowHash, impl, setHash, impl, nodeCheck);
                r2.p_2.B(rowMaterialized, impl, setModifier);
                t3.f_2 checkIcon = gm.r_2.a();
                long checkColor = SeverityPalette.info;
                a4_2.b(checkIcon, null, k2.q(modifier, DesignTokens.iconSizeSmall), checkColor, impl, 3504, 0);
                // dirty >> 6 & 0x380 moves textColor's flags from 8192/16384 down to 128/256, the
                // third-argument slot.
                j9_2.b("Thanks for your feedback", null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ab_2) impl.k(bb_2.a)).k, impl, dirty >> 6 & 0x380, 0, 131066);
                m.a_2.r(impl, true, false, false);
            } else {
                // This branch's group is opened and closed at once, so the prompt below is
                // composed directly inside the enclosing group.
                impl.c0(1506247748);
                impl.q(false);
                g3.r_2 rowModifier = k2.f(modifier, 1.0F);
                f2 rowPolicy = d2_2.a(j1.k_2.a, centerVertically, impl, 48);
                int rowHash = Long.hashCode(impl.T);
                z2.h_2 rowLocals = impl.m();
                g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, impl);
                impl.g0();
                if (impl.S) {
                    impl.l(constructor);
                } else {
                    impl.q0();
                }
                r2.p_2.B(rowPolicy, impl, setMeasurePolicy);
                r2.p_2.B(rowLocals, impl, setLocals);
                d1.w_2.x(rowHash, impl, setHash, impl, nodeCheck);
                r2.p_2.B(rowMaterialized, impl, setModifier);
                q4.r0_2 bodyStyle = ((ab_2) impl.k(bb_2.a)).k;
                u4.a0_2 fontWeight = u4.a0_2.T;
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                // The question takes the row's spare width at weight 1, and the buttons follow it
                // at their fixed size.
                j9_2.b("Was this helpful?", new k1_2(1.0F, true), textColor, 0L, null, fontWeight, null, 0L, null, 0L,
                        0, false, 0, 0, bodyStyle, impl, dirty >> 6 & 0x380 | 0x180000, 0, 131000);
                // Both button callbacks capture rated and onRate, and the SwitchAction tags 3 and
                // 4 tell them apart. Each callback is rebuilt when rated flips or onRate changes
                // (rateChanged == 32).
                boolean ratedChanged = impl.h(rated);
                int rateChanged = dirty & 0x70;
                boolean positiveInvalid = ratedChanged | rateChanged == 32;
                Object cachedPositive = impl.Q();
                if (positiveInvalid || cachedPositive == empty) {
                    cachedPositive = new SwitchAction(rated, onRate, 3);
                    impl.n0(cachedPositive);
                }
                xs.a_2 onPositive = (xs.a_2) cachedPositive;
                float buttonSize = DesignTokens.feedbackButtonSize;
                // Each button is a feedbackButtonSize square. Its content comes from
                // FeedbackLambda with index 0 or 1, which also receives state, colors and
                // textColor.
                n2.t_2.k(onPositive, k2.q(modifier, buttonSize), false, null, null,
                        z2.d_2.d(-991336164, new FeedbackLambda(state, colors, textColor, 0), impl), impl, 1572912,
                        60);
                boolean negativeInvalid = impl.h(rated) | rateChanged == 32;
                Object cachedNegative = impl.Q();
                if (negativeInvalid || cachedNegative == empty) {
                    cachedNegative = new SwitchAction(rated, onRate, 4);
                    impl.n0(cachedNegative);
                }
                n2.t_2.k((xs.a_2) cachedNegative, k2.q(modifier, buttonSize), false, null, null,
                        z2.d_2.d(-115452795, new FeedbackLambda(state, colors, textColor, 1), impl), impl, 1572912,
                        60);
                impl.q(true);
                a1.j1_2 enterTransition = a1.d1_2.c(null, 15);
                l1_2 exitTransition = a1.d1_2.i(null, 15);
                // The comment field enters and leaves with rated, so setting selectedRating back
                // to null hides it again.
                z2.c commentLambda = z2.d_2.d(41175558,
                        new CommentFieldLambda(textColor, state, colors, dismissKeyboard, onCommentChange, onSubmit),
                        impl);
                a1.l0_2.c(j1.a0_2.a, rated, null, enterTransition, exitTransition, null, commentLambda, impl, 1600518,
                        18);
                impl.q(false);
            }
            impl.q(true);
        } else {
            impl.W();
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new ButtonContainerLambda(state, onRate, onCommentChange, onSubmit, textColor, changed);
        }
    }

    /**
     * Draws a colored dot of iconSizeSmall, optionally under a ring that grows and fades, and
     * attaches a content description when one is passed.
     */
    public static final void SeverityIcon(long color, boolean pulsing, g3.r_2 modifier, String description,
            r2.l composer, int changed) {
        r2.o_2 impl = (r2.o_2) composer;
        impl.e0(-1171099391);
        int dirty;
        // Each slot is checked only when the caller left it at 0, meaning it passed no change
        // information for that argument; otherwise the caller's bits are used as they stand.
        if ((changed & 6) == 0) {
            dirty = (impl.f(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot is always set to 0x180 rather than checked. Only the first, second and
        // fourth slots count toward the skip test against 1170.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (impl.h(pulsing) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyAll |= impl.g(description) ? 2048 : 1024;
        }
        g3.r_2 usedModifier;
        if (impl.T(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            r2.e_2 empty = r2.k_2.a;
            g3.o_2 base = g3.o_2.b;
            g3.r_2 semanticsModifier;
            // With a description, a semantics block from ContentDescriptionAction is attached and
            // cached until the description changes. Without one, the base modifier is used and no
            // semantics are added.
            if (description != null) {
                impl.c0(-202408914);
                boolean descriptionChanged = (dirtyAll & 0x1c00) == 2048;
                Object cachedSemantics = impl.Q();
                if (descriptionChanged || cachedSemantics == empty) {
                    cachedSemantics = new ContentDescriptionAction(description, 20);
                    impl.n0(cachedSemantics);
                }
                semanticsModifier = n4.q_2.b(base, false, (xs.l) cachedSemantics);
                impl.q(false);
            } else {
                impl.c0(-202322455);
                impl.q(false);
                semanticsModifier = base;
            }
            float iconSize = DesignTokens.iconSizeSmall;
            g3.r_2 boxModifier = k2.q(semanticsModifier, iconSize);
            // The box aligns its children with g3.c.C. The ring and the dot are both
            // iconSizeSmall, so they occupy the same area.
            d4.t0_2 boxPolicy = j1.q_2.d(g3.c.C, false);
            int boxHash = Long.hashCode(impl.T);
            z2.h_2 boxLocals = impl.m();
            g3.r_2 boxMaterialized = g3.a_2.c(boxModifier, impl);
            f4.f_2 constructor = f4.g_2.b;
            impl.g0();
            if (impl.S) {
                impl.l(constructor);
            } else {
                impl.q0();
            }
            r2.p_2.B(boxPolicy, impl, f4.g_2.f);
            r2.p_2.B(boxLocals, impl, f4.g_2.e);
            r2.p_2.v(impl, boxHash, f4.g_2.g);
            r2.p_2.y(impl, f4.g_2.h);
            r2.p_2.B(boxMaterialized, impl, f4.g_2.d);
            // Pulse: one infinite transition drives scale from 0.9 to 1.4 and alpha from 1 to 0
            // over 1800 ms, restarting each cycle. The ring therefore grows past the dot's size
            // while fading out.
            if (pulsing) {
                impl.c0(-513377081);
                b1.j0_2 pulseTransition = b1.c.r("severity-icon-pulse", impl, 0);
                e2_2 scaleTween = b1.c.u(1800, 0, null, 6);
                b1.u0_2 restart = b1.u0_2.Restart;
                b1.g0_2 scale = b1.c.g(pulseTransition, 0.9F, 1.4F, b1.c.q(scaleTween, restart, 4),
                        "severity-icon-scale", impl, 29112, 0);
                b1.g0_2 alpha = b1.c.g(pulseTransition, 1.0F, 0.0F, b1.c.q(b1.c.u(1800, 0, null, 6), restart, 4),
                        "severity-icon-alpha", impl, 29112, 0);
                g3.r_2 pulseModifier = k2.q(base, iconSize);
                boolean layerInvalid = impl.g(scale) | impl.g(alpha);
                Object cachedLayer = impl.Q();
                if (layerInvalid || cachedLayer == empty) {
                    // SeverityIconGraphicsBlock receives both animated values and is rebuilt only
                    // when either animation object changes.
                    cachedLayer = new SeverityIconGraphicsBlock(scale, alpha, 2);
                    impl.n0(cachedLayer);
                }
                // The ring is a pulseBorderWidth outline in the icon color, drawn on the r1.f_2.a
                // shape.
                j1.q_2.a(d1.p_2.g(n3.y_2.q(pulseModifier, (xs.l) cachedLayer), DesignTokens.pulseBorderWidth, color,
                        r1.f_2.a), impl, 0);
                impl.q(false);
            } else {
                impl.c0(-512066277);
                impl.q(false);
            }
            // The solid dot is drawn after the ring, so it sits on top of it.
            j1.q_2.a(d1.p_2.f(k3.g_2.b(k2.q(base, iconSize), r1.f_2.a), color, n3.y_2.b), impl, 0);
            impl.q(true);
            usedModifier = base;
        } else {
            impl.W();
            usedModifier = modifier;
        }
        j1_2 scope = impl.u();
        if (scope != null) {
            scope.d = new SeverityIconUpdate(color, pulsing, usedModifier, description, changed);
        }
    }

    /**
     * Builds a card_action event whose data holds cardId, action and, when payload is non-null,
     * the payload stored under key. For example, cardId "c1", action "accept" and key "request"
     * give {cardId: c1, action: accept, request: payload}. The event id is taken from
     * androidx.room.u0_2.b() on each call.
     */
    public static final ActionEvent buildCardActionEvent(String sessionId, String cardId, String action, String key,
            kotlinx.serialization.json.b_2 payload) {
        sessionId.getClass();
        cardId.getClass();
        String eventId = androidx.room.u0_2.b();
        ru.v_2 builder = new ru.v_2();
        sd_2.c(builder, "cardId", cardId);
        sd_2.c(builder, "action", action);
        // With a null payload, key is never read.
        if (payload != null) {
            builder.b(key, payload);
        }
        kotlinx.serialization.json.c data = builder.a();
        return new ActionEvent("card_action", "feed", sessionId, eventId, data);
    }

    /**
     * Builds a card_feedback event holding cardId, the rating as "positive" or "negative", and the
     * comment text. Unlike card_action events, it has no action field.
     */
    public static final ActionEvent buildFeedbackEvent(String sessionId, String cardId, Polarity rating,
            String comment) {
        sessionId.getClass();
        cardId.getClass();
        comment.getClass();
        String eventId = androidx.room.u0_2.b();
        ru.v_2 builder = new ru.v_2();
        sd_2.c(builder, "cardId", cardId);
        String ratingValue;
        // A missing rating is reported as negative.
        if (rating == null) {
            ratingValue = "negative";
        } else {
            switch (rating) {
                case POSITIVE:
                    ratingValue = "positive";
                    break;
                case NEGATIVE:
                    ratingValue = "negative";
                    break;
                default:
                    t9.d_2.m();
                    return null;
            }
        }
        sd_2.c(builder, "rating", ratingValue);
        sd_2.c(builder, "comment", comment);
        kotlinx.serialization.json.c data = builder.a();
        return new ActionEvent("card_feedback", "feed", sessionId, eventId, data);
    }

    /**
     * Turns a link target into a card_action event whose action and payload key depend on whether
     * the target starts with "arn:".
     */
    public static final ActionEvent buildNavigationEvent(String sessionId, String cardId, String target) {
        s1_2.t(sessionId, cardId, target);
        // ARNs navigate inside the app, anything else opens as a URL.
        is.j_2 actionAndKey;
        // For example, "arn:aws:s3:::bucket" gives action "navigate" with the target under "arn",
        // while a web address gives "open_url" under "url". The true argument is passed to
        // gt.x_2.t along with the prefix.
        if (gt.x_2.t(target, "arn:", true)) {
            actionAndKey = new is.j_2("navigate", "arn");
        } else {
            actionAndKey = new is.j_2("open_url", "url");
        }
        String action = (String) actionAndKey.a;
        String key = (String) actionAndKey.b;
        // ActionPayloadLambda receives the chosen key and the target, and buildActionEvent runs it
        // on the JSON builder after cardId and action are written.
        return buildActionEvent("card_action", sessionId, cardId, action, new ActionPayloadLambda(key, target, 9));
    }

    /**
     * Shared builder for events of any type: writes cardId and action, lets block add further
     * fields, and tags the event with source "feed".
     */
    public static final ActionEvent buildActionEvent(String type, String sessionId, String cardId, String action,
            ActionPayloadLambda block) {
        sessionId.getClass();
        cardId.getClass();
        action.getClass();
        String eventId = androidx.room.u0_2.b();
        ru.v_2 builder = new ru.v_2();
        sd_2.c(builder, "cardId", cardId);
        sd_2.c(builder, "action", action);
        // block runs last, so any fields it writes are added after cardId and action.
        if (block != null) {
            block.invoke(builder);
        }
        kotlinx.serialization.json.c data = builder.a();
        return new ActionEvent(type, "feed", sessionId, eventId, data);
    }

    // Picks the palette color for the first severity keyword found in the label.
    public static final long severityColor(String severity) {
        // Lower-casing with Locale.ROOT makes matching case-insensitive in the same way on every
        // device; for example, "HIGH" and "High" both match "high".
        String lower = severity.toLowerCase(Locale.ROOT);
        lower.getClass();
        // Order matters: the checks run critical, high, medium, low, info. A label such as "low to
        // high" therefore returns the high color, and a label with none of these words, including
        // an empty one, gets neutral.
        if (gt.q_2.y(lower, "critical", false)) {
            return SeverityPalette.critical;
        }
        if (gt.q_2.y(lower, "high", false)) {
            return SeverityPalette.high;
        }
        if (gt.q_2.y(lower, "medium", false)) {
            return SeverityPalette.medium;
        }
        if (gt.q_2.y(lower, "low", false)) {
            return SeverityPalette.low;
        }
        if (gt.q_2.y(lower, "info", false)) {
            return SeverityPalette.info;
        }
        return SeverityPalette.neutral;
    }
}
