package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CloudWatchTroubleshootingLink;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Item;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Reference;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Step;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLink;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.WebLink;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.ObnoDorUrlType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAMarkdownTypography;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import f4.d_2;
import f4.g_2;

import app.util.id;
import app.util.la_2;
import app.util.pf_2;

import g3.r_2;

import gm.z5_2;

import gq.n_2;

import j1.d2_2;
import j1.f2;
import j1.g2;
import j1.k2;
import j1.k_2;
import j1.t0_2;

import java.util.Iterator;

import app.composable.a4_2;
import app.composable.j9_2;

import n3.m0;

import r2.o_2;
import r2.p_2;
import r2.v0;

import z2.h_2;

public final class QEventComponentsKt {
    /**
     * Public forwarding methods from here through onCodeReferenceClick give other classes access
     * to the private helpers below; each one passes its arguments straight to one helper and
     * returns that helper's is.z_2 result, so a change to a helper's parameter list has to be
     * mirrored in its wrapper.
     */
    public static is.z_2 onCloudWatchLinkClick(CloudWatchTroubleshootingLink link) {
        return actionInteractionComponent$lambda$0$1$0$0(link);
    }

    public static is.z_2 onWebLinkClick(xs.l onAction, WebLink webLink) {
        return actionInteractionComponent$lambda$0$0$0$0(onAction, webLink);
    }

    public static is.z_2 errorEventTextRecompose(int changed, r2.l composer, int flags) {
        return errorEventText$lambda$0(changed, composer, flags);
    }

    public static is.z_2 sectionRecompose(InteractionComponent.Section section, xs.l onAction, xs.l onResource,
            xs.l onCopy, xs.a_2 onClick, int changed, r2.l composer, int flags) {
        return sectionInteractionComponent$lambda$1(section, onAction, onResource, onCopy, onClick, changed, composer,
                flags);
    }

    public static is.z_2 codeReferenceRow(Reference reference, xs.l onLink, t0_2 rowScope, r2.l composer,
            int changed) {
        return codeReferenceLogComponent$lambda$0$0$0$0(reference, onLink, rowScope, composer, changed);
    }

    public static is.z_2 resourceRecompose(InteractionComponent.Resource resource, xs.l onResource, xs.l onCopy,
            xs.a_2 onClick, int changed, r2.l composer, int flags) {
        return resourceInteractionComponent$lambda$1(resource, onResource, onCopy, onClick, changed, composer, flags);
    }

    public static is.z_2 copyResourceJson(xs.l onCopy, InteractionComponent.Resource resource) {
        return resourceInteractionComponent$lambda$0$1$0(onCopy, resource);
    }

    public static is.z_2 codeReferenceContent(CodeReferenceEvent codeRef, xs.l onLink, r2.l composer, int changed) {
        return codeReferenceLogComponent$lambda$0(codeRef, onLink, composer, changed);
    }

    /**
     * The value argument is forwarded, but the helper builds the copied text from
     * resource.getResourceJsonString(), so for the same onCopy and resource this gives the same
     * effect as copyResourceJson.
     */
    public static is.z_2 copyResourceJsonWithValue(xs.l onCopy, InteractionComponent.Resource resource, String value) {
        return resourceInteractionComponent$lambda$0$0$0(onCopy, resource, value);
    }

    public static is.z_2 resourceListRecompose(InteractionComponent.ResourceList list, xs.l onResource, xs.l onCopy,
            xs.a_2 onClick, int changed, r2.l composer, int flags) {
        return resourceListInteractionComponent$lambda$1(list, onResource, onCopy, onClick, changed, composer, flags);
    }

    public static is.z_2 supplementaryWeblinksRecompose(SupplementaryWebLinksEvent supplementaryWebLinksEvent,
            xs.l onLink, int changed, r2.l composer, int flags) {
        return supplementaryWeblinksComponent$lambda$1(supplementaryWebLinksEvent, onLink, changed, composer, flags);
    }

    public static is.z_2 resourceListFooterLabel(String label, g2 rowScope, r2.l composer, int changed) {
        return resourceListInteractionComponent$lambda$0$2(label, rowScope, composer, changed);
    }

    public static is.z_2 resourceListContent(InteractionComponent.ResourceList list, String label, String url,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, j1.z_2 columnScope, r2.l composer, int changed) {
        return resourceListInteractionComponent$lambda$0(list, label, url, onResource, onCopy, onClick, columnScope,
                composer, changed);
    }

    public static is.z_2 progressStepLabel(Step step, r2.l composer, int changed) {
        return progressStep$lambda$0$1$0(step, composer, changed);
    }

    public static is.z_2 onSuggestionClick(v0 isSending, v0 promptInput, Item item, xs.l onSelect) {
        return suggestionListInteractionComponent$lambda$0$0$0(isSending, promptInput, item, onSelect);
    }

    public static is.z_2 alertRecompose(InteractionComponent.Alert alert, int changed, r2.l composer, int flags) {
        return alertInteractionComponent$lambda$1(alert, changed, composer, flags);
    }

    public static is.z_2 progressRecompose(InteractionComponent.Progress progress, xs.l onStep, int changed,
            r2.l composer, int flags) {
        return progressInteractionComponent$lambda$1(progress, onStep, changed, composer, flags);
    }

    public static is.z_2 sectionContent(InteractionComponent.Section section, xs.l onAction, xs.l onResource,
            xs.l onCopy, xs.a_2 onClick, r2.l composer, int changed) {
        return sectionInteractionComponent$lambda$0(section, onAction, onResource, onCopy, onClick, composer, changed);
    }

    public static is.z_2 codeReferenceRecompose(CodeReferenceEvent codeRef, xs.l onLink, int changed, r2.l composer,
            int flags) {
        return codeReferenceLogComponent$lambda$1(codeRef, onLink, changed, composer, flags);
    }

    /**
     * Arguments are reordered on the way through: the helper takes onLink first and url second.
     */
    public static is.z_2 onResourceListFooterClick(String url, xs.l onLink) {
        return resourceListInteractionComponent$lambda$0$1$0(onLink, url);
    }

    public static is.z_2 suggestionListRecompose(InteractionComponent.SuggestionList list, v0 isSending,
            xs.l onSelect, v0 promptInput, int changed, r2.l composer, int flags) {
        return suggestionListInteractionComponent$lambda$1(list, isSending, onSelect, promptInput, changed, composer,
                flags);
    }

    public static is.z_2 actionRecompose(InteractionComponent.Action action, xs.l onAction, int changed,
            r2.l composer, int flags) {
        return actionInteractionComponent$lambda$1(action, onAction, changed, composer, flags);
    }

    public static is.z_2 progressStepRecompose(Step step, xs.l onStep, boolean isLast, int changed, int defaults,
            r2.l composer, int flags) {
        return progressStep$lambda$1(step, onStep, isLast, changed, defaults, composer, flags);
    }

    public static is.z_2 onSupplementaryWebLinkClick(SupplementaryWebLink supplementaryWebLink, xs.l onLink) {
        return supplementaryWeblinksComponent$lambda$0$0$0$0$0(supplementaryWebLink, onLink);
    }

    public static is.z_2 textRecompose(InteractionComponent.Text text, xs.l onAction, int changed, r2.l composer,
            int flags) {
        return textInteractionComponent$lambda$0(text, onAction, changed, composer, flags);
    }

    /**
     * The helper returns is.z_2.a without touching its argument, so passing this as a link handler
     * turns every link into a no-op.
     */
    public static is.z_2 ignoreLink(ObnoDorUrlLinkWithType it) {
        return sectionInteractionComponent$lambda$0$0$1$0(it);
    }

