/*
 * Composable lambda that renders a whole error page from an ErrorPage. Kind 0 wraps a kind 1 copy
 * of itself, with the same padded flag, page, retry callback and spacing, inside an outer
 * composable. Kind 1 builds a layout node holding an image and a nested node with the title, the
 * description and, only when the page has action text, an action button drawn by
 * ErrorActionContent that calls onRetry. The image is the page's own when it has one and otherwise
 * depends on its error type.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.model.ErrorPage;
import com.amazon.aws.console.mobile.model.ErrorType;

import d1.d2_2;

import j1.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;
import app.composable.n8_2;

import r2.p2_2;

import app.control.Exhaustive;
import app.ui.theme.Spacers;
import app.util.ActionRow;
import app.util.IconResolver;
import app.util.StringResolver;

public final class ErrorPageContent2 implements Function2 {
    public final int kind;
    public final boolean padded;
    public final ErrorPage page;
    public final Function0 onRetry;
    public final float spacing;

    /**
     * kind chooses the branch in invoke: 0 gives the outer wrapper and any other value gives the
     * page body.
     */
    public ErrorPageContent2(boolean padded,
        ErrorPage page, Function0 onRetry, float spacing,
        int kind) {
        this.kind = kind;
        this.padded = padded;
        this.page = page;
        this.onRetry = onRetry;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                {
                    r2.l composerRef = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    // Both branches use the same skip test. With changed 6 the low bits are 2, so
                    // shouldRun is false; with changed 5 they are 1, so shouldRun is true and
                    // forceFlag is 1.
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composer = (r2.o_2) composerRef;
                    if (composer.T(forceFlag, shouldRun)) {
                        // The content lambda is a new ErrorPageContent2 with kind 1, so the body
                        // branch runs inside this wrapper with the same field values.
                        n8_2.a(k2.d(g3.o_2.b, 1.0F), null, ((n2.g1_2) composer.k(n2.h1_2.a)).n, 0L, 0.0F, 0.0F, null,
                                z2.d_2.d(947190829, new ErrorPageContent2(this.padded, this.page, onRetry, spacing, 1), composer),
                                composer, 12582918, 122);
                    } else {
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    r2.l composerRef = (r2.l) composerValue;
                    int changed = (Integer) changedValue;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composer = (r2.o_2) composerRef;
                    if (composer.T(forceFlag, shouldRun)) {
                        g3.o_2 modifier = g3.o_2.b;
                        // padded chooses which of two modifier builders wraps the body. The rest
                        // of the layout is the same either way.
                        g3.r_2 columnModifier = this.padded ? d1.p_2.v(modifier, new d2_2(0), true) : k2.d(modifier, 1.0F);
                        j1.g_2 verticalArrangement = j1.k_2.e;
                        g3.h_2 horizontalAlignment = g3.c.Z;
                        j1.y_2 columnPolicy = j1.x_2.a(verticalArrangement, horizontalAlignment, composer, 54);
                        // The hash of composer.T is taken before the node is started and is stored
                        // on the node by the setters below.
                        int keyHash = Long.hashCode(composer.T);
                        z2.h_2 localMap = composer.m();
                        g3.r_2 materialized = g3.a_2.c(columnModifier, composer);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // When composer.S is set, a new node is made from nodeFactory; otherwise
                        // q0 is called. After that, the setters apply policy, locals, key hash and
                        // modifier in that order.
                        composer.g0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        f4.e_2 setPolicy = f4.g_2.f;
                        r2.p_2.B(columnPolicy, composer, setPolicy);
                        f4.e_2 setLocalMap = f4.g_2.e;
                        r2.p_2.B(localMap, composer, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        f4.e_2 setKeyHash = f4.g_2.g;
                        r2.p_2.v(composer, boxedKeyHash, setKeyHash);
                        f4.d_2 applyKeyHash = f4.g_2.h;
                        r2.p_2.y(composer, applyKeyHash);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(materialized, composer, setModifier);
                        g3.r_2 imageModifier = j1.e_2.J(j1.z_2.a(modifier, 1.0F), 0.0F, 0.0F, 0.0F, Spacers.imageBottomPadding, 7);
                        g3.j_2 imageAlignment = g3.c.N;
                        ErrorPage page = this.page;
                        // An image set on the page takes priority over the default chosen from the
                        // error type.
                        Integer image = page.getImage();
                        int imageRes;
                        if (image != null) {
                            imageRes = image;
                        } else {
                            ErrorType type = page.getType();
                            // Client and Server both map to ic_settings, Timeout to ic_timeout,
                            // and NetworkError to the loss-of-network icon. For example, a page
                            // with no image and type Timeout shows ic_timeout.
                            switch (type) {
                                case Client:
                                    imageRes = R$drawable.ic_settings;
                                    break;
                                case Server:
                                    imageRes = R$drawable.ic_settings;
                                    break;
                                case Timeout:
                                    imageRes = R$drawable.ic_timeout;
                                    break;
                                case NetworkError:
                                    imageRes = R$drawable.ic_loss_of_network_connection;
                                    break;
                                default:
                                    // An ErrorType with no case above reaches Exhaustive.fail, and
                                    // if that call returns, invoke returns null instead of Unit.
                                    Exhaustive.fail();
                                    return null;
                            }
                        }
                        // The image's second argument is the resolved page title, so it carries
                        // the same text as the heading below it.
                        d1.p_2.c(IconResolver.painter(imageRes, composer, 0), StringResolver.resolve(composer, page.getTitle()),
                                imageModifier, imageAlignment, null, 0.0F, null, composer, 3080, 112);
                        g3.r_2 textColumnModifier = j1.z_2.a(modifier, 1.0F);
                        // The nested node holds the texts and the button. It reuses nodeFactory
                        // and the outer setters but has its own policy, locals, key hash and
                        // modifier.
                        j1.y_2 textColumnPolicy = j1.x_2.a(j1.k_2.c, horizontalAlignment, composer, 48);
                        int textKeyHash = Long.hashCode(composer.T);
                        z2.h_2 textLocalMap = composer.m();
                        g3.r_2 textMaterialized = g3.a_2.c(textColumnModifier, composer);
                        composer.g0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        r2.p_2.B(textColumnPolicy, composer, setPolicy);
                        r2.p_2.B(textLocalMap, composer, setLocalMap);
                        // setKeyHash and applyKeyHash are passed together here, in place of the
                        // two separate calls used for the outer node.
                        d1.w_2.x(textKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        r2.p_2.B(textMaterialized, composer, setModifier);
                        p2_2 localTypography = bb_2.a;
                        // Title and description read two different styles, f and j, from the same
                        // typography local.
                        q4.r0_2 titleStyle = ((ab_2) composer.k(localTypography)).f;
                        String title = StringResolver.resolve(composer, page.getTitle());
                        // textTop is the one top padding shared by the title, the description and
                        // the element placed above the button.
                        float textTop = Spacers.textTopPadding;
                        j9_2.b(title, j1.e_2.J(modifier, 0.0F, textTop, 0.0F, 0.0F, 13), 0L, 0L, null, null, null, 0L,
                                new b5.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130044);
                        q4.r0_2 descriptionStyle = ((ab_2) composer.k(localTypography)).j;
                        j9_2.b(StringResolver.resolve(composer, page.getDescription()), j1.e_2.J(modifier, 0.0F, textTop, 0.0F, 0.0F, 13),
                                0L, 0L, null, null, null, 0L, new b5.k_2(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0,
                                130044);
                        Number actionText = page.getActionText();
                        // Each branch places its content between composer.c0, with a key of its
                        // own, and composer.q(false), so having a button and having none use
                        // distinct keys.
                        if (actionText == null) {
                            composer.c0(-1967856521);
                            composer.q(false);
                        } else {
                            composer.c0(-1967856520);
                            // getActionText gives a Number holding a resource id, which is unboxed
                            // here for ErrorActionContent.
                            int actionTextRes = actionText.intValue();
                            j1.e_2.h(j1.e_2.J(modifier, 0.0F, textTop, 0.0F, 0.0F, 13), composer);
                            ActionRow.render(z2.d_2.d(-67050185, new ErrorActionContent(spacing, actionTextRes, onRetry), composer),
                                    composer, 6);
                            composer.q(false);
                        }
                        composer.q(true);
                        composer.q(true);
                    } else {
                        // This runs when composer.T returns false, and no page content is emitted
                        // in that case.
                        composer.W();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
