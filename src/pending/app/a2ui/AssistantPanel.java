/*
 * Composes an assistant card as one column. The column holds a text card, an l6_2.a element with
 * the icon while no text is held, a primary action, an optional Kiro action, a feedback section
 * and a trailing CardLabel. The display text lives in a holder remembered per actionKey and shared
 * with ActionCardContent. After it is written, that holder's value decides whether the icon
 * element appears and feeds both toggle states. The scope and the int argument are not used.
 */
package app.a2ui;

import app.theme.Tokens;
import g0.s1_2;
import j1.k2;
import app.composable.g1_2;
import app.composable.l6_2;
import r2.o2_2;

public final class AssistantPanel implements xs.q_2 {
    public final String text;
    public final String hint;
    public final String actionKey;
    public final g1_2 icon;
    /**
     * A non-null payload is one of two conditions for the primary action; detail must also be
     * non-empty.
     */
    public final kotlinx.serialization.json.b_2 payload;
    public final String detail;
    public final xs.a_2 onPrimary;
    /**
     * The Kiro action is shown only when this is non-null and the Boolean read from ab.e_2.a is
     * true.
     */
    public final kotlinx.serialization.json.b_2 secondaryPayload;
    public final String secondaryLabel;
    public final xs.a_2 onSecondary;
    public final xs.l onEvent;
    /**
     * Holds the FeedbackState shown by FeedbackSection; the setter passed there is remembered
     * against this holder.
     */
    public final r2.v0 selectedState;
    public final xs.a_2 onClose;
    public final long lightColor;
    public final long spacing;
    public final String headerLabel;
    public final String headerTitle;
    public final long headerColor;
    public final String headerDetail;
    public final xs.l onSubmit;
    public final String footerText;