    public static is.z_2 resourceContent(InteractionComponent.Resource resource, xs.l onResource, xs.l onCopy,
            xs.a_2 onClick, j1.z_2 columnScope, r2.l composer, int changed) {
        return resourceInteractionComponent$lambda$0(resource, onResource, onCopy, onClick, columnScope, composer,
                changed);
    }

    public static is.z_2 supplementaryWeblinksContent(SupplementaryWebLinksEvent supplementaryWebLinksEvent,
            xs.l onLink, r2.l composer, int changed) {
        return supplementaryWeblinksComponent$lambda$0(supplementaryWebLinksEvent, onLink, composer, changed);
    }

    public static is.z_2 copyListResourceJson(xs.l onCopy, InteractionComponent.Resource item, String value) {
        return resourceListInteractionComponent$lambda$0$0$0$0(onCopy, item, value);
    }

    public static is.z_2 onCodeReferenceClick(Reference reference, xs.l onLink) {
        return codeReferenceLogComponent$lambda$0$0$0$0$0$0(reference, onLink);
    }

    /**
     * Both arguments must be non-null, since webLink is dereferenced for its URL and onOpenLink is
     * invoked directly; the URL is always tagged AMAZON_Q_DOCUMENTATION on this path.
     */
    private static final is.z_2 actionInteractionComponent$lambda$0$0$0$0(xs.l onOpenLink, WebLink webLink) {
        onOpenLink.invoke(new ObnoDorUrlLinkWithType(webLink.getUrl(), ObnoDorUrlType.AMAZON_Q_DOCUMENTATION));
        return is.z_2.a;
    }

    private static final is.z_2 actionInteractionComponent$lambda$0$1$0$0(
            CloudWatchTroubleshootingLink cloudWatchTroubleshootingLink) {
        // The link object is built but not dispatched anywhere.
        new ObnoDorUrlLinkWithType(cloudWatchTroubleshootingLink.getInvestigationPayload(),
                ObnoDorUrlType.AMAZON_Q_DOCUMENTATION);
        return is.z_2.a;
    }

