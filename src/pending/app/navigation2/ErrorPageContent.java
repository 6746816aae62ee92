/*
 * Renders an ErrorPage through Compose composer calls, picking one of four bodies by the variant
 * field each time invoke is called with a Composer and a changed-flags Integer. Variant 0 builds a
 * row that holds an image box and a centered column with the title and description texts. Variant
 * 1 hands a new variant-0 instance, wrapped by z2.d_2.d, to e2.e0_2.h together with a color read
 * through composerImpl.k. Variant 2 delegates to ErrorPageViews.errorPageCard, and any other value
 * delegates to ErrorPageViews.errorPageScreen. Every branch returns Unit.INSTANCE and only reads
 * the page.
 */
package app.navigation2;

import app.ui.theme.Spacers;
import app.util.IconResolver;
import app.util.StringResolver;
import com.amazon.aws.console.mobile.model.ErrorPage;
import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;
import g3.Modifier;
import is.Unit;
import j1.d2_2;
import j1.f2;
import j1.k2;
import r2.Composer;
import r2.ComposerImpl;
import r2.p2_2;
import xs.Function2;

public final class ErrorPageContent implements Function2 {
    // Selects which composable body this instance renders.
    public final int variant;
    /**
     * Only read: branches pull the image, title or description from it, or pass it whole to
     * ErrorPageViews.
     */
    public final ErrorPage page;

    /**
     * The int argument is ignored, so this overload always sets variant 2, the card body; any
     * other variant needs the three-argument constructor.
     */
    public ErrorPageContent(ErrorPage page, int unused) {
        this.variant = 2;
        this.page = page;
    }

