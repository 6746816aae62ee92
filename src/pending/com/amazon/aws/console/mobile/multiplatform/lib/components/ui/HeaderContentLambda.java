/*
 * Produces the inner content of a header list item as a callback that takes a composer and an int
 * flag word. Selector 0 passes the captured padding, item, title style and listener to
 * HeaderUIKt.standardHeaderContent. Any other selector emits the layout in place. That layout is a
 * padded column holding an optional subtitle, then a full-width row with an optional colored bar,
 * optional icon, optional title and the item's visible button and label children, then an optional
 * description under the row. The captured listener goes unchanged to each child renderer.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.notifications.ui.TextLambda;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ImageProvider;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;

import app.ui.lambdas.m_2;

import app.ui.components.b0_2;
import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import j1.u2_2;

import java.util.ArrayList;

import app.ui.components2.LabelRendererKt;

public final class HeaderContentLambda implements xs.Function2 {
    /**
     * Only 0 is tested in invoke; every other value, negatives included, takes the inline layout
     * branch.
     */
    public final int classId;
    /**
     * In the inline branch it fills the third and fifth padding slots of the outer column; the
     * delegating branch forwards it as is.
     */
    public final float verticalPadding;
    public final app.list.ListItem component;
    public final schema.TextStyle titleStyle;
    public final miroza.ext.ChartEventListener listener;

    public HeaderContentLambda(float verticalPadding, app.list.ListItem component, schema.TextStyle titleStyle,
            miroza.ext.ChartEventListener listener, int classId) {
        this.classId = classId;
        this.verticalPadding = verticalPadding;
        this.component = component;
        this.titleStyle = titleStyle;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return HeaderUIKt.standardHeaderContent(this.verticalPadding, this.component, titleStyle,
                            listener, composer, intValue);
                }
            default:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    // Worked values: intValue 2 gives shouldCompose false and forceFlag 0;
                    // intValue 3 gives true and 1; intValue 6 gives false and 0. Both go to T, and
                    // its result alone chooses between emitting the layout and calling W.
                    boolean shouldCompose = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    r2.ComposerImpl composerImpl = (r2.ComposerImpl) composer;
                    boolean composing = composerImpl.T(forceFlag, shouldCompose);
                    is.Unit unit = is.Unit.a;
                    if (composing) {
                        float horizontalPadding = app.ui.theme.Spacers.Dp16;
                        g3.o_2 modifierCompanion = g3.o_2.b;
                        float verticalPadding = this.verticalPadding;
                        g3.Modifier columnModifier = j1.e_2.I(modifierCompanion, horizontalPadding, verticalPadding,
                                horizontalPadding, verticalPadding);
                        j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
                        // The composer's T value is hashed before the column node is created and
                        // is handed to the node later through setKeyHash; the row repeats this
                        // with its own hash.
                        int hashCode = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.Modifier columnMaterialized = g3.a_2.c(columnModifier, composerImpl);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // Create the layout node while inserting, otherwise reuse the existing one
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        // The column's node receives its setters in a set order: policy, local
                        // map, key hash, node hook, then the materialized modifier. The row below
                        // applies the same order with its own values, so a change to one sequence
                        // usually belongs in both.
                        f4.e_2 setPolicy = f4.g_2.f;
                        r2.p_2.B(columnPolicy, composerImpl, setPolicy);
                        f4.e_2 setLocalMap = f4.g_2.e;
                        r2.p_2.B(localMap, composerImpl, setLocalMap);
                        Integer keyHash = hashCode;
                        f4.e_2 setKeyHash = f4.g_2.g;
                        r2.p_2.v(composerImpl, keyHash, setKeyHash);
                        f4.d_2 nodeHook = f4.g_2.h;
                        r2.p_2.y(composerImpl, nodeHook);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(columnMaterialized, composerImpl, setModifier);
                        // This local copy of the field is read for the subtitle, slate check,
                        // icon, title, children and description, so every part describes the same
                        // item.
                        app.list.ListItem component = this.component;
                        String subtitle = component.getSubtitle();
                        r2.e_2 empty = r2.k_2.a;
                        // A null subtitle still passes its own key to c0 and calls q(false), so
                        // both outcomes of the check make a matching call pair; each optional part
                        // below follows this pattern with distinct keys.
                        if (subtitle == null) {
                            composerImpl.c0(-174354579);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-174354578);
                            schema.TextStyle subtitleStyle = ((w4_2) composerImpl.k(x4_2.b)).h;
                            // The subtitle's semantics callback is built only when Q returns the
                            // empty marker r2.k_2.a, and it is then stored with n0. Any other
                            // returned object is used as is, since the callback captures only a
                            // constant.
                            Object subtitleSemantics = composerImpl.Q();
                            if (subtitleSemantics == empty) {
                                subtitleSemantics = new app.navigation2.ComponentLambda(15);
                                composerImpl.n0(subtitleSemantics);
                            }
                            v4_2.b(subtitle, n4.q_2.b(modifierCompanion, false, (xs.Function1) subtitleSemantics), 0L,
                                    0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composerImpl, 0, 3120,
                                    55292);
                            composerImpl.q(false);
                        }
                        // Row with the optional slate bar, icon, title and child components
                        g3.Modifier rowModifier = j1.e_2.v(j1.k2.f(modifierCompanion, 1.0F), j1.g1_2.Min);
                        g3.i_2 verticalAlignment = g3.c.W;
                        j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.h(app.ui.theme.Spacers.Dp4), verticalAlignment, composerImpl, 54);
                        int rowKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 rowLocalMap = composerImpl.m();
                        g3.Modifier rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(rowPolicy, composerImpl, setPolicy);
                        r2.p_2.B(rowLocalMap, composerImpl, setLocalMap);
                        d1.w_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeHook);
                        r2.p_2.B(rowMaterialized, composerImpl, setModifier);
                        // isSlate is kept for reuse after the row, where it picks the description
                        // source.
                        boolean isSlate = component instanceof HeaderSlateComponent;
                        if (isSlate) {
                            composerImpl.c0(-1719450503);
                            g3.Modifier barModifier = j1.k2.u(j1.k2.c(modifierCompanion, 1.0F), 4);
                            m_2 alignmentLine = d4.d_2.a;
                            g3.Modifier alignedBar = barModifier.f(new j1.y2_2(alignmentLine));
                            HeaderSlateComponent slate = (HeaderSlateComponent) component;
                            // The bar's color is built from the a, b and x members of
                            // slate.getColor(), each cast through Number to an int, so those
                            // members must hold numbers or the cast throws.
                            j1.q_2.a(d1.p_2.f(alignedBar,
                                    n3.y_2.e(((Number) slate.getColor().a).intValue(),
                                    ((Number) slate.getColor().b).intValue(),
                                    ((Number) slate.getColor().x).intValue()), n3.y_2.b), composerImpl, 0);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1718820087);
                            composerImpl.q(false);
                        }
                        ImageProvider imageProvider;
                        float weight;
                        // The icon part runs only for an ImageProvider whose image name is
                        // non-empty; an empty name is handled like a non-provider. weight is set
                        // to 1.0 on all three paths, so the title modifier below always receives
                        // 1.0.
                        if (component instanceof ImageProvider
                                && (imageProvider = (ImageProvider) component).getImage().length() > 0) {
                            composerImpl.c0(-1856555745);
                            // A name missing from IconRegistry.standardIcons draws no icon but
                            // still makes its inner c0 and q(false) pair before the outer
                            // q(false).
                            t3.f_2 icon = (t3.f_2) app.image.svg.IconRegistry.standardIcons.get(imageProvider.getImage());
                            if (icon == null) {
                                composerImpl.c0(-1718653246);
                                composerImpl.q(false);
                                weight = 1.0F;
                            } else {
                                composerImpl.c0(-1718653245);
                                g3.Modifier iconModifier = j1.e_2.J(modifierCompanion, 0.0F, 0.0F,
                                        app.ui.theme.Spacers.iconSpacing, 0.0F, 11);
                                String image = imageProvider.getImage();
                                boolean themeFlag = ((b0_2) composerImpl.k(e2.c0.a)).g();
                                image.getClass();
                                xs.Function1 tintProvider = (xs.Function1) app.image.svg.IconRegistry.fallbackIcons.get(image);
                                // If IconRegistry.fallbackIcons has a function for the name, that
                                // function is called with the negated theme flag and the a field
                                // of its result becomes the tint. Otherwise the negated flag
                                // chooses directly: g() false gives ThemeColors.moss, and g() true
                                // gives ThemeColors.plum.
                                long tint = tintProvider != null
                                        ? ((n3.s_2) tintProvider.invoke(Boolean.valueOf(!themeFlag))).a
                                        : !themeFlag ? app.ui.theme.ThemeColors.moss : app.ui.theme.ThemeColors.plum;
                                weight = 1.0F;
                                e2.g1_2.b(icon, null, iconModifier, tint, composerImpl, 432, 0);
                                composerImpl.q(false);
                            }
                            composerImpl.q(false);
                        } else {
                            weight = 1.0F;
                            composerImpl.c0(-1718068151);
                            composerImpl.q(false);
                        }
                        String title = component.getTitle();
                        if (title == null) {
                            composerImpl.c0(-1718005253);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1718005252);
                            if (!(1.0F > 0.0)) {
                                k1.a_2.a("invalid weight; must be greater than zero");
                            }
                            j1.k1_2 weightModifier = new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                                    true);
                            // Unlike the subtitle's callback, the title's TextLambda captures the
                            // title text. It is therefore rebuilt when composerImpl.g(title)
                            // returns true, as well as when Q returns the empty marker.
                            boolean titleChanged = composerImpl.g(title);
                            Object titleSemantics = composerImpl.Q();
                            if (titleChanged || titleSemantics == empty) {
                                titleSemantics = new TextLambda(title, 28);
                                composerImpl.n0(titleSemantics);
                            }
                            v4_2.b(title, n4.q_2.b(weightModifier, false, (xs.Function1) titleSemantics)
                                    .f(new u2_2()), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                                    composerImpl, 0, 3120, 55292);
                            composerImpl.q(false);
                        }
                        // A null children list skips rendering and emits only the c0 and q(false)
                        // pair. A non-null list is copied without hidden entries; if that copy is
                        // empty, the else branch still runs with zero iterations.
                        Iterable children = component.getChildren();
                        String description = null;
                        ArrayList visibleChildren;
                        if (children != null) {
                            visibleChildren = new ArrayList<>();
                            for (Object child : children) {
                                if (!((app.list.ListItem) child).isHidden()) {
                                    visibleChildren.add(child);
                                }
                            }
                        } else {
                            visibleChildren = null;
                        }
                        if (visibleChildren == null) {
                            composerImpl.c0(-1717190356);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1717190355);
                            ArrayList results = new ArrayList<>(js.o_2.d(visibleChildren, 10));
                            for (app.list.ListItem child : (ArrayList<app.list.ListItem>) visibleChildren) {
                                // Buttons go to ComponentUiKt.renderButton with ListItem.$stable
                                // OR 0x30. LabelComponent and LabelActionComponent go to
                                // LabelRendererKt.renderComponent with $stable alone. Any other
                                // kind makes an empty c0 and q(false) pair. Each child, rendered
                                // or not, adds one Unit to results.
                                boolean isButton = child instanceof ButtonComponent;
                                miroza.ext.ChartEventListener listener = this.listener;
                                if (isButton) {
                                    composerImpl.c0(-238010076);
                                    app.ui.components2.ComponentUiKt.renderButton((ButtonComponent) child, listener,
                                            modifierCompanion, composerImpl, app.list.ListItem.$stable | 0x30);
                                    composerImpl.q(false);
                                } else if (!(child instanceof LabelComponent)
                                        && !(child instanceof LabelActionComponent)) {
                                    composerImpl.c0(-237397578);
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.c0(-237657513);
                                    LabelRendererKt.renderComponent(child, listener, composerImpl,
                                            app.list.ListItem.$stable);
                                    composerImpl.q(false);
                                }
                                results.add(unit);
                            }
                            composerImpl.q(false);
                        }
                        // This q(true) comes after all row content, so the description emitted
                        // next falls outside the row's calls; the second q(true) at the end
                        // follows the description and comes after the column's setup.
                        composerImpl.q(true);
                        // Only HeaderComponent and HeaderSlateComponent supply a description, and
                        // HeaderComponent is tested first. For any other item, description stays
                        // null and only the empty c0 and q(false) pair is made.
                        if (component instanceof HeaderComponent) {
                            description = ((HeaderComponent) component).getDescriptionText();
                        } else if (isSlate) {
                            description = ((HeaderSlateComponent) component).getDescriptionText();
                        }
                        if (description == null) {
                            composerImpl.c0(-170336111);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-170336110);
                            schema.TextStyle descriptionStyle = ((w4_2) composerImpl.k(x4_2.b)).h;
                            Object clickAction = composerImpl.Q();
                            // The click callback is created once and stored the same way as the
                            // subtitle's, then given to d1.p_2.m together with the description
                            // text.
                            if (clickAction == empty) {
                                clickAction = new cu.ClickActionLambda(23);
                                composerImpl.n0(clickAction);
                            }
                            v4_2.b(description, d1.p_2.m(modifierCompanion, false, description, null,
                                    (xs.Function0) clickAction, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    descriptionStyle, composerImpl, 0, 0, 65532);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        // When T returns false, nothing is emitted and W is called instead; Unit
                        // is returned on both paths.
                        composerImpl.W();
                    }
                    return unit;
                }
        }
    }
}