    /**
     * Re-enters actionInteractionComponent with the caller's first flag value i, bit 0 forced on
     * and the result passed through p_2.D; bit 0 becomes the first argument of composerImpl.T
     * inside the component.
     */
    private static final is.z_2 actionInteractionComponent$lambda$1(InteractionComponent.Action action,
            xs.l onAction, int i, r2.l composer, int i2) {
        actionInteractionComponent(action, onAction, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Renders an Action as a column of up to two bordered, clickable rows, the first built from
     * the web link and the second from the CloudWatch link, each showing a label followed by a
     * z5_2.a() icon. Either link may be null: a missing link produces an empty group instead of a
     * row, and the PADDING_M spacer between rows appears only when both exist. A tap on the
     * web-link row uses a click object built from onAction and the link; the second row's click
     * object is built from the CloudWatch link alone.
     */
    public static final void actionInteractionComponent(InteractionComponent.Action action, xs.l onAction,
            r2.l composer, int i) {
        g3.i_2 verticalAlignment = g3.c.W;
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(919289876);
        int i2;
        // Bits 1 and 2 of i (mask 6) carry the action argument's state; when the caller left them
        // zero, composerImpl.g(action) decides between 4 and 2, and when the caller already set
        // them, i is used unchanged. The onAction slot below follows the same rule one slot
        // higher, with 32 or 16 under mask 0x30.
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.g(action) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onAction) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 plus the 2 and 16 bits of the two argument slots, and the second
        // argument is false only for exactly 18. Example: i = 0 with both checks false gives i2 =
        // 2 | 16 = 18, so T gets 0 and false; if g(action) were true instead, i2 = 20, 20 & 0x13 =
        // 16, and T gets true.
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            j1.y_2 columnPolicy = j1.x_2.a(k_2.c, g3.c.Y, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 locals = composerImpl.m();
            g3.o_2 companion = g3.o_2.b;
            r_2 materialized = g3.a_2.c(companion, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            // Opens the outer column: composerImpl.S chooses between l(nodeFactory) and q0, then
            // the column policy, locals, hash key and materialized modifier go through the g_2
            // setters in this fixed order. The matching close is the q(true) at the end of this
            // branch, and each nested row below repeats the same open, apply and close sequence.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 measureSetter = g_2.f;
            p_2.B(columnPolicy, composerImpl, measureSetter);
            f4.e_2 localsSetter = g_2.e;
            p_2.B(locals, composerImpl, localsSetter);
            Integer keyHash = hashCode;
            f4.e_2 hashSetter = g_2.g;
            p_2.v(composerImpl, keyHash, hashSetter);
            d_2 nodeUpdater = g_2.h;
            p_2.y(composerImpl, nodeUpdater);
            f4.e_2 modifierSetter = g_2.d;
            p_2.B(materialized, composerImpl, modifierSetter);
            WebLink webLink = action.getWebLink();
            r2.e_2 empty = r2.k_2.a;
            // Both branches call c0 with adjacent keys and close with q(false), so either outcome
            // forms exactly one group; only the non-null branch puts a row inside it.
            if (webLink == null) {
                composerImpl.c0(-1271157059);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1271157058);
                // The click object is rebuilt when the onAction slot of i2 equals 32, when
                // composerImpl.g(webLink) returns true, or when composerImpl.Q() returns the
                // r2.k_2.a sentinel; otherwise the stored b1.d_2 is reused. Example: i = 0 and
                // i(onAction) false leaves the slot at 16, so only the link check or an empty
                // store triggers a rebuild.
                boolean g = (i2 & 0x70) == 32 | composerImpl.g(webLink);
                Object Q = composerImpl.Q();
                if (g || Q == empty) {
                    Q = new b1.d_2(20, onAction, webLink);
                    composerImpl.n0(Q);
                }
                r_2 G2 = j1.e_2.G(d1.p_2.g(d1.p_2.m(companion, false, null, null, (xs.a_2) Q, 15),
                        SpacesKt.getOUTLINE_BUTTON_BORDER(), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a,
                        r1.f_2.a(SpacesKt.getPADDING_M())), SpacesKt.getPADDING_M(), SpacesKt.getPADDING_M());
                f2 rowPolicy = d2_2.a(k_2.a, verticalAlignment, composerImpl, 48);
                int hashCode2 = Long.hashCode(composerImpl.T);
                h_2 m2 = composerImpl.m();
                r_2 c = g3.a_2.c(G2, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                p_2.B(rowPolicy, composerImpl, measureSetter);
                p_2.B(m2, composerImpl, localsSetter);
                d1.w_2.x(hashCode2, composerImpl, hashSetter, composerImpl, nodeUpdater);
                p_2.B(c, composerImpl, modifierSetter);
                // Border, label and icon all take getMaterial().a from the same color scheme, and
                // the label uses the titleLarge style.
                j9_2.b(webLink.getLabel(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge(), composerImpl, 0, 0,
                        131066);
                j1.e_2.h(k2.u(companion, SpacesKt.getPADDING_S()), composerImpl);
                t3.f_2 a3 = z5_2.a();
                long j = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
                a4_2.b(a3, null, k2.q(companion, SpacesKt.getPADDING_L()), j, composerImpl, 432, 0);
                // q(true) closes this row's layout node and q(false) closes the group opened with
                // key -1271157058, in that order.
                composerImpl.q(true);
                composerImpl.q(false);
            }
            // The spacer needs both links, so an Action with a single link renders with no gap
            // element in the column.
            if (action.getWebLink() != null && action.getCloudWatchLink() != null) {
                composerImpl.c0(-1269815905);
                j1.e_2.h(k2.h(companion, SpacesKt.getPADDING_M()), composerImpl);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1269749596);
                composerImpl.q(false);
            }
            CloudWatchTroubleshootingLink cloudWatchLink = action.getCloudWatchLink();
            if (cloudWatchLink == null) {
                composerImpl.c0(-1269678080);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1269678079);
                // Only composerImpl.g(cloudWatchLink) and the empty sentinel decide a rebuild
                // here; onAction is not an input to this click object and no slot bits take part.
                boolean g2 = composerImpl.g(cloudWatchLink);
                Object Q2 = composerImpl.Q();
                if (g2 || Q2 == empty) {
                    Q2 = new ComponentInvoker(2, cloudWatchLink);
                    composerImpl.n0(Q2);
                }
                r_2 G3 = j1.e_2.G(d1.p_2.g(d1.p_2.m(companion, false, null, null, (xs.a_2) Q2, 15),
                        SpacesKt.getOUTLINE_BUTTON_BORDER(), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a,
                        r1.f_2.a(SpacesKt.getPADDING_M())), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_M());
                f2 rowPolicy2 = d2_2.a(k_2.a, verticalAlignment, composerImpl, 48);
                int hashCode3 = Long.hashCode(composerImpl.T);
                h_2 m3 = composerImpl.m();
                r_2 c2 = g3.a_2.c(G3, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                p_2.B(rowPolicy2, composerImpl, measureSetter);
                p_2.B(m3, composerImpl, localsSetter);
                d1.w_2.x(hashCode3, composerImpl, hashSetter, composerImpl, nodeUpdater);
                p_2.B(c2, composerImpl, modifierSetter);
                // Unlike the web-link label, this one passes null for the text style and a
                // different trailing mask, and its row passes PADDING_L rather than PADDING_M as
                // the first padding value to j1.e_2.G.
                j9_2.b(cloudWatchLink.getLabel(), null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                j1.e_2.h(k2.u(companion, SpacesKt.getPADDING_L()), composerImpl);
                t3.f_2 a5 = z5_2.a();
                long j2 = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
                a4_2.b(a5, null, k2.q(companion, SpacesKt.getPADDING_L()), j2, composerImpl, 432, 0);
                composerImpl.q(true);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            // When composerImpl.T returns false none of the layout code runs and composerImpl.W is
            // called instead.
            composerImpl.W();
        }
        // composerImpl.u() may return null, in which case nothing is stored; otherwise d receives
        // an object built from the same arguments and the caller's original i, not the derived i2.
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.q1_2(action, onAction, i, 16);
        }
    }

    /**
     * Draws an alert as a full-width row: an icon tinted by the alert type, a PADDING_L spacer,
     * then the alert text as markdown. Background color, border color and icon color all come from
     * alert.getAlertType(), with the border using the icon color. Only the alert argument has a
     * change slot and there are no callbacks.
     */
    public static final void alertInteractionComponent(InteractionComponent.Alert alert, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-657117725);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.g(alert) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // With one tracked argument the test uses mask 3: the second argument is false only when
        // i2 & 3 equals 2, for example i = 0 with g(alert) false.
        if (composerImpl.T(i2 & 1, (i2 & 3) != 2)) {
            long backgroundColor = alert.getAlertType().getBackgroundColor_WaAFU9c(composerImpl, 0);
            m0 rectangle = n3.y_2.b;
            g3.o_2 companion = g3.o_2.b;
            r_2 m = k2.f(j1.e_2.G(d1.p_2.g(d1.p_2.f(companion, backgroundColor, rectangle),
                    SpacesKt.getOUTLINE_BUTTON_BORDER(), alert.getAlertType().getIconColor_WaAFU9c(composerImpl, 0),
                    r1.f_2.a(SpacesKt.getPADDING_M())), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_L()), 1.0F);
            f2 rowPolicy = d2_2.a(k_2.a, g3.c.V, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m2 = composerImpl.m();
            r_2 c = g3.a_2.c(m, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(rowPolicy, composerImpl, g_2.f);
            p_2.B(m2, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            t3.f_2 icon = alert.getAlertType().getIcon();
            long iconColor_WaAFU9c = alert.getAlertType().getIconColor_WaAFU9c(composerImpl, 0);
            a4_2.b(icon, null, k2.q(companion, SpacesKt.getPADDING_L()), iconColor_WaAFU9c, composerImpl, 432, 0);
            j1.e_2.h(k2.u(companion, SpacesKt.getPADDING_L()), composerImpl);
            // The markdown block gets negative PADDING_XS values on both axes through j1.e_2.B,
            // while the text component passes a null modifier instead.
            ChatComponentsKt.markdownAIResponse(
                    j1.e_2.B(companion, -SpacesKt.getPADDING_XS(), -SpacesKt.getPADDING_XS()), alert.getText(),
                    composerImpl, 6, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerContentLambda(alert, i,
                    3);
        }
    }

    /**
     * Same re-entry shape as the action helper: alertInteractionComponent runs again with bit 0 of
     * i set and passed through p_2.D.
     */
    private static final is.z_2 alertInteractionComponent$lambda$1(InteractionComponent.Alert alert, int i,
            r2.l composer, int i2) {
        alertInteractionComponent(alert, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Shows code references inside an expandable section titled by the localized
     * CODE_REFERENCE_TITLE, with IconPosition.START; the section body is a z2.d_2.d-wrapped
     * cg.a0_2 built from codeRef and onLink. Both change slots here use composerImpl.i rather than
     * g.
     */
    public static final void codeReferenceLogComponent(CodeReferenceEvent codeRef, xs.l onLink, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1756412664);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(codeRef) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onLink) ? 32 : 16;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            String localized = Strings.CODE_REFERENCE_TITLE.localized();
            IconPosition position = IconPosition.START;
            ChatComponentsKt.expandableSection(null, localized,
                    z2.d_2.d(870334220, new cg.a0_2(8, codeRef, onLink), composerImpl), position, composerImpl, 3456,
                    1);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.q1_2(codeRef, onLink, i, 17);
        }
    }

    /**
     * Section body for code references: a column spaced by PADDING_L with one full-width row per
     * reference, kept in list order. A null reference list gives an empty group and no rows, while
     * an empty list opens the group and adds nothing.
     */
    private static final is.z_2 codeReferenceLogComponent$lambda$0(CodeReferenceEvent codeRef, xs.l onLink,
            r2.l composer, int i) {
        // This body receives only a composer and flags, so it tests mask 3 on i directly instead
        // of deriving an i2.
        boolean shouldCompose = (i & 3) != 2;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            float paddingL = SpacesKt.getPADDING_L();
            g3.o_2 companion = g3.o_2.b;
            r_2 H = j1.e_2.H(companion, paddingL, 0.0F, 2);
            j1.s0_2 horizontalArrangement = k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(k_2.h(SpacesKt.getPADDING_L()), g3.c.Y, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m = composerImpl.m();
            r_2 c = g3.a_2.c(H, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy, composerImpl, g_2.f);
            p_2.B(m, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            Iterable<Reference> references = codeRef.getReferences();
            if (references == null) {
                composerImpl.c0(2003517439);
                composerImpl.q(false);
            } else {
                composerImpl.c0(2003517440);
                for (Reference reference : references) {
                    // Each row is a full-width j1.e_2.b whose content is a ScreenLambdaAdapter
                    // built with selector 10 over the current reference and onLink.
                    j1.e_2.b(k2.f(companion, 1.0F), null, null, null, 0, 0,
                            z2.d_2.d(683237500,
                                    new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter(
                                            10, reference, onLink),
                                    composerImpl),
                            composerImpl, 1572870, 62);
                }
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Lays out one reference: a sentence built from the two localized parts around the license
     * name, then a clickable row holding the repository name, if present, and an id.b() icon. The
     * row's click object is kept per reference and onLink.
     */
    private static final is.z_2 codeReferenceLogComponent$lambda$0$0$0$0(Reference reference, xs.l onLink,
            t0_2 Row, r2.l composer, int i) {
        // This helper also takes a row scope, and its test uses mask 0x11 and value 16: the second
        // argument is false only when bit 4 is set and bit 0 clear, for example i = 16.
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // Example: if the parts localize to "P1" and "P2" and the license name is "L", the
            // text is "P1 L P2 ", ending in a space.
            String str = Strings.CODE_REFERENCE_DETAILS_PART_1.localized() + " " + reference.getLicenseName() + " "
                    + Strings.CODE_REFERENCE_DETAILS_PART_2.localized() + " ";
            q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
            j9_2.b(str, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, 0, 0, 131066);
            // Rebuilt when g reports either reference or onLink, or when the store still holds the
            // sentinel; otherwise the earlier b1.d_2 is reused.
            boolean g = composerImpl.g(reference) | composerImpl.g(onLink);
            Object Q = composerImpl.Q();
            if (g || Q == r2.k_2.a) {
                Q = new b1.d_2(18, reference, onLink);
                composerImpl.n0(Q);
            }
            xs.a_2 onClick = (xs.a_2) Q;
            g3.o_2 companion = g3.o_2.b;
            r_2 m = d1.p_2.m(companion, false, null, null, onClick, 15);
            g3.i_2 vertical = g3.c.W;
            f2 rowPolicy = d2_2.a(k_2.a, vertical, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m2 = composerImpl.m();
            r_2 c = g3.a_2.c(m, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(rowPolicy, composerImpl, g_2.f);
            p_2.B(m2, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            String repository = reference.getRepository();
            // A null repository leaves only the id.b() icon inside the clickable row, so the tap
            // area shrinks to the icon's size.
            if (repository == null) {
                composerImpl.c0(1437948477);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1437948478);
                q4.r0_2 bodyMedium2 = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                j9_2.b(repository, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyMedium2, composerImpl, 0, 0, 131066);
                composerImpl.q(false);
            }
            t3.f_2 b = id.b();
            long j = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
            a4_2.b(b, null,
                    k2.q(j1.e_2.J(companion, SpacesKt.getPADDING_XS(), 0.0F, 0.0F, 0.0F, 14), SpacesKt.getPADDING_L()),
                    j, composerImpl, 432, 0);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Nothing is sent when the reference has no URL; otherwise onLink receives it tagged INLINE.
     */
    private static final is.z_2 codeReferenceLogComponent$lambda$0$0$0$0$0$0(Reference reference, xs.l onLink) {
        String url = reference.getUrl();
        if (url != null) {
            onLink.invoke(new ObnoDorUrlLinkWithType(url, ObnoDorUrlType.INLINE));
        }
        return is.z_2.a;
    }

    /**
     * Re-enters codeReferenceLogComponent with the original i, bit 0 set and passed through p_2.D.
     */
    private static final is.z_2 codeReferenceLogComponent$lambda$1(CodeReferenceEvent codeRef, xs.l onLink, int i,
            r2.l composer, int i2) {
        codeReferenceLogComponent(codeRef, onLink, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Shows the localized ERROR_EVENT_TEXT in bodyMedium style at full width. With no arguments
     * besides the composer, the test uses i directly: i = 0 passes false as the second argument,
     * and any nonzero i passes true.
     */
    public static final void errorEventText(r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(723650357);
        if (composerImpl.T(i & 1, i != 0)) {
            j9_2.b(Strings.ERROR_EVENT_TEXT.localized(),
                    k2.f(j1.e_2.F(g3.o_2.b, SpacesKt.getPADDING_L()), 1.0F), 0L, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(),
                    composerImpl, 48, 0, 131068);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RecomposeFlagsLambda(i, 5);
        }
    }

    /**
     * The first int is the stored flag value; bit 0 is set before errorEventText runs again.
     */
    private static final is.z_2 errorEventText$lambda$0(int i, r2.l composer, int i2) {
        errorEventText(composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Stacks the progress steps in a column, handing each step, onStep and whether it is the final
     * step to progressStep, and adds a spacer after every step including the last one.
     */
    public static final void progressInteractionComponent(InteractionComponent.Progress progress, xs.l onStep,
            r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1704895628);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(progress) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onStep) ? 32 : 16;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            j1.y_2 columnPolicy = j1.x_2.a(k_2.c, g3.c.Y, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m = composerImpl.m();
            g3.o_2 companion = g3.o_2.b;
            r_2 c = g3.a_2.c(companion, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy, composerImpl, g_2.f);
            p_2.B(m, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            composerImpl.c0(2011124115);
            int i4 = 0;
            // The whole loop sits in one group opened with key 2011124115 and closed by q(false)
            // before the column's q(true).
            for (Object obj : progress.getStep()) {
                int i5 = i4 + 1;
                // i4 can only go negative if the counter overflows past Integer.MAX_VALUE steps;
                // that branch ends in a throw, so a negative index never reaches progressStep.
                if (i4 < 0) {
                    js.o_2.o();
                    throw null;
                }
                Step step = (Step) obj;
                // i5 is the one-based position. Example: with three steps, i5 takes 1, 2 and 3,
                // and only the third call gets isLast true; a single-step list marks its only step
                // as last.
                boolean z = i5 == progress.getStep().size();
                // i2 & 0x70 passes on only the onStep bits, and since onStep is the second
                // parameter in both functions they land in the same slot; the defaults value 0
                // means isLast is used as computed.
                progressStep(step, onStep, z, composerImpl, i2 & 0x70, 0);
                j1.e_2.h(k2.u(k2.h(companion, SpacesKt.getPADDING_S()), SpacesKt.getPADDING_XS()), composerImpl);
                i4 = i5;
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.q1_2(progress, onStep, i, 13);
        }
    }

    private static final is.z_2 progressInteractionComponent$lambda$1(InteractionComponent.Progress progress,
            xs.l onStep, int i, r2.l composer, int i2) {
        progressInteractionComponent(progress, onStep, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Draws one step as a row of two columns. The left column holds the state icon, a spacer and,
     * unless isLast, a box sized from PADDING_XXS and PADDING_L in a theme color. The right column
     * holds the label and the optional markdown content. The icon color and the label's color set
     * both come from step.getState().
     */
    public static final void progressStep(Step step, xs.l onStep, boolean isLast, r2.l composer, int i, int i2) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(688598746);
        int i3;
        // No bits are derived for onStep; its 0x30 slot keeps whatever the caller put there and is
        // left out of the test below.
        if ((i & 6) == 0) {
            i3 = (composerImpl.g(step) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // Bit 2 of i2 marks isLast as defaulted: the isLast slot is then forced to 0x180 and,
        // inside the body, isLast becomes false. Example: progressStep(step, onStep, true, c, 0,
        // 4) still draws the box, because the passed true is replaced with false.
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 0x180;
        } else if ((i & 0x180) == 0) {
            i3 |= composerImpl.h(isLast) ? 256 : 128;
        }
        // Mask 0x83 covers bit 0, the 2 bit of the step slot and the 128 bit of the isLast slot;
        // 130 means step reported 2 and isLast 128.
        if (composerImpl.T(i3 & 1, (i3 & 0x83) != 130)) {
            isLast = i4 != 0 ? false : isLast;
            f2 rowPolicy = d2_2.a(k_2.a, g3.c.V, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m = composerImpl.m();
            g3.o_2 companion = g3.o_2.b;
            r_2 c = g3.a_2.c(companion, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 measureSetter = g_2.f;
            p_2.B(rowPolicy, composerImpl, measureSetter);
            f4.e_2 localsSetter = g_2.e;
            p_2.B(m, composerImpl, localsSetter);
            Integer keyHash = hashCode;
            f4.e_2 hashSetter = g_2.g;
            p_2.v(composerImpl, keyHash, hashSetter);
            d_2 nodeUpdater = g_2.h;
            p_2.y(composerImpl, nodeUpdater);
            f4.e_2 modifierSetter = g_2.d;
            p_2.B(c, composerImpl, modifierSetter);
            g3.h_2 horizontal = g3.c.Z;
            j1.f_2 vertical = k_2.c;
            j1.y_2 columnPolicy = j1.x_2.a(vertical, horizontal, composerImpl, 48);
            int hashCode2 = Long.hashCode(composerImpl.T);
            h_2 m2 = composerImpl.m();
            r_2 c2 = g3.a_2.c(companion, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy, composerImpl, measureSetter);
            p_2.B(m2, composerImpl, localsSetter);
            d1.w_2.x(hashCode2, composerImpl, hashSetter, composerImpl, nodeUpdater);
            p_2.B(c2, composerImpl, modifierSetter);
            a4_2.b(step.getState().getIcon(), null, k2.q(companion, SpacesKt.getPADDING_L()),
                    step.getState().getColor(composerImpl, 0), composerImpl, 432, 0);
            j1.e_2.h(k2.h(companion, SpacesKt.getPADDING_XS()), composerImpl);
            // Only non-final steps get the box, so the last step's left column ends after the
            // spacer below its icon.
            if (!isLast) {
                composerImpl.c0(-749502455);
                j1.q_2.a(d1.p_2.f(k2.h(k2.u(companion, SpacesKt.getPADDING_XXS()), SpacesKt.getPADDING_L()),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().A, n3.y_2.b), composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-749263166);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            r_2 H = j1.e_2.H(companion, SpacesKt.getPADDING_XS(), 0.0F, 2);
            j1.y_2 columnPolicy2 = j1.x_2.a(vertical, g3.c.Y, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            h_2 m3 = composerImpl.m();
            r_2 c3 = g3.a_2.c(H, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy2, composerImpl, measureSetter);
            p_2.B(m3, composerImpl, localsSetter);
            d1.w_2.x(hashCode3, composerImpl, hashSetter, composerImpl, nodeUpdater);
            p_2.B(c3, composerImpl, modifierSetter);
            // The label is drawn through d2.c1_2.c with an IndexedComposableLambda built with
            // selector 6 over the step.
            d2.c1_2.c(null, z2.d_2.d(165920358, new IndexedComposableLambda(6, step), composerImpl), composerImpl, 48,
                    1);
            j1.e_2.h(k2.h(companion, SpacesKt.getPADDING_XS()), composerImpl);
            String content = step.getContent();
            // A null content string skips the markdown but keeps the PADDING_XS spacer above it.
            if (content == null) {
                composerImpl.c0(-18723682);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-18723681);
                ChatComponentsKt.markdownAIResponse(j1.e_2.C(companion, 0.0F, -SpacesKt.getPADDING_S(), 1), content,
                        composerImpl, 6, 0);
                composerImpl.q(false);
            }
            // Two closes finish the right column and then the outer row, matching the two openings
            // above.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            // The stored object captures isLast after the defaults reset, together with the
            // caller's i and the defaults value i2.
            u.d = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.RecomposeLambda(step,
                    onStep, isLast, i, i2, 5);
        }
    }

    /**
     * Renders the step label as markdown: pf_2.a receives the label, and la_2.a draws the result
     * with bodyMedium typography and an ACMAMarkdownColors built from the step state's color,
     * using a negative PADDING_S value passed to j1.e_2.C.
     */
    private static final is.z_2 progressStep$lambda$0$1$0(Step step, r2.l composer, int i) {
        boolean shouldCompose = (i & 3) != 2;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            n_2 a = pf_2.a(1573248, step.getLabel(), composerImpl, 58);
            float offsetY = -SpacesKt.getPADDING_S();
            r_2 C = j1.e_2.C(g3.o_2.b, 0.0F, offsetY, 1);
            ACMAMarkdownTypography aCMAMarkdownTypography = new ACMAMarkdownTypography(
                    ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(),
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, null);
            la_2.a(a, new ACMAMarkdownColors(step.getState().getColor(composerImpl, 0), null), aCMAMarkdownTypography,
                    C, null, null, null, null, null, null, null, null, null, null, null, composerImpl, 3072, 32752);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Only i gets bit 0 and p_2.D; the defaults value i2 is passed through unchanged, so a
     * defaulted isLast stays defaulted on the next run.
     */
    private static final is.z_2 progressStep$lambda$1(Step step, xs.l onStep, boolean isLast, int i, int i2,
            r2.l composer, int i3) {
        progressStep(step, onStep, isLast, composer, p_2.D(i | 1), i2);
        return is.z_2.a;
    }

    /**
     * Wraps one resource in a full-width card from n2.t_2.g, using a theme background color and a
     * PADDING_M-based value, with InteractionResourceLambda as the card's content. All four
     * arguments get change slots.
     */
    public static final void resourceInteractionComponent(InteractionComponent.Resource resource, xs.l onResource,
            xs.l onCopy, xs.a_2 onClick, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1497051941);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.g(resource) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onResource) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(onCopy) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.i(onClick) ? 2048 : 1024;
        }
        // Mask 0x493 covers bit 0 and the 2, 16, 128 and 1024 bits of the four slots; 1170 is the
        // sum of those four. Example: i = 0 with every check false gives i2 = 1170, so T gets 0
        // and false.
        if (composerImpl.T(i2 & 1, (i2 & 0x493) != 1170)) {
            n2.t_2.g(k2.f(g3.o_2.b, 1.0F), null,
                    n2.t_2.w(ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().D, 0L, composerImpl, 14),
                    n2.t_2.x(SpacesKt.getPADDING_M(), 62),
                    z2.d_2.d(1750543232, new InteractionResourceLambda(resource, onResource, onCopy, onClick, 1),
                            composerImpl),
                    composerImpl, 24582);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new InteractionFlagLambda(resource, onResource, onCopy, onClick, i, 1);
        }
    }

    /**
     * Card content: resourceUI with false as its second argument, then a separator from n2.t_2.j,
     * then a copy button when the resource has usable JSON text.
     */
    private static final is.z_2 resourceInteractionComponent$lambda$0(InteractionComponent.Resource resource,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, j1.z_2 columnScope, r2.l composer, int i) {
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            // The copy callback handed to resourceUI is rebuilt when g reports onCopy or resource,
            // or the store is still empty; ChatInteractionLambda is built here with selector 3.
            boolean g = composerImpl.g(onCopy) | composerImpl.g(resource);
            Object Q = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (g || Q == empty) {
                Q = new ChatInteractionLambda(onCopy, resource, 3);
                composerImpl.n0(Q);
            }
            ChatComponentsKt.resourceUI(resource, false, onResource, (xs.l) Q, onClick, composerImpl, 48);
            n2.t_2.j(0.0F, 0, 3, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B, null, composerImpl);
            // The copy button is drawn only when gt.q_2.M returns false for the resource's JSON
            // string; otherwise an empty group with its own key takes its place.
            if (!gt.q_2.M(resource.getResourceJsonString())) {
                composerImpl.c0(940927821);
                r_2 f = k2.f(g3.o_2.b, 1.0F);
                boolean g2 = composerImpl.g(onCopy) | composerImpl.g(resource);
                Object Q2 = composerImpl.Q();
                if (g2 || Q2 == empty) {
                    Q2 = new ResourceThunk(onCopy, resource, 3);
                    composerImpl.n0(Q2);
                }
                // The button's click object is a ResourceThunk over onCopy and the resource, and
                // its content is the shared lambda from ComposableSingletons$QEventComponentsKt.
                n2.t_2.u((xs.a_2) Q2, f, false, null, null, null, null, null,
                        ComposableSingletons$QEventComponentsKt.INSTANCE.getLambda$_1840506072$library(),
                        composerImpl, 805306416, 508);
                composerImpl.q(false);
            } else {
                composerImpl.c0(941357698);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * The text sent to onCopy always comes from resource.getResourceJsonString(), not from the
     * string argument.
     */
    private static final is.z_2 resourceInteractionComponent$lambda$0$0$0(xs.l onCopy,
            InteractionComponent.Resource resource, String it) {
        onCopy.invoke(resource.getResourceJsonString());
        return is.z_2.a;
    }

    private static final is.z_2 resourceInteractionComponent$lambda$0$1$0(xs.l onCopy,
            InteractionComponent.Resource resource) {
        onCopy.invoke(resource.getResourceJsonString());
        return is.z_2.a;
    }

    /**
     * Re-enters resourceInteractionComponent with the original i, bit 0 set, and all four
     * arguments unchanged.
     */
    private static final is.z_2 resourceInteractionComponent$lambda$1(InteractionComponent.Resource resource,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, int i, r2.l composer, int i2) {
        resourceInteractionComponent(resource, onResource, onCopy, onClick, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Shows a resource list in a full-width card and derives the optional footer from the list's
     * action. Label and url both come from list.getAction() and then getWebLink(); a null at
     * either step gives null.
     */
    public static final void resourceListInteractionComponent(InteractionComponent.ResourceList list,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-987887973);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onResource) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(onCopy) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.i(onClick) ? 2048 : 1024;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x493) != 1170)) {
            InteractionComponent.Action action = list.getAction();
            String url = null;
            WebLink webLink;
            String label;
            // Example: an action whose web link has label "More" and url "u" yields label "More"
            // and url "u"; a list with no action, or an action without a web link, leaves both
            // null, and the content then omits the footer.
            if (action != null && (webLink = action.getWebLink()) != null) {
                label = webLink.getLabel();
            } else {
                label = null;
            }
            InteractionComponent.Action action2 = list.getAction();
            if (action2 != null) {
                WebLink webLink2 = action2.getWebLink();
                if (webLink2 != null) {
                    url = webLink2.getUrl();
                }
            }
            n2.t_2.g(k2.f(g3.o_2.b, 1.0F), null,
                    n2.t_2.w(ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().D, 0L, composerImpl, 14),
                    n2.t_2.x(SpacesKt.getPADDING_M(), 62),
                    z2.d_2.d(-2054295488,
                            new ComponentInvoker3(list, label, url, onResource, onCopy, onClick, 1), composerImpl),
                    composerImpl, 24582);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new cg.n1_2(list, onResource, onCopy, onClick, i, 11);
        }
    }

    /**
     * Card content: every item goes through resourceUI with true as its second argument and is
     * followed by a separator, the last item included; the footer button comes after the loop.
     */
    private static final is.z_2 resourceListInteractionComponent$lambda$0(InteractionComponent.ResourceList list,
            String label, String url, xs.l onResource, xs.l onCopy, xs.a_2 onClick, j1.z_2 columnScope,
            r2.l composer, int i) {
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            composerImpl.c0(1506993415);
            r2.e_2 empty = r2.k_2.a;
            for (InteractionComponent.Resource resource : list.getItems()) {
                // Each item gets its own ChatInteractionLambda with selector 2, rebuilt when g
                // reports onCopy or that item.
                boolean g = composerImpl.g(onCopy) | composerImpl.g(resource);
                Object Q = composerImpl.Q();
                if (g || Q == empty) {
                    Q = new ChatInteractionLambda(onCopy, resource, 2);
                    composerImpl.n0(Q);
                }
                ChatComponentsKt.resourceUI(resource, true, onResource, (xs.l) Q, onClick, composerImpl, 48);
                n2.t_2.j(0.0F, 0, 3, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().B, null, composerImpl);
            }
            composerImpl.q(false);
            // The footer needs both label and url to be non-null with gt.q_2.M returning false for
            // each; failing any one of the four checks leaves an empty group.
            if (label != null && !gt.q_2.M(label) && url != null && !gt.q_2.M(url)) {
                composerImpl.c0(-527367392);
                r_2 f = k2.f(g3.o_2.b, 1.0F);
                // Rebuilt when g reports onResource or url; the label is not an input, because it
                // reaches the button only through the separate ChatEventLambda content.
                boolean g2 = composerImpl.g(onResource) | composerImpl.g(url);
                Object Q2 = composerImpl.Q();
                if (g2 || Q2 == empty) {
                    Q2 = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsSupplierLambda(
                            onResource, url, 3);
                    composerImpl.n0(Q2);
                }
                n2.t_2.u((xs.a_2) Q2, f, false, null, null, null, null, null,
                        z2.d_2.d(-1408452632, new ChatEventLambda(label, 1), composerImpl), composerImpl, 805306416,
                        508);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-526802014);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Like the single-resource copy, the text sent to onCopy comes from the item's own JSON
     * string, not the string argument.
     */
    private static final is.z_2 resourceListInteractionComponent$lambda$0$0$0$0(xs.l onCopy,
            InteractionComponent.Resource item, String it) {
        onCopy.invoke(item.getResourceJsonString());
        return is.z_2.a;
    }

    /**
     * Links opened from a list footer are tagged WIDGET_FOOTER.
     */
    private static final is.z_2 resourceListInteractionComponent$lambda$0$1$0(xs.l onLink, String url) {
        onLink.invoke(new ObnoDorUrlLinkWithType(url, ObnoDorUrlType.WIDGET_FOOTER));
        return is.z_2.a;
    }

    /**
     * Footer label content: the text in titleLarge style and getMaterial().a color. The card scope
     * takes the first slot, so the test uses mask 0x11 and value 16.
     */
    private static final is.z_2 resourceListInteractionComponent$lambda$0$2(String label, g2 Card, r2.l composer,
            int i) {
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            q4.r0_2 titleLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge();
            j9_2.b(label, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, titleLarge, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Re-enters resourceListInteractionComponent with the original i and bit 0 set.
     */
    private static final is.z_2 resourceListInteractionComponent$lambda$1(InteractionComponent.ResourceList list,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, int i, r2.l composer, int i2) {
        resourceListInteractionComponent(list, onResource, onCopy, onClick, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Shows a section as an expandable block titled by section.getTitle(), with
     * IconPosition.START; its body is a cg.m1_2 built from the section and all four callbacks.
     * Five arguments give five change slots, the last being onClick at 0x6000.
     */
    public static final void sectionInteractionComponent(InteractionComponent.Section section, xs.l onAction,
            xs.l onResource, xs.l onCopy, xs.a_2 onClick, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1061635138);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(section) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onAction) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(onResource) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.i(onCopy) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composerImpl.i(onClick) ? 16384 : 8192;
        }
        // 0x2493 is 0x493 plus the 0x2000 bit of the onClick slot, and 9362 is 1170 plus 8192, so
        // the second argument is false only when all five checks reported the low code.
        if (composerImpl.T(i2 & 1, (i2 & 0x2493) != 9362)) {
            String title = section.getTitle();
            IconPosition position = IconPosition.START;
            ChatComponentsKt.expandableSection(null, title,
                    z2.d_2.d(1350495290, new cg.m1_2(section, onResource, onAction, onCopy, onClick, 5),
                            composerImpl),
                    position, composerImpl, 3456, 1);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.b2_2(section, onAction, onResource, onCopy, onClick, i, 5);
        }
    }

    /**
     * Section body: a column spaced by PADDING_L that renders each nested component by type,
     * followed by the section's own action.
     */
    private static final is.z_2 sectionInteractionComponent$lambda$0(InteractionComponent.Section section,
            xs.l onAction, xs.l onResource, xs.l onCopy, xs.a_2 onClick, r2.l composer, int i) {
        boolean shouldCompose = (i & 3) != 2;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            float paddingL = SpacesKt.getPADDING_L();
            r_2 H = j1.e_2.H(g3.o_2.b, paddingL, 0.0F, 2);
            j1.s0_2 horizontalArrangement = k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(k_2.h(SpacesKt.getPADDING_L()), g3.c.Y, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m = composerImpl.m();
            r_2 c = g3.a_2.c(H, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy, composerImpl, g_2.f);
            p_2.B(m, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            composerImpl.c0(1953526701);
            // Components render in list order and are matched by instanceof; types other than the
            // five handled ones get an empty group keyed 1222877798 and draw nothing. Nested
            // Action components get onResource as their handler, while Text components get
            // onAction.
            for (InteractionComponent interactionComponent : section.getComponents()) {
                if (interactionComponent instanceof InteractionComponent.Text) {
                    composerImpl.c0(1286335006);
                    // Flags 0 leave every slot empty, so the called component derives all of its
                    // change bits itself.
                    textInteractionComponent((InteractionComponent.Text) interactionComponent, onAction, composerImpl,
                            0);
                    composerImpl.q(false);
                } else if (interactionComponent instanceof InteractionComponent.Alert) {
                    composerImpl.c0(1286341992);
                    alertInteractionComponent((InteractionComponent.Alert) interactionComponent, composerImpl, 0);
                    composerImpl.q(false);
                } else if (interactionComponent instanceof InteractionComponent.Action) {
                    composerImpl.c0(1286345500);
                    actionInteractionComponent((InteractionComponent.Action) interactionComponent, onResource,
                            composerImpl, 0);
                    composerImpl.q(false);
                } else if (interactionComponent instanceof InteractionComponent.Resource) {
                    composerImpl.c0(1286352785);
                    resourceInteractionComponent((InteractionComponent.Resource) interactionComponent, onResource,
                            onCopy, onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else if (interactionComponent instanceof InteractionComponent.ResourceList) {
                    composerImpl.c0(1286363798);
                    resourceListInteractionComponent((InteractionComponent.ResourceList) interactionComponent,
                            onResource, onCopy, onClick, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1222877798);
                    composerImpl.q(false);
                }
            }
            composerImpl.q(false);
            // The section's own action gets an IndexedFunctionDispatcher(23) stored on the first
            // run and reused afterwards, since the check looks only at the sentinel. Flags 48
            // pre-fill the handler slot (48 & 0x30 = 0x30), so actionInteractionComponent skips
            // its own check on that argument.
            InteractionComponent.Action action = section.getAction();
            Object Q = composerImpl.Q();
            if (Q == r2.k_2.a) {
                Q = new com.amazon.aws.console.mobile.multiplatform.lib.network.IndexedFunctionDispatcher(23);
                composerImpl.n0(Q);
            }
            actionInteractionComponent(action, (xs.l) Q, composerImpl, 48);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 sectionInteractionComponent$lambda$0$0$1$0(ObnoDorUrlLinkWithType it) {
        return is.z_2.a;
    }

    /**
     * Re-enters sectionInteractionComponent with the original i, bit 0 set, and all five arguments
     * unchanged.
     */
    private static final is.z_2 sectionInteractionComponent$lambda$1(InteractionComponent.Section section,
            xs.l onAction, xs.l onResource, xs.l onCopy, xs.a_2 onClick, int i, r2.l composer, int i2) {
        sectionInteractionComponent(section, onAction, onResource, onCopy, onClick, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Draws each suggestion as a rounded, tinted box that, when tapped, writes the suggestion into
     * promptInput and calls onSelect unless a send is in progress. isSending and promptInput are
     * checked with composerImpl.g, while list and onSelect use composerImpl.i.
     */
    public static final void suggestionListInteractionComponent(InteractionComponent.SuggestionList list,
            v0 isSending, xs.l onSelect, v0 promptInput, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1017710190);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.g(isSending) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(onSelect) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.g(promptInput) ? 2048 : 1024;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x493) != 1170)) {
            for (Item item : list.getItems()) {
                float topPadding = SpacesKt.getPADDING_M();
                float startPadding = SpacesKt.getPADDING_M();
                float endPadding = SpacesKt.getPADDING_M();
                g3.o_2 companion = g3.o_2.b;
                // Each box gets PADDING_M on the start, top and end sides but none at the bottom,
                // then k3.g_2.b with a PADDING_L-based shape, then the getMaterial().c background.
                r_2 background = d1.p_2.f(
                        k3.g_2.b(j1.e_2.J(companion, startPadding, topPadding, endPadding, 0.0F, 8),
                                r1.f_2.a(SpacesKt.getPADDING_L())),
                        ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().c, n3.y_2.b);
                // Each term matches one input: promptInput slot 2048, isSending slot 32, the item,
                // onSelect slot 256. Example: i = 0 with every slot check false gives 1024, 16 and
                // 128, none of which match, so only g(item) or an empty store rebuilds the b1.k0_2
                // click object.
                boolean changed = (i2 & 0x1c00) == 2048 | (i2 & 0x70) == 32 | composerImpl.g(item)
                        | (i2 & 0x380) == 256;
                Object Q = composerImpl.Q();
                if (changed || Q == r2.k_2.a) {
                    b1.k0_2 onClick = new b1.k0_2(promptInput, isSending, item, onSelect, 11);
                    composerImpl.n0(onClick);
                    Q = onClick;
                }
                r_2 m = d1.p_2.m(background, false, null, null, (xs.a_2) Q, 15);
                d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                int hashCode = Long.hashCode(composerImpl.T);
                h_2 m2 = composerImpl.m();
                r_2 c = g3.a_2.c(m, composerImpl);
                f4.h_2.c.getClass();
                f4.f_2 nodeFactory = g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                f4.e_2 measureSetter = g_2.f;
                p_2.B(boxPolicy, composerImpl, measureSetter);
                f4.e_2 localsSetter = g_2.e;
                p_2.B(m2, composerImpl, localsSetter);
                Integer keyHash = hashCode;
                f4.e_2 hashSetter = g_2.g;
                p_2.v(composerImpl, keyHash, hashSetter);
                d_2 nodeUpdater = g_2.h;
                p_2.y(composerImpl, nodeUpdater);
                f4.e_2 modifierSetter = g_2.d;
                p_2.B(c, composerImpl, modifierSetter);
                float innerTop = SpacesKt.getPADDING_M();
                float innerBottom = SpacesKt.getPADDING_M();
                r_2 columnModifier = k2.f(
                        j1.e_2.I(companion, SpacesKt.getPADDING_L(), innerTop, SpacesKt.getPADDING_L(), innerBottom),
                        1.0F);
                j1.y_2 columnPolicy = j1.x_2.a(k_2.c, g3.c.Y, composerImpl, 0);
                int hashCode2 = Long.hashCode(composerImpl.T);
                h_2 m3 = composerImpl.m();
                r_2 c2 = g3.a_2.c(columnModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                p_2.B(columnPolicy, composerImpl, measureSetter);
                p_2.B(m3, composerImpl, localsSetter);
                d1.w_2.x(hashCode2, composerImpl, hashSetter, composerImpl, nodeUpdater);
                p_2.B(c2, composerImpl, modifierSetter);
                r_2 m4 = j1.e_2.J(companion, SpacesKt.getPADDING_S(), 0.0F, 0.0F, 0.0F, 14);
                // The visible text is item.getValue(), the same string the tap writes into
                // promptInput.
                j9_2.b(item.getValue(), m4, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium(), composerImpl, 48, 0,
                        131064);
                // These two closes end the inner column and then the box opened for this item, so
                // each iteration opens and closes both.
                composerImpl.q(true);
                composerImpl.q(true);
            }
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new cg.n1_2(list, isSending, onSelect, promptInput, i, 10);
        }
    }

    /**
     * Click logic for one suggestion; isSending must hold a non-null Boolean, since the cast
     * unboxes it.
     */
    private static final is.z_2 suggestionListInteractionComponent$lambda$0$0$0(v0 isSending, v0 promptInput,
            Item item, xs.l onSelect) {
        // While isSending is true a tap changes nothing. Otherwise promptInput is updated before
        // onSelect runs, so onSelect is called after promptInput already holds the chosen text.
        if (!(Boolean) isSending.getValue()) {
            promptInput.setValue(item.getValue());
            onSelect.invoke(new PromptConfiguration(true, true));
        }
        return is.z_2.a;
    }

    /**
     * Re-enters suggestionListInteractionComponent with the original i and bit 0 set.
     */
    private static final is.z_2 suggestionListInteractionComponent$lambda$1(InteractionComponent.SuggestionList list,
            v0 isSending, xs.l onSelect, v0 promptInput, int i, r2.l composer, int i2) {
        suggestionListInteractionComponent(list, isSending, onSelect, promptInput, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Lists supplementary web links inside an expandable section titled by the localized
     * SUPPLEMENTARY_WEBLINKS_TITLE; the body is a cg.a0_2 built with selector 7 over the event and
     * onLink.
     */
    public static final void supplementaryWeblinksComponent(SupplementaryWebLinksEvent supplementaryWebLinksEvent,
            xs.l onLink, r2.l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1448442452);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(supplementaryWebLinksEvent) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(onLink) ? 32 : 16;
        }
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            String localized = Strings.SUPPLEMENTARY_WEBLINKS_TITLE.localized();
            IconPosition position = IconPosition.START;
            ChatComponentsKt.expandableSection(null, localized,
                    z2.d_2.d(360116776, new cg.a0_2(7, supplementaryWebLinksEvent, onLink), composerImpl), position,
                    composerImpl, 3456, 1);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.q1_2(supplementaryWebLinksEvent, onLink, i, 14);
        }
    }

    /**
     * Section body: a column spaced by PADDING_L with one clickable row per link, each row showing
     * the title in bodyMedium and an id.b() icon.
     */
    private static final is.z_2 supplementaryWeblinksComponent$lambda$0(
            SupplementaryWebLinksEvent supplementaryWebLinksEvent, xs.l onLink, r2.l composer, int i) {
        boolean shouldCompose = (i & 3) != 2;
        int forceFlag = i & 1;
        o_2 composerImpl = (o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            float paddingL = SpacesKt.getPADDING_L();
            g3.o_2 companion = g3.o_2.b;
            r_2 H = j1.e_2.H(companion, paddingL, 0.0F, 2);
            j1.s0_2 horizontalArrangement = k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(k_2.h(SpacesKt.getPADDING_L()), g3.c.Y, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            h_2 m = composerImpl.m();
            r_2 c = g3.a_2.c(H, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            p_2.B(columnPolicy, composerImpl, g_2.f);
            p_2.B(m, composerImpl, g_2.e);
            p_2.v(composerImpl, hashCode, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(c, composerImpl, g_2.d);
            Iterable<SupplementaryWebLink> supplementaryWebLinks = supplementaryWebLinksEvent.getSupplementaryWebLinks();
            // A null link list gives an empty group and no rows; an empty list opens the group and
            // adds nothing.
            if (supplementaryWebLinks == null) {
                composerImpl.c0(-1243820736);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1243820735);
                for (SupplementaryWebLink supplementaryWebLink : supplementaryWebLinks) {
                    // Each link's b1.d_2 click object, built with selector 19, is rebuilt when g
                    // reports that link or onLink, or when the store still holds the sentinel.
                    boolean g = composerImpl.g(supplementaryWebLink) | composerImpl.g(onLink);
                    Object Q = composerImpl.Q();
                    if (g || Q == r2.k_2.a) {
                        Q = new b1.d_2(19, supplementaryWebLink, onLink);
                        composerImpl.n0(Q);
                    }
                    r_2 m2 = d1.p_2.m(companion, false, null, null, (xs.a_2) Q, 15);
                    g3.i_2 vertical = g3.c.W;
                    f2 rowPolicy = d2_2.a(k_2.a, vertical, composerImpl, 48);
                    int hashCode2 = Long.hashCode(composerImpl.T);
                    h_2 m3 = composerImpl.m();
                    r_2 c2 = g3.a_2.c(m2, composerImpl);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory2 = g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory2);
                    } else {
                        composerImpl.q0();
                    }
                    p_2.B(rowPolicy, composerImpl, g_2.f);
                    p_2.B(m3, composerImpl, g_2.e);
                    p_2.v(composerImpl, hashCode2, g_2.g);
                    p_2.y(composerImpl, g_2.h);
                    p_2.B(c2, composerImpl, g_2.d);
                    String title = supplementaryWebLink.getTitle();
                    q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                    j9_2.b(title, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, 0, 0, 131066);
                    t3.f_2 b = id.b();
                    long j = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().a;
                    a4_2.b(b, null,
                            k2.q(j1.e_2.J(companion, SpacesKt.getPADDING_XS(), 0.0F, 0.0F, 0.0F, 14),
                                    SpacesKt.getPADDING_L()),
                            j, composerImpl, 432, 0);
                    // Closes this link's row; the group for the whole loop closes once after the
                    // last link.
                    composerImpl.q(true);
                }
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 supplementaryWeblinksComponent$lambda$0$0$0$0$0(
            SupplementaryWebLink supplementaryWebLink, xs.l onLink) {
        // Links opened from this list are tagged SOURCE; getUrl is passed through unchecked,
        // unlike the code-reference path, which skips null URLs.
        onLink.invoke(new ObnoDorUrlLinkWithType(supplementaryWebLink.getUrl(), ObnoDorUrlType.SOURCE));
        return is.z_2.a;
    }

    /**
     * Re-enters supplementaryWeblinksComponent with the original i and bit 0 set.
     */
    private static final is.z_2 supplementaryWeblinksComponent$lambda$1(
            SupplementaryWebLinksEvent supplementaryWebLinksEvent, xs.l onLink, int i, r2.l composer, int i2) {
        supplementaryWeblinksComponent(supplementaryWebLinksEvent, onLink, composer, p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Renders text.getText() as markdown with a null modifier. Only text has a change slot, so the
     * test uses mask 3; onAction is handed only to the object stored in u.d.
     */
    public static final void textInteractionComponent(InteractionComponent.Text text, xs.l onAction, r2.l composer,
            int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(1873949044);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.g(text) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composerImpl.T(i2 & 1, (i2 & 3) != 2)) {
            ChatComponentsKt.markdownAIResponse(null, text.getText(), composerImpl, 0, 1);
        } else {
            composerImpl.W();
        }
        r2.j1_2 u = composerImpl.u();
        if (u != null) {
            u.d = new b1.q1_2(text, onAction, i, 15);
        }
    }

    /**
     * Re-enters textInteractionComponent with the original i and bit 0 set, passing onAction
     * through.
     */
    private static final is.z_2 textInteractionComponent$lambda$0(InteractionComponent.Text text, xs.l onAction,
            int i, r2.l composer, int i2) {
        textInteractionComponent(text, onAction, composer, p_2.D(i | 1));
        return is.z_2.a;
    }
}