    /**
     * The byte parameter is never read; it only gives this overload a signature distinct from the
     * two-argument one, so an explicit variant can be passed.
     */
    public ErrorPageContent(ErrorPage page, int variant, byte marker) {
        this.variant = variant;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Only the low two bits decide whether to compose: changed 2 gives 2 != 2, which
                // is false, while changed 0, 1 or 3 gives true. Bit 0 is passed separately as
                // skipFlags.
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When T returns false, none of the layout below is emitted and W runs instead.
                if (composerImpl.T(skipFlags, shouldCompose)) {
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    Modifier rowModifier = k2.x(k2.f(modifierCompanion, 1.0F), 3);
                    float screenPadding = Spacers.screenPadding;
                    Modifier paddedRowModifier = j1.e_2.F(rowModifier, screenPadding);
                    j1.g_2 arrangement = j1.k_2.e;
                    f2 rowPolicy = d2_2.a(arrangement, g3.c.V, composerImpl, 6);
                    // The key hash is read from composerImpl.T before the node is opened and is
                    // later written to the node through setKeyHash.
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 rowLocals = composerImpl.m();
                    Modifier rowMaterialized = g3.a_2.c(paddedRowModifier, composerImpl);
                    f4.f_2 nodeFactory = f4.g_2.b;
                    // Opens the row node: l with the node factory when S is set, q0 otherwise. The
                    // same open sequence is repeated for the image box and for the text column.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    // Node properties are written in a fixed order: measure policy, locals, key
                    // hash followed by applyKeyHash, then the materialized modifier. The setter
                    // objects fetched here are reused for both child nodes.
                    f4.e_2 setMeasurePolicy = f4.g_2.f;
                    r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
                    f4.e_2 setLocals = f4.g_2.e;
                    r2.p_2.B(rowLocals, composerImpl, setLocals);
                    Integer boxedRowKeyHash = rowKeyHash;
                    f4.e_2 setKeyHash = f4.g_2.g;
                    r2.p_2.v(composerImpl, boxedRowKeyHash, setKeyHash);
                    f4.d_2 applyKeyHash = f4.g_2.h;
                    r2.p_2.y(composerImpl, applyKeyHash);
                    f4.e_2 setModifier = f4.g_2.d;
                    r2.p_2.B(rowMaterialized, composerImpl, setModifier);
                    // The constant 2.0 passes the greater-than-zero check and is below
                    // Float.MAX_VALUE, so j1.k1_2 receives 2.0 unchanged; the text column below
                    // gets 3.0 the same way.
                    float imageWeight = 2.0F;
                    if (!(2.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    j1.k1_2 imageBoxModifier =
                            new j1.k1_2(2.0F > Float.MAX_VALUE ? Float.MAX_VALUE : imageWeight, true);
                    d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                    int boxKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 boxLocals = composerImpl.m();
                    Modifier boxMaterialized = g3.a_2.c(imageBoxModifier, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(boxPolicy, composerImpl, setMeasurePolicy);
                    r2.p_2.B(boxLocals, composerImpl, setLocals);
                    // d1.w_2.x takes the key hash and both key-hash setters in one call, in place
                    // of the separate v and y calls used for the row.
                    d1.w_2.x(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    r2.p_2.B(boxMaterialized, composerImpl, setModifier);
                    g3.j_2 imageAlignment = g3.c.C;
                    ErrorPage page = this.page;
                    // A null image id becomes 0 before IconResolver.resolve. The resolved title is
                    // also passed as the second argument of d1.p_2.c, together with
                    // imageAlignment.
                    Integer image = page.getImage();
                    d1.p_2.c(IconResolver.resolve(image != null ? image.intValue() : 0, composerImpl, 0),
                            StringResolver.resolve(composerImpl, page.getTitle()),
                            null, imageAlignment, null, 0.0F, null, composerImpl, 3080, 116);
                    // Closes the image box. Each q(true) pairs with one earlier g0, and the final
                    // two below close the column and then the row.
                    composerImpl.q(true);
                    float textWeight = 3.0F;
                    if (!(3.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Of the four padding values given to j1.e_2.J, only the second is set, to
                    // screenPadding, with mask 13.
                    Modifier columnModifier = j1.e_2.J(k2.x(k2.f(new j1.k1_2(3.0F > Float.MAX_VALUE ? Float.MAX_VALUE : textWeight, true),
                            1.0F), 3), 0.0F, screenPadding, 0.0F, 0.0F, 13);
                    g3.h_2 centerHorizontally = g3.c.Z;
                    j1.y_2 columnPolicy = j1.x_2.a(arrangement, centerHorizontally, composerImpl, 54);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 columnLocals = composerImpl.m();
                    Modifier columnMaterialized = g3.a_2.c(columnModifier, composerImpl);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
                    r2.p_2.B(columnLocals, composerImpl, setLocals);
                    d1.w_2.x(columnKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                    r2.p_2.B(columnMaterialized, composerImpl, setModifier);
                    // One modifier is shared by the title and the description: k2.f with 1.0,
                    // Spacers.textGap as the fourth padding value, and the centerHorizontally
                    // alignment.
                    Modifier textModifier = j1.e_2.J(k2.f(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, Spacers.textGap, 7)
                            .f(new j1.v0(centerHorizontally));
                    p2_2 localTypography = x4_2.b;
                    // Title and description take fields f and j of the w4_2 value read through
                    // localTypography. Apart from that, both texts share the same arguments,
                    // including b5.k_2(5) and mask 65020.
                    q4.r0_2 titleStyle = ((w4_2) composerImpl.k(localTypography)).f;
                    v4_2.b(StringResolver.resolve(composerImpl, page.getTitle()), textModifier, 0L, 0L, null, null, 0L,
                            new b5.k_2(5), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 65020);
                    q4.r0_2 descriptionStyle = ((w4_2) composerImpl.k(localTypography)).j;
                    v4_2.b(StringResolver.resolve(composerImpl, page.getDescription()), textModifier, 0L, 0L, null,
                            null, 0L, new b5.k_2(5), 0L, 0, false, 0, 0, descriptionStyle, composerImpl, 0, 0, 65020);
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipFlags, shouldCompose)) {
                    // The background color comes from b() on the e2.b0_2 value read through
                    // composerImpl.k.
                    long color = ((e2.b0_2) composerImpl.k(e2.c0.a)).b();
                    // The content is a fresh variant-0 instance over the same page. The
                    // three-argument constructor is needed because the two-argument one would
                    // force variant 2. -2062162883 is the key handed to z2.d_2.d.
                    e2.e0_2.h(k2.x(k2.f(g3.o_2.b, 1.0F), 3), null, color, 0L, 0.0F,
                            z2.d_2.d(-2062162883, new ErrorPageContent(this.page, 0, (byte) 0), composerImpl),
                            composerImpl, 1572870, 58);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // This branch ignores obj2 and computes its own flags with r2.p_2.D(1). It also
                // makes no T check before calling errorPageCard.
                int flags = r2.p_2.D(1);
                ErrorPageViews.errorPageCard(this.page, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                int skipFlags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(skipFlags, shouldCompose)) {
                    // Any variant other than 0, 1 or 2 lands here, including negative values.
                    ErrorPageViews.errorPageScreen(this.page, false, null, composerImpl, 0, 6);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