    public AssistantPanel(String text, String hint, String actionKey, g1_2 icon, kotlinx.serialization.json.b_2 payload, String detail, xs.a_2 onPrimary, kotlinx.serialization.json.b_2 secondaryPayload, String secondaryLabel, xs.a_2 onSecondary, xs.l onEvent, r2.v0 selectedState, xs.a_2 onClose, long lightColor, long spacing, String headerLabel, String headerTitle, long headerColor, String headerDetail, xs.l onSubmit, String footerText) {
        this.text = text;
        this.hint = hint;
        this.actionKey = actionKey;
        this.icon = icon;
        this.payload = payload;
        this.detail = detail;
        this.onPrimary = onPrimary;
        this.secondaryPayload = secondaryPayload;
        this.secondaryLabel = secondaryLabel;
        this.onSecondary = onSecondary;
        this.onEvent = onEvent;
        this.selectedState = selectedState;
        this.onClose = onClose;
        this.lightColor = lightColor;
        this.spacing = spacing;
        this.headerLabel = headerLabel;
        this.headerTitle = headerTitle;
        this.headerColor = headerColor;
        this.headerDetail = headerDetail;
        this.onSubmit = onSubmit;
        this.footerText = footerText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        a1.m0 scope = (a1.m0) obj;
        r2.l composer = (r2.l) obj2;
        ((Integer) obj3).intValue();
        // Only the fourth padding value is non-zero: Tokens.cardPadding.
        g3.r_2 paddedModifier = j1.e_2.J(g3.o_2.b, 0.0f, 0.0f, 0.0f, Tokens.cardPadding, 7);
        j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
        r2.o_2 composerImpl = (r2.o_2) composer;
        int compositeKeyHash = Long.hashCode(composerImpl.T);
        z2.h_2 localMap = composerImpl.m();
        g3.r_2 modifier = g3.a_2.c(paddedModifier, composer);
        f4.h_2.c.getClass();
        f4.f_2 nodeFactory = f4.g_2.b;
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(measurePolicy, composer, f4.g_2.f);
        r2.p_2.B(localMap, composer, f4.g_2.e);
        r2.p_2.v(composer, compositeKeyHash, f4.g_2.g);
        r2.p_2.y(composer, f4.g_2.h);
        r2.p_2.B(modifier, composer, f4.g_2.d);
        // A non-empty text wins over hint, so text "Done" gives "Done" whatever hint holds. A null
        // hint becomes "" before am.g_2.b, so that call never receives null.
        String label = this.text.length() > 0 ? this.text : am.g_2.b(this.hint == null ? "" : this.hint);
        String key = this.actionKey;
        // The displayed text is remembered per action key
        boolean keyChanged = composerImpl.g(key);
        Object remembered = composerImpl.Q();
        r2.e_2 emptySlot = r2.k_2.a;
        // A changed actionKey, or Q returning the r2.k_2.a marker, gives a fresh holder built by
        // d_2.j from "". Otherwise the previous holder and its text carry over.
        if (keyChanged || remembered == emptySlot) {
            remembered = androidx.compose.runtime.d_2.j("");
            composerImpl.n0(remembered);
        }
        r2.v0 mutableState = (r2.v0) remembered;
        // An empty label never overwrites the holder, so text set earlier for the same key stays.
        if (label.length() > 0) {
            mutableState.setValue(label);
        }
        // The argument order maps headerTitle and headerColor to the card title, and headerDetail
        // with lightColor to its subtitle. It also sends text to the card's detail, onSubmit to
        // its action, and footerText and actionKey to the forwarder's id and name.
        d2.c1_2.c(null, z2.d_2.d(1061103664, new ActionCardContent(this.headerTitle, this.headerColor, this.headerDetail, this.lightColor, this.text, this.onSubmit, this.footerText, this.actionKey, mutableState), composer), composer, 48, 1);
        // Read after the setValue above, so it reflects the label just written whenever one
        // exists.
        if (((String) ((o2_2) mutableState).getValue()).length() == 0) {
            composerImpl.c0(-267755421);
            j1.e_2.h(k2.h(g3.o_2.b, Tokens.spacingSmall), composer);
            l6_2.a(k2.q(g3.o_2.b, Tokens.spacingSmall), this.icon.a, Tokens.indicatorSize, 0L, 0, 0.0f, composer, 390, 56);
            composerImpl.q(false);
        } else {
            composerImpl.c0(-267338347);
            composerImpl.q(false);
        }
        // hasHint only checks for null; an empty hint still counts.
        boolean hasHint = this.hint != null;
        boolean hasText = ((String) ((o2_2) mutableState).getValue()).length() > 0;
        kotlinx.serialization.json.b_2 primaryPayload = this.payload;
        String primaryLabel = this.detail;
        // Payload non-null with detail "" gives false. A null payload gives false without reading
        // detail, so detail may be null only when payload is null.
        boolean showPrimary = primaryPayload != null && primaryLabel.length() > 0;
        float primarySpacing = Tokens.spacingSmall;
        // The two rememberToggleState calls differ in their key, s1_2.h of actionKey with
        // "-action" or "-kiro", as well as in their flags.
        CardComponentsKt.ExpandableCard(showPrimary, primaryLabel, this.onPrimary, primarySpacing, ActionButtonPlaceholder.rememberToggleState(s1_2.h(this.actionKey, "-action"), hasHint, hasText, showPrimary, composer), composer, 3072);
        // The cast throws if ab.e_2.a yields a non-Boolean. This flag gates both the Kiro action's
        // visibility and the hasText value passed to its toggle.
        boolean kiroEnabled = ((Boolean) composerImpl.k(ab.e_2.a)).booleanValue();
        boolean showKiro = kiroEnabled && this.secondaryPayload != null;
        String kiroLabel = this.secondaryLabel;
        // An empty secondaryLabel falls back to "Ask Kiro CLI"; a null one throws on length().
        CardComponentsKt.ExpandableCard(showKiro, kiroLabel.length() == 0 ? "Ask Kiro CLI" : kiroLabel, this.onSecondary, Tokens.spacingMedium, ActionButtonPlaceholder.rememberToggleState(s1_2.h(this.actionKey, "-kiro"), hasHint, hasText && kiroEnabled, showKiro, composer), composer, 3072);
        j1.e_2.h(k2.h(g3.o_2.b, Tokens.spacingLarge), composer);
        r2.v0 feedbackStateHolder = this.selectedState;
        // The cast requires the holder to contain a FeedbackState; the value is read before the
        // setter is looked up.
        FeedbackState feedbackState = (FeedbackState) feedbackStateHolder.getValue();
        boolean stateChanged = composerImpl.g(feedbackStateHolder);
        Object rememberedSetter = composerImpl.Q();
        // The s1.o_2 setter is rebuilt only when g reports a change for the holder or Q returns
        // the r2.k_2.a marker, and is then saved with n0.
        if (stateChanged || rememberedSetter == emptySlot) {
            rememberedSetter = new s1.o_2(3, feedbackStateHolder);
            composerImpl.n0(rememberedSetter);
        }
        CardComponentsKt.FeedbackSection(feedbackState, this.onEvent, (xs.l) rememberedSetter, this.onClose, this.lightColor, composer, 0);
        j1.e_2.h(k2.h(g3.o_2.b, Tokens.spacingXLarge), composer);
        n2.t_2.j(0.0f, 0, 3, this.spacing, null, composer);
        j1.e_2.h(k2.h(g3.o_2.b, Tokens.spacingXXLarge), composer);
        // lightColor is also the text card's subtitle color and the color passed to
        // FeedbackSection.
        CardComponentsKt.CardLabel(this.headerLabel, this.lightColor, composer, 0);
        composerImpl.q(true);
        return is.z_2.a;
    }
}
