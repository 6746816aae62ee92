/*
 * Draws the card layouts a ListItem can take and routes their taps. ACMACard picks an icon body
 * for CardIconComponent and a standard body for any other item, then hands it to ACMACardWrapper,
 * which runs it inside AcmaTheme_KTwxG1Y on an n8_2.a call and turns a tap into a target call
 * followed by an action call. The catalog, event message, health, highlight, icon and standard
 * functions each build a padded column, and four of them start it with ACMACardHeader. Every
 * public card function other than ACMACardHeader also takes a defaults mask (2 modifier, 4 action,
 * 8 target, 0x10 metrics, 0x20 alarms). That mask swaps each omitted argument for g3.o_2.b or null
 * before the final step stores a lambda with the resolved values on the scope from
 * composerImpl.u(). The private body, click, update and semantics methods are called in this file
 * only from the public invoke wrappers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.action.ChainedAction;
import app.notifications.ui.ScreenContentLambda2;
import app.notifications.ui.ScreenLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmDetailsSectionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmUiComposeLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryResolverKt;

import g3.j_2;

import icons.ArrowDownIcon;
import icons.ArrowUpIcon;

import j1.h2;
import j1.s0_2;

import java.util.Iterator;
import java.util.List;

import app.list.ComponentTarget;
import app.list.ListItem;

import app.composable.a4_2;
import app.composable.j9_2;
import app.composable.n8_2;

/**
 * Holds only static functions, one static count and the WhenMappings table, so there is no
 * instance state. A card gets everything it uses from its arguments and from composerImpl.
 */
public final class ACMACardsKt {

    /**
     * Count of three, the same number ACMAHighlightBody uses both as its cap on shown values and
     * as the total of value slots plus filler slots.
     */
    private static final int MAX_HIGHLIGHTED_VALUES = 3;

    /**
     * Top-level card for one list item. It chooses the inner body by component type, resolves
     * defaulted arguments, and passes component, modifier, action and target on to
     * ACMACardWrapper. The metrics and alarms callbacks are resolved here too, but they reach only
     * the scope lambda and never the wrapper or the body.
     */
    public static final void ACMACard(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1608853647);
        int dirty;
        // A nonzero changed & 6 means the caller already filled in the component's bit pair, and
        // that pair is kept. Otherwise composerImpl.g(component) picks 4 when it reports true and
        // 2 when it reports false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier writes 0x30. Its bit 4 matches the false result 16, so an omitted
        // argument cannot make the body run on its own. The action pair at 0x180 and the target
        // pair at 0xc00 follow the same rule.
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int actionDefaulted = defaults & 4;
        xs.p_2 action;
        if (actionDefaulted != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x180) == 0) {
            action = onAction;
            dirty |= composerImpl.i(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        int targetDefaulted = defaults & 8;
        xs.l targetArg;
        if (targetDefaulted != 0) {
            dirty |= 0xc00;
            targetArg = onTarget;
        } else if ((changed & 0xc00) == 0) {
            targetArg = onTarget;
            dirty |= composerImpl.i(onTarget) ? 2048 : 1024;
        } else {
            targetArg = onTarget;
        }
        // The metrics and alarms callbacks get no bits in dirty, so a new callback alone never
        // makes this body run.
        xs.l target;
        xs.p_2 metricsClick;
        xs.q_2 alarmsClick;
        g3.r_2 resolvedModifier;
        // The mask 0x493 keeps bit 0 and bits 1, 4, 7 and 10, and 1170 is bits 1, 4, 7 and 10 with
        // bit 0 clear. The body is skipped only when each of the four tracked arguments reported
        // false or was defaulted and bit 0 is clear. Example: a true modifier check writes 32
        // instead of 16, the masked value drops to 1154, and the body runs.
        if (composerImpl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            if (modifierDefaulted != 0) {
                resolvedModifier = g3.o_2.b;
            } else {
                resolvedModifier = modifier;
            }
            // target starts as null and is replaced by the argument only when bit 8 of defaults is
            // clear. A defaulted target therefore stays null, while action is cleared the other
            // way round.
            target = null;
            if (actionDefaulted != 0) {
                action = null;
            }
            if (targetDefaulted == 0) {
                target = targetArg;
            }
            // Bits 0x10 and 0x20 of defaults null out the metrics and alarms callbacks. Example:
            // defaults 0x30 makes both null while modifier, action and target keep their
            // arguments.
            metricsClick = (defaults & 0x10) != 0 ? null : onMetricsClick;
            alarmsClick = (defaults & 0x20) != 0 ? null : onAlarmsClick;
            z2.c content;
            // An icon component gets CardsRowLambda with selector 0 and every other item gets
            // selector 1. The content built here is the lambda ACMACardWrapper runs inside its
            // frame.
            if (component instanceof CardIconComponent) {
                composerImpl.c0(-1818461397);
                content = z2.d_2.d(662491528, new CardsRowLambda(component, 0), composerImpl);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1818373977);
                content = z2.d_2.d(1350567199, new CardsRowLambda(component, 1), composerImpl);
                composerImpl.q(false);
            }
            // dirty & 0x1ffe drops bit 0 and keeps bits 1 to 12, which hold the component,
            // modifier, action and target pairs at the same positions the wrapper reads. The
            // content pair at 0x6000 stays empty, so the wrapper checks content itself. defaults
            // is 0 because the omitted arguments were already resolved above.
            ACMACardWrapper(component, resolvedModifier, action, target, content, composerImpl, dirty & 0x1ffe, 0);
        } else {
            // On the skip path no defaults are applied. The raw arguments are kept, so the scope
            // lambda below still gets a value for every parameter.
            composerImpl.W();
            resolvedModifier = modifier;
            target = targetArg;
            metricsClick = onMetricsClick;
            alarmsClick = onAlarmsClick;
        }
        // composerImpl.u() may return null, and then nothing is stored. The lambda gets the raw
        // changed and defaults rather than dirty, along with the resolved values and selector 4.
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new AlarmUiComposeLambda(component, resolvedModifier, action, target, metricsClick, alarmsClick,
                    changed, defaults, 4);
        }
    }

    /**
     * Inner body for icon cards. The component must be a CardIconComponent, or the cast throws
     * ClassCastException. defaults 14 is 2 | 4 | 8, so the icon content gets g3.o_2.b and null
     * callbacks, and any tap handling comes from the surrounding wrapper.
     */
    private static final is.z_2 ACMACardIconBody(ListItem component, r2.l composer, int changed) {
        // shouldRun is false only when the low pair of changed is exactly 2. Bit 0 goes to
        // composerImpl.T alongside it, and any other result leads to the ACMAIconCardContent call.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            ACMAIconCardContent((CardIconComponent) component, null, null, null, composerImpl, 0, 14);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Standard counterpart of ACMACardIconBody. It takes any ListItem with no cast, and it
     * likewise passes defaults 14, so the content gets the empty modifier and null callbacks.
     */
    private static final is.z_2 ACMACardStandardBody(ListItem component, r2.l composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            ACMAStandardCardContent(component, null, null, null, composerImpl, 0, 14);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMACard. It repeats the call with the same arguments and defaults, with
     * bit 0 set through r2.p_2.D(changed | 1). That makes dirty & 1 nonzero in the composerImpl.T
     * test, and the trailing force parameter is not read.
     */
    private static final is.z_2 ACMACardUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, int changed, int defaults, r2.l composer, int force) {
        ACMACard(component, modifier, onAction, onTarget, onMetricsClick, onAlarmsClick, composer,
                r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Writes an optional title and an optional subtitle, one after the other. A null value skips
     * its j9_2.b call, so with both null neither call runs. It takes no defaults mask, and both
     * arguments are always tracked in dirty.
     */
    public static final void ACMACardHeader(String title, String subtitle, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(233825374);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.g(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(subtitle) ? 32 : 16;
        }
        // Only two pairs are tracked: title in bits 1–2 and subtitle in bits 4–5. Since 0x13
        // against 18 equals 2 plus 16, the body is skipped only when both reported false and bit 0
        // is clear.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            // Both the null and non-null branches pair c0 with q(false) under their own constants.
            // composerImpl therefore sees one c0 and one q(false) for the title whichever branch
            // runs, and the subtitle follows the same shape.
            if (title == null) {
                composerImpl.c0(-545161916);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-545161915);
                q4.r0_2 titleLarge = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleLarge();
                long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                // Reads back the stored object. A new ComposableFunctionRouter(3) is built and
                // passed to n0 only when Q() returns the r2.k_2.a marker, so otherwise the same
                // block is reused instead of being rebuilt.
                Object rememberedValue = composerImpl.Q();
                if (rememberedValue == r2.k_2.a) {
                    rememberedValue = new ComposableFunctionRouter(3);
                    composerImpl.n0(rememberedValue);
                }
                xs.l semanticsBlock = (xs.l) rememberedValue;
                // Only the title goes through n4.q_2.b with that block. The subtitle below gets no
                // modifier, and it uses bodyMedium with material color s instead of titleLarge
                // with color q.
                j9_2.b(title, n4.q_2.b(g3.o_2.b, false, semanticsBlock), textColor, 0L, null, null, null, 0L, null, 0L,
                        2, false, 1, 0, titleLarge, composerImpl, 0, 24960, 110584);
                composerImpl.q(false);
            }
            if (subtitle == null) {
                composerImpl.c0(-544862890);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-544862889);
                q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                j9_2.b(subtitle, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null, null,
                        0L, null, 0L, 2, false, 1, 0, bodyMedium, composerImpl, 0, 24960, 110586);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The scope lambda stores title, raw changed, selector 2 and subtitle in that order,
            // which differs from this method's parameter order.
            scope.d = new AlarmDetailsSectionLambda(title, changed, 2, subtitle);
        }
    }

    /**
     * Applies n4.y_2.b to the semantics receiver and returns is.z_2.a. Nothing else is set here.
     */
    private static final is.z_2 ACMACardHeaderSemantics(n4.a0_2 semantics) {
        n4.y_2.b(semantics);
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMACardHeader. It passes changed with bit 0 set and ignores force.
     */
    private static final is.z_2 ACMACardHeaderUpdate(String title, String subtitle, int changed, r2.l composer,
            int force) {
        ACMACardHeader(title, subtitle, composer, r2.p_2.D(changed | 1));
        return is.z_2.a;
    }

    /**
     * Outer frame for a card. It resolves the same modifier, action and target defaults as
     * ACMACard, adds the content lambda as a fifth tracked argument, and runs WrapperBodyLambda
     * inside the theme call. Null callbacks do not stop the card from being clickable, since that
     * depends on the item, but a tap then calls nothing.
     */
    public static final void ACMACardWrapper(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            xs.p_2 content, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(803622618);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefaulted = defaults & 2;
        g3.r_2 resolvedModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int actionDefaulted = defaults & 4;
        xs.p_2 action;
        if (actionDefaulted != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x180) == 0) {
            action = onAction;
            dirty |= composerImpl.i(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        int targetDefaulted = defaults & 8;
        xs.l target;
        if (targetDefaulted != 0) {
            dirty |= 0xc00;
            target = onTarget;
        } else if ((changed & 0xc00) == 0) {
            target = onTarget;
            dirty |= composerImpl.i(onTarget) ? 2048 : 1024;
        } else {
            target = onTarget;
        }
        // Content uses the pair at 0x6000, where 8192 is the false result and 16384 the true one.
        // It has no default bit, so it is checked whenever the caller left the pair empty, as
        // ACMACard does.
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.i(content) ? 16384 : 8192;
        }
        // The mask 0x2493 extends the ACMACard test with bit 13 of the content pair, and 9362
        // equals 1170 plus 8192. Example: a new content lambda writes 16384 instead of 8192, the
        // masked value becomes 1170, and the body runs.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaults are resolved only on the run path. The skip path keeps the raw modifier,
            // action and target for the scope lambda.
            if (modifierDefaulted != 0) {
                resolvedModifier = g3.o_2.b;
            }
            if (actionDefaulted != 0) {
                action = null;
            }
            if (targetDefaulted != 0) {
                target = null;
            }
            // WrapperBodyLambda takes modifier, component, target, action and content in the order
            // ACMACardWrapperBody declares them. Target comes before action here, although this
            // method's own parameters list action first.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-460497248,
                            new WrapperBodyLambda(resolvedModifier, component, target, action, content, 0),
                            composerImpl),
                    composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The scope lambda gets the resolved values together with the raw changed and
            // defaults.
            scope.d = new ScreenContentLambda(component, resolvedModifier, action, target, content, changed, defaults);
        }
    }

    /**
     * Frame body. It reads the theme's material color p, ELEVATION and a shape from
     * r1.f_2.a(PADDING_M_L). It then makes the frame clickable according to the item, and places
     * the card content in the n8_2.a call through WrapperFrameLambda.
     */
    private static final is.z_2 ACMACardWrapperBody(g3.r_2 modifier, ListItem component, xs.l onTarget,
            xs.p_2 onAction, xs.p_2 content, r2.l composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            long surfaceColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
            float elevation = SpacesKt.getELEVATION();
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_M_L());
            g3.r_2 fullWidth = j1.k2.f(modifier, 1.0F);
            // Example: an enabled item with only a target is clickable. A disabled item, or one
            // with neither action nor target, is not clickable, whatever callbacks were passed.
            boolean clickable = component.isEnabled()
                    && (component.getAction() != null || component.getTarget() != null);
            // Uses | rather than || so all three composerImpl.g checks run on every pass. A true
            // result from any of them, or the r2.k_2.a marker, stores a new CardsActionLambda with
            // selector 1; otherwise the stored one is reused.
            boolean invalid = composerImpl.g(component) | composerImpl.g(onTarget) | composerImpl.g(onAction);
            Object onClick = composerImpl.Q();
            if (invalid || onClick == r2.k_2.a) {
                onClick = new CardsActionLambda(component, onTarget, onAction, 1);
                composerImpl.n0(onClick);
            }
            // The click lambda is always passed, and d1.p_2.m receives the clickable flag next to
            // it. The modifier chain starts from the caller's modifier, unlike the content
            // functions, which start from g3.o_2.b.
            n8_2.a(d1.p_2.m(fullWidth, clickable, null, null, (xs.a_2) onClick, 14), shape, surfaceColor, 0L, 0.0F,
                    elevation, null, z2.d_2.d(1684176357, new WrapperFrameLambda(0, content), composerImpl),
                    composerImpl, 12779520, 88);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Tap handler. A target is sent first, then the action with the item's id, and each step runs
     * only when both the item value and its callback are non-null. Example: an item with action A,
     * no target and id x gives the single call onAction(A, x). An item with both values fires both
     * calls.
     */
    private static final is.z_2 ACMACardWrapperClick(ListItem component, xs.l onTarget, xs.p_2 onAction) {
        ComponentTarget target = component.getTarget();
        if (target != null && onTarget != null) {
            onTarget.invoke(target);
        }
        ChainedAction action = component.getAction();
        if (action != null && onAction != null) {
            onAction.invoke(action, component.getId());
        }
        return is.z_2.a;
    }

    /**
     * Runs the card's inner content with composerImpl and 0 as its changed value, unless
     * composerImpl.T says to skip.
     */
    private static final is.z_2 ACMACardWrapperContent(xs.p_2 content, r2.l composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            content.invoke(composerImpl, 0);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMACardWrapper, with bit 0 of changed set. It includes the content
     * argument, and force is ignored.
     */
    private static final is.z_2 ACMACardWrapperUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, xs.p_2 content, int changed, int defaults, r2.l composer, int force) {
        ACMACardWrapper(component, modifier, onAction, onTarget, content, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Catalog card. It is a padded column with the header, then one row per child that has a
     * title, showing that title and the child's subtitle or a dash. Each row has its own
     * CardsActionLambda with selector 0. The column is built on g3.o_2.b, so the resolved modifier
     * is only handed to the scope lambda.
     */
    public static final void ACMACatalogCardContent(CardCatalogComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, r2.l composer, int changed, int defaults) {
        // start is the alignment shared by the outer column, the child column and each child row.
        g3.h_2 start = g3.c.Y;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1306370163);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int actionDefaulted = defaults & 4;
        xs.p_2 action;
        if (actionDefaulted != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x180) == 0) {
            action = onAction;
            dirty |= composerImpl.i(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        int targetDefaulted = defaults & 8;
        xs.l target;
        if (targetDefaulted != 0) {
            dirty |= 0xc00;
            target = onTarget;
        } else if ((changed & 0xc00) == 0) {
            target = onTarget;
            dirty |= composerImpl.i(onTarget) ? 2048 : 1024;
        } else {
            target = onTarget;
        }
        g3.r_2 resolvedModifier;
        // The mask 0x483 covers bit 0 and the low bits of the component, action and target pairs,
        // and 1154 is 2 plus 128 plus 1024. No modifier bits are read, so a new modifier alone
        // does not make the body run.
        if (composerImpl.T(dirty & 1, (dirty & 0x483) != 1154)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            if (actionDefaulted != 0) {
                action = null;
            }
            target = targetDefaulted != 0 ? null : target;
            // The outer column takes PADDING_L through j1.e_2.F and spaces its entries by
            // PADDING_XS through j1.k_2.h.
            g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_L());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), start, composerImpl, 6);
            // Each nested layout in this file is set up in the same order. keyHash,
            // composerImpl.m() and the materialized modifier are read first, then g0 is called,
            // then l(constructor) when composerImpl.S is set or q0 otherwise. After that the
            // policy, local map, key hash and modifier are written through the f4.g_2 setters f,
            // e, g and d, with f4.g_2.h applied before the modifier.
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, keyHashBoxed, setKeyHash);
            f4.d_2 applyNodeUpdate = f4.g_2.h;
            r2.p_2.y(composerImpl, applyNodeUpdate);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materialized, composerImpl, setModifier);
            // The header gets changed 0, so both of its arguments are checked on its own side.
            ACMACardHeader(component.getTitle(), component.getSubtitle(), composerImpl, 0);
            List<ListItem> children = component.getChildren();
            // With no children list the card is only the header. An empty list still builds the
            // inner column, but with no rows.
            if (children == null) {
                composerImpl.c0(-2026328717);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-2026328716);
                j1.y_2 childrenPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), start, composerImpl, 6);
                int childrenKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 childrenLocalMap = composerImpl.m();
                g3.r_2 childrenMaterialized = g3.a_2.c(emptyModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(childrenPolicy, composerImpl, setMeasurePolicy);
                r2.p_2.B(childrenLocalMap, composerImpl, setLocalMap);
                d1.w_2.x(childrenKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
                // g0.s1_2.n gets the inner column's modifier, its setter and the children, and
                // returns the Iterator walked below.
                Iterator iterator = g0.s1_2.n(composerImpl, childrenMaterialized, setModifier, 1951971353, children);
                while (iterator.hasNext()) {
                    ListItem child = (ListItem) iterator.next();
                    String title = child.getTitle();
                    // A child without a title gets no row at all, even if it has a subtitle,
                    // action or target.
                    if (title == null) {
                        composerImpl.c0(1239630292);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(1239630293);
                        g3.r_2 rowModifier = j1.k2.x(j1.k2.f(emptyModifier, 1.0F), 3);
                        // Each child is tappable on its own rule: it must be enabled and carry an
                        // action or a target. This does not depend on whether the catalog card
                        // itself is.
                        boolean clickable = child.isEnabled()
                                && (child.getAction() != null || child.getTarget() != null);
                        // The callbacks are not checked again for each child; the card's dirty
                        // bits are reused instead. (dirty & 0x1c00) == 2048 holds when the target
                        // check reported true, and (dirty & 0x380) == 256 when the action check
                        // did. A defaulted callback writes 0xc00 or 0x180, which match neither, so
                        // then only composerImpl.g(child) can force a new lambda.
                        boolean invalid = composerImpl.g(child) | (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256;
                        Object onClick = composerImpl.Q();
                        xs.p_2 rememberedAction;
                        xs.l rememberedTarget;
                        // When nothing is reported changed and a value is already stored, that
                        // lambda is reused. Otherwise a new CardsActionLambda is built for this
                        // child with the current target and action and passed to n0.
                        if (!invalid && onClick != r2.k_2.a) {
                            rememberedAction = action;
                            rememberedTarget = target;
                        } else {
                            onClick = new CardsActionLambda(child, rememberedTarget = target,
                                    rememberedAction = action, 0);
                            composerImpl.n0(onClick);
                        }
                        g3.r_2 itemModifier = j1.e_2.H(
                                d1.p_2.m(rowModifier, clickable, null, null, (xs.a_2) onClick, 14), 0.0F,
                                SpacesKt.getPADDING_XS(), 1);
                        j1.y_2 itemPolicy = j1.x_2.a(j1.k_2.c, start, composerImpl, 0);
                        int itemKeyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 itemLocalMap = composerImpl.m();
                        g3.r_2 itemMaterialized = g3.a_2.c(itemModifier, composerImpl);
                        f4.f_2 itemConstructor = f4.g_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(itemConstructor);
                        } else {
                            composerImpl.q0();
                        }
                        r2.p_2.B(itemPolicy, composerImpl, f4.g_2.f);
                        r2.p_2.B(itemLocalMap, composerImpl, f4.g_2.e);
                        r2.p_2.v(composerImpl, itemKeyHash, f4.g_2.g);
                        r2.p_2.y(composerImpl, f4.g_2.h);
                        q4.r0_2 titleStyle = a1.a_2.r(composerImpl, itemMaterialized, f4.g_2.d, composerImpl, 0);
                        long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                        // These put back the same references copied in the branch above, so action
                        // and target stay as resolved for the next child and for the scope lambda.
                        action = rememberedAction;
                        target = rememberedTarget;
                        j9_2.b(title, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composerImpl, 0, 0, 131066);
                        // A missing child subtitle shows "-" so every row has a second line, drawn
                        // in bodySmall with material color s.
                        String subtitle = child.getSubtitle();
                        if (subtitle == null) {
                            subtitle = "-";
                        }
                        q4.r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall();
                        j9_2.b(subtitle, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composerImpl, 0, 0, 131066);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    }
                }
                m.a_2.r(composerImpl, false, true, false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The catalog card's scope lambda uses selector 7 of BillingScreenContentLambda.
            scope.d = new BillingScreenContentLambda(component, resolvedModifier, action, target, changed, defaults, 7);
        }
    }

    /**
     * Same target-then-action order as ACMACardWrapperClick, applied to one catalog child and
     * sending that child's own id.
     */
    private static final is.z_2 ACMACatalogItemClick(ListItem component, xs.l onTarget, xs.p_2 onAction) {
        ComponentTarget target = component.getTarget();
        if (target != null && onTarget != null) {
            onTarget.invoke(target);
        }
        ChainedAction action = component.getAction();
        if (action != null && onAction != null) {
            onAction.invoke(action, component.getId());
        }
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMACatalogCardContent, with bit 0 of changed set. force is ignored.
     */
    private static final is.z_2 ACMACatalogUpdate(CardCatalogComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        ACMACatalogCardContent(component, modifier, onAction, onTarget, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Event message card. It is a padded column with a title colored by status category, then an
     * optional subtitle and an optional description. Only the component pair is tracked in dirty.
     * Modifier, action and target are resolved but reach only the scope lambda, because the column
     * is built on g3.o_2.b.
     */
    public static final void ACMAEventMessageCardContent(CardEventMessageComponent component, g3.r_2 modifier,
            xs.p_2 onAction, xs.l onTarget, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1030488427);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(component) ? 4 : 2);
        } else {
            dirty = changed;
        }
        g3.r_2 resolvedModifier;
        xs.p_2 action;
        xs.l target;
        // Only the component pair and bit 0 decide the run: the low pair must be exactly 2 and bit
        // 0 clear for a skip.
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            // category stays null when the title is null or the component has no data status
            // categories.
            StatusCategory category = null;
            action = (defaults & 4) != 0 ? null : onAction;
            target = (defaults & 8) != 0 ? null : onTarget;
            g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_L());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), g3.c.Y, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            String title = component.getTitle();
            if (title == null) {
                composerImpl.c0(1212373434);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1212373435);
                composerImpl.c0(-1484909432);
                // The category comes from looking up the title text in the component's data status
                // categories.
                StatusCategories dataStatusCategories = component.getDataStatusCategories();
                if (dataStatusCategories != null) {
                    category = StatusCategoryResolverKt.resolve(dataStatusCategories, title);
                }
                int branch;
                // branch comes from WhenMappings: Positive gives 1, Negative 2 and Inactive 3. A
                // null category gives -1, and a constant missing from the table gives 0.
                if (category == null) {
                    branch = -1;
                } else {
                    branch = WhenMappings.$EnumSwitchMapping$0[category.ordinal()];
                }
                long titleColor;
                // Positive uses the theme's success color and Negative uses field w of the
                // a1.a_2.q result. Inactive, unmapped and missing categories all use field q of
                // that result, under different int constants. Example: a title that resolves to
                // Negative gives branch 2 and color w.
                if (branch != 1) {
                    if (branch != 2) {
                        if (branch != 3) {
                            titleColor = a1.a_2.q(composerImpl, 1705559825, composerImpl, 0).q;
                            composerImpl.q(false);
                        } else {
                            titleColor = a1.a_2.q(composerImpl, 1705553233, composerImpl, 0).q;
                            composerImpl.q(false);
                        }
                    } else {
                        titleColor = a1.a_2.q(composerImpl, 1705555789, composerImpl, 0).w;
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.c0(1705557935);
                    titleColor = ACMAThemeKt.colorScheme(composerImpl, 0).getSuccess_0d7_KjU();
                    composerImpl.q(false);
                }
                // This q(false) closes the c0 opened before the category lookup, after whichever
                // color branch ran.
                composerImpl.q(false);
                q4.r0_2 titleMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
                // Same reuse rule as the header: a ComposableFunctionRouter(2) is built and passed
                // to n0 only when Q() returns the r2.k_2.a marker.
                Object rememberedValue = composerImpl.Q();
                if (rememberedValue == r2.k_2.a) {
                    rememberedValue = new ComposableFunctionRouter(2);
                    composerImpl.n0(rememberedValue);
                }
                j9_2.b(title, n4.q_2.b(emptyModifier, false, (xs.l) rememberedValue), titleColor, 0L, null, null,
                        null, 0L, null, 0L, 2, false, 1, 0, titleMedium, composerImpl, 0, 24960, 110584);
                composerImpl.q(false);
            }
            // The subtitle is drawn like the header's: bodyMedium in material color s, and only
            // when it is non-null.
            String subtitle = component.getSubtitle();
            if (subtitle == null) {
                composerImpl.c0(1213145737);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1213145738);
                q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                j9_2.b(subtitle, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null, null,
                        0L, null, 0L, 2, false, 1, 0, bodyMedium, composerImpl, 0, 24960, 110586);
                composerImpl.q(false);
            }
            // The description is optional. It comes after an element built from
            // j1.k2.h(emptyModifier, PADDING_S) and is drawn in bodyMedium with material color q.
            String descriptionText = component.getDescriptionText();
            if (descriptionText == null) {
                composerImpl.c0(1213448390);
                composerImpl.q(false);
            } else {
                composerImpl.c0(1213448391);
                j1.e_2.h(j1.k2.h(emptyModifier, SpacesKt.getPADDING_S()), composerImpl);
                q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                j9_2.b(descriptionText, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composerImpl, 0, 0, 131066);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
            action = onAction;
            target = onTarget;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The event message card's scope lambda uses selector 10 of
            // BillingScreenContentLambda.
            scope.d = new BillingScreenContentLambda(component, resolvedModifier, action, target, changed, defaults,
                    10);
        }
    }

    /**
     * Applies n4.y_2.b to the semantics receiver and returns is.z_2.a, the same work
     * ACMACardHeaderSemantics does.
     */
    private static final is.z_2 ACMAEventMessageSemantics(n4.a0_2 semantics) {
        n4.y_2.b(semantics);
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMAEventMessageCardContent, with bit 0 of changed set. force is ignored.
     */
    private static final is.z_2 ACMAEventMessageUpdate(CardEventMessageComponent component, g3.r_2 modifier,
            xs.p_2 onAction, xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        ACMAEventMessageCardContent(component, modifier, onAction, onTarget, composer, r2.p_2.D(changed | 1),
                defaults);
        return is.z_2.a;
    }

    /**
     * Health card. It is a padded column holding one n8_2.a call whose content is
     * ScreenContentLambda2 with selector 7, carrying the component and the two callbacks. Only the
     * component, metrics and alarms pairs feed the skip test. Modifier, action and target are
     * resolved but reach only the scope lambda.
     */
    public static final void ACMAHealthCardContent(CardHealthComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1681221254);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Metrics use the pair at 0x6000 (8192 false, 16384 true) and alarms the pair at 0x30000
        // (65536 false, 131072 true). A defaulted callback writes its whole pair, which includes
        // the false bit.
        int metricsDefaulted = defaults & 0x10;
        xs.p_2 metricsClick;
        if (metricsDefaulted != 0) {
            dirty |= 0x6000;
            metricsClick = onMetricsClick;
        } else if ((changed & 0x6000) == 0) {
            metricsClick = onMetricsClick;
            dirty |= composerImpl.i(onMetricsClick) ? 16384 : 8192;
        } else {
            metricsClick = onMetricsClick;
        }
        int alarmsDefaulted = defaults & 0x20;
        xs.q_2 alarmsClick;
        if (alarmsDefaulted != 0) {
            dirty |= 0x30000;
            alarmsClick = onAlarmsClick;
        } else if ((0x30000 & changed) == 0) {
            alarmsClick = onAlarmsClick;
            dirty |= composerImpl.i(onAlarmsClick) ? 131072 : 65536;
        } else {
            alarmsClick = onAlarmsClick;
        }
        g3.r_2 resolvedModifier;
        xs.p_2 action;
        xs.l target;
        // 0x12003 covers bit 0, the component pair and the low bit of each callback pair. Since
        // 73730 equals 2 plus 8192 plus 65536, the body is skipped only when all three reported
        // false or were defaulted and bit 0 is clear.
        if (composerImpl.T(dirty & 1, (0x12003 & dirty) != 73730)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            action = (defaults & 4) != 0 ? null : onAction;
            target = (defaults & 8) != 0 ? null : onTarget;
            if (metricsDefaulted != 0) {
                metricsClick = null;
            }
            if (alarmsDefaulted != 0) {
                alarmsClick = null;
            }
            g3.r_2 fullWidth = j1.k2.f(emptyModifier, 1.0F);
            float paddingStart = SpacesKt.getPADDING_L();
            float paddingEnd = SpacesKt.getPADDING_L();
            // The column is padded by PADDING_L on three of its j1.e_2.I sides and PADDING_M on
            // the fourth, so it is not padded evenly the way the other cards' j1.e_2.F padding is.
            g3.r_2 paddedModifier = j1.e_2.I(fullWidth, paddingStart, SpacesKt.getPADDING_L(), paddingEnd,
                    SpacesKt.getPADDING_M());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), g3.c.Y, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // The inner n8_2.a call uses material color n and a shape from r1.f_2.a(PADDING_XS),
            // with no elevation argument set.
            long surfaceColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n;
            r1.e_2 shape = r1.f_2.a(SpacesKt.getPADDING_XS());
            n8_2.a(j1.k2.f(emptyModifier, 1.0F), shape, surfaceColor, 0L, 0.0F, 0.0F, null,
                    z2.d_2.d(1630218443, new ScreenContentLambda2(component, metricsClick, alarmsClick, 7),
                            composerImpl),
                    composerImpl, 12582918, 120);
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
            action = onAction;
            target = onTarget;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The health card's scope lambda uses selector 3 of AlarmUiComposeLambda.
            scope.d = new AlarmUiComposeLambda(component, resolvedModifier, action, target, metricsClick, alarmsClick,
                    changed, defaults, 3);
        }
    }

    /**
     * Body of the health card. It is a row of three cells, each given the same
     * rowScope.c(emptyModifier, 1.0F, true) modifier, with a separation after the first and the
     * second. The first cell shows the metrics count, the second the in-alarm value, and the third
     * is empty. The first two cells each keep their own stored tap lambda.
     */
    private static final is.z_2 ACMAHealthBody(CardHealthComponent component, xs.p_2 onMetricsClick,
            xs.q_2 onAlarmsClick, r2.l composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            g3.r_2 rowModifier = j1.e_2.H(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_NONE(), 0.0F, 2);
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.g, g3.c.V, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, keyHashBoxed, setKeyHash);
            f4.d_2 applyNodeUpdate = f4.g_2.h;
            r2.p_2.y(composerImpl, applyNodeUpdate);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materialized, composerImpl, setModifier);
            h2 rowScope = h2.a;
            g3.r_2 metricsWeight = rowScope.c(emptyModifier, 1.0F, true);
            float metricsVertical = SpacesKt.getPADDING_M();
            g3.r_2 metricsPadded = j1.e_2.G(metricsWeight, SpacesKt.getPADDING_S(), metricsVertical);
            // The metrics cell accepts taps only when the metrics list is non-empty, although its
            // lambda is built either way.
            boolean hasMetrics = !component.getMetrics().isEmpty();
            // A new ComponentThunk with selector 0 is stored when composerImpl.g reports the
            // callback changed, when composerImpl.i reports the component changed, or when nothing
            // is stored yet.
            boolean metricsInvalid = composerImpl.g(onMetricsClick) | composerImpl.i(component);
            Object metricsOnClick = composerImpl.Q();
            r2.e_2 emptyValue = r2.k_2.a;
            if (metricsInvalid || metricsOnClick == emptyValue) {
                metricsOnClick = new ComponentThunk(0, onMetricsClick, component);
                composerImpl.n0(metricsOnClick);
            }
            g3.r_2 metricsClickable = d1.p_2.m(metricsPadded, hasMetrics, null, null, (xs.a_2) metricsOnClick, 14);
            j_2 center = g3.c.a;
            d4.t0_2 metricsBoxPolicy = j1.q_2.d(center, false);
            int metricsKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 metricsLocalMap = composerImpl.m();
            g3.r_2 metricsMaterialized = g3.a_2.c(metricsClickable, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(metricsBoxPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(metricsLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(metricsKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
            r2.p_2.B(metricsMaterialized, composerImpl, setModifier);
            // The value is the metrics count as a decimal string, drawn in the DEFAULT style.
            // Example: five metrics show "5" and an empty list shows "0".
            HighlightedValueUIKt.HighlightedValueUI_Sj8uqqQ(Strings.METRICS.localized(),
                    String.valueOf(component.getMetrics().size()), HighlightedValueStyle.DEFAULT, null, null,
                    composerImpl, 384, 24);
            composerImpl.q(true);
            SpacesKt.HorizontalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
            g3.r_2 alarmsWeight = rowScope.c(emptyModifier, 1.0F, true);
            float alarmsVertical = SpacesKt.getPADDING_M();
            g3.r_2 alarmsPadded = j1.e_2.G(alarmsWeight, SpacesKt.getPADDING_S(), alarmsVertical);
            // The alarms cell is tappable only when the component has a title, since the title is
            // the value it shows. Its ComponentThunk uses selector 1 and the same rebuild rule as
            // the metrics cell.
            boolean hasTitle = component.getTitle() != null;
            boolean alarmsInvalid = composerImpl.g(onAlarmsClick) | composerImpl.i(component);
            Object alarmsOnClick = composerImpl.Q();
            if (alarmsInvalid || alarmsOnClick == emptyValue) {
                alarmsOnClick = new ComponentThunk(1, onAlarmsClick, component);
                composerImpl.n0(alarmsOnClick);
            }
            g3.r_2 alarmsClickable = d1.p_2.m(alarmsPadded, hasTitle, null, null, (xs.a_2) alarmsOnClick, 14);
            d4.t0_2 alarmsBoxPolicy = j1.q_2.d(center, false);
            int alarmsKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 alarmsLocalMap = composerImpl.m();
            g3.r_2 alarmsMaterialized = g3.a_2.c(alarmsClickable, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(alarmsBoxPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(alarmsLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(alarmsKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
            r2.p_2.B(alarmsMaterialized, composerImpl, setModifier);
            String label = Strings.IN_ALARM.localized();
            String title = component.getTitle();
            // A missing title shows "0", drawn in the POSITIVE_ZERO style.
            HighlightedValueUIKt.HighlightedValueUI_Sj8uqqQ(label, title == null ? "0" : title,
                    HighlightedValueStyle.POSITIVE_ZERO, null, null, composerImpl, 384, 24);
            composerImpl.q(true);
            SpacesKt.HorizontalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
            // The third cell holds nothing but its modifier, so the first two cells share the row
            // with an empty slot.
            j1.e_2.h(rowScope.c(emptyModifier, 1.0F, true), composerImpl);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Sends the metrics list and the metrics subtitle. With a null callback the tap does nothing.
     */
    private static final is.z_2 ACMAHealthMetricsClick(xs.p_2 onMetricsClick, CardHealthComponent component) {
        if (onMetricsClick != null) {
            onMetricsClick.invoke(component.getMetrics(), component.getMetricsSubtitle());
        }
        return is.z_2.a;
    }

    /**
     * Sends the alarms value, the metrics subtitle and the alarm namespace, in that order. With a
     * null callback the tap does nothing.
     */
    private static final is.z_2 ACMAHealthAlarmsClick(xs.q_2 onAlarmsClick, CardHealthComponent component) {
        if (onAlarmsClick != null) {
            onAlarmsClick.invoke(component.getAlarmsValue(), component.getMetricsSubtitle(),
                    component.getAlarmNamespace());
        }
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMAHealthCardContent, with bit 0 of changed set and every argument passed
     * unchanged. force is ignored.
     */
    private static final is.z_2 ACMAHealthUpdate(CardHealthComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, int changed, int defaults, r2.l composer,
            int force) {
        ACMAHealthCardContent(component, modifier, onAction, onTarget, onMetricsClick, onAlarmsClick, composer,
                r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Highlight card. It is a padded column with the header, then, when children exist, an n8_2.a
     * call colored by field n of the a1.a_2.q result. That call's content, ScreenLambda, gets the
     * children, target, action and component. The skip test tracks the same pairs as the catalog
     * card, and the modifier reaches only the scope lambda.
     */
    public static final void ACMAHighlightCardContent(HighlightCardComponent component, g3.r_2 modifier,
            xs.p_2 onAction, xs.l onTarget, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1137591501);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(component) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int actionDefaulted = defaults & 4;
        xs.p_2 action;
        if (actionDefaulted != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x180) == 0) {
            action = onAction;
            dirty |= composerImpl.i(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        int targetDefaulted = defaults & 8;
        xs.l target;
        if (targetDefaulted != 0) {
            dirty |= 0xc00;
            target = onTarget;
        } else if ((changed & 0xc00) == 0) {
            target = onTarget;
            dirty |= composerImpl.i(onTarget) ? 2048 : 1024;
        } else {
            target = onTarget;
        }
        g3.r_2 resolvedModifier;
        if (composerImpl.T(dirty & 1, (dirty & 0x483) != 1154)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            if (actionDefaulted != 0) {
                action = null;
            }
            if (targetDefaulted != 0) {
                target = null;
            }
            g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_L());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), g3.c.Y, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            ACMACardHeader(component.getTitle(), component.getSubtitle(), composerImpl, 0);
            List<ListItem> children = component.getChildren();
            // Without a children list the card is only the header. An empty list still gets the
            // n8_2.a call, and its row then holds three filler slots.
            if (children == null) {
                composerImpl.c0(-773531949);
                composerImpl.q(false);
            } else {
                long surfaceColor = a1.a_2.q(composerImpl, -773531948, composerImpl, 0).n;
                n8_2.a(j1.k2.f(emptyModifier, 1.0F), null, surfaceColor, 0L, 0.0F, 0.0F, null,
                        z2.d_2.d(1777428119, new ScreenLambda(children, target, action, component), composerImpl),
                        composerImpl, 12582918, 122);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The highlight card's scope lambda uses selector 9 of BillingScreenContentLambda.
            scope.d = new BillingScreenContentLambda(component, resolvedModifier, action, target, changed, defaults, 9);
        }
    }

    /**
     * Lays out the highlighted values in one row. Each value sits in a box weighted 1.0F with its
     * own stored tap lambda and an optional status color. Empty weighted slots then pad the row,
     * so a list of up to three items fills three slots.
     */
    private static final is.z_2 ACMAHighlightBody(List list, xs.l onTarget, xs.p_2 onAction,
            HighlightCardComponent component, r2.l composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldRun)) {
            g3.r_2 rowModifier = j1.k2.f(g3.o_2.b, 1.0F);
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.g, g3.c.V, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            composerImpl.c0(-382880134);
            // at most three highlighted values are shown
            Iterator iterator = js.n_2.d0(list, 3).iterator();
            // index counts the items shown. It goes into the composerImpl.e check and into
            // HighlightValueLambda, and ACMAHighlightClick turns it into the action id.
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only turns negative after an int overflow, which at most three items
                // cannot reach. In that case js.o_2.o() runs before the throw.
                if (index < 0) {
                    js.o_2.o();
                    throw null;
                }
                ListItem item = (ListItem) next;
                // The weight is the constant 1.0F, so this check never reports and the
                // Float.MAX_VALUE clamp keeps 1.0F. The same guard wraps every j1.k1_2 weight in
                // this file.
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                j1.k1_2 weightModifier = new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                boolean clickable = item.isEnabled() && (item.getAction() != null || item.getTarget() != null);
                // The index is part of the check, so moving an item to a new slot rebuilds its
                // lambda even when the item and the callbacks are unchanged.
                boolean invalid = composerImpl.g(item) | composerImpl.g(onTarget) | composerImpl.g(onAction)
                        | composerImpl.e(index);
                Object onClick = composerImpl.Q();
                if (invalid || onClick == r2.k_2.a) {
                    onClick = new HighlightValueLambda(item, onTarget, onAction, index);
                    composerImpl.n0(onClick);
                }
                g3.r_2 itemModifier = d1.p_2.m(weightModifier, clickable, null, null, (xs.a_2) onClick, 14);
                d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                int itemKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 itemLocalMap = composerImpl.m();
                g3.r_2 itemMaterialized = g3.a_2.c(itemModifier, composerImpl);
                f4.f_2 itemConstructor = f4.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(itemConstructor);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                r2.p_2.B(itemLocalMap, composerImpl, f4.g_2.e);
                r2.p_2.v(composerImpl, itemKeyHash, f4.g_2.g);
                r2.p_2.y(composerImpl, f4.g_2.h);
                r2.p_2.B(itemMaterialized, composerImpl, f4.g_2.d);
                // The title is the value shown, and the label is the subtitle, else the accessory
                // title. Each falls back to an empty string. Example: title "12", no subtitle and
                // accessory "Open" shows the value "12" under the label "Open".
                String title = item.getTitle();
                String label = "";
                if (title == null) {
                    title = "";
                }
                String subtitle = item.getSubtitle();
                if (subtitle != null || (subtitle = item.getAccessoryTitle()) != null) {
                    label = subtitle;
                }
                // The color comes from getColorOverride for this item, so the status color is
                // looked up again for each item on every pass that runs the body.
                HighlightedValueUIKt.HighlightedValueUI_Sj8uqqQ(label, title, HighlightedValueStyle.POSITIVE_ZERO,
                        getColorOverride(component, item, composerImpl, 0), null, composerImpl, 384, 16);
                composerImpl.q(true);
                // A separation follows an item unless it equals js.n_2.J(list) or the list holds
                // only one item. The test uses equals, so any item equal to that element also gets
                // no separation.
                if (!item.equals(js.n_2.J(list)) && list.size() > 1) {
                    composerImpl.c0(1951057519);
                    SpacesKt.HorizontalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1951132477);
                    composerImpl.q(false);
                }
                index = nextIndex;
            }
            composerImpl.q(false);
            composerImpl.c0(-382836514);
            // empty slots keep the remaining values aligned
            int fillerCount = 3 - list.size();
            // fillerCount is 3 minus the list size, so it is zero or negative for three or more
            // items and then no slot is added. Example: one item gives two filler slots, two items
            // one slot, and an empty list three.
            for (int fillerIndex = 0; fillerIndex < fillerCount; fillerIndex++) {
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                j1.e_2.h(new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composerImpl);
                // A separation follows filler slot i only while i < 2 - size. Example: with size 1
                // there is one after the first slot and none after the second; with size 2 there
                // is none; with size 0 there is one after each of the first two of three slots.
                if (fillerIndex < 2 - list.size()) {
                    composerImpl.c0(499097321);
                    SpacesKt.HorizontalSeparation_rAjV9yQ(null, 0.0F, composerImpl, 0, 3);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(499172279);
                    composerImpl.q(false);
                }
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    /**
     * Works like ACMACardWrapperClick, but the action id is "highlighted_value_" plus the slot
     * index instead of the item's id. Example: the second item shown sends "highlighted_value_1".
     */
    private static final is.z_2 ACMAHighlightClick(ListItem item, xs.l onTarget, xs.p_2 onAction, int index) {
        ComponentTarget target = item.getTarget();
        if (target != null && onTarget != null) {
            onTarget.invoke(target);
        }
        ChainedAction action = item.getAction();
        if (action != null && onAction != null) {
            onAction.invoke(action, "highlighted_value_" + index);
        }
        return is.z_2.a;
    }

    /**
     * Re-entry path for ACMAHighlightCardContent, with bit 0 of changed set. force is ignored.
     */
    private static final is.z_2 ACMAHighlightUpdate(HighlightCardComponent component, g3.r_2 modifier,
            xs.p_2 onAction, xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        ACMAHighlightCardContent(component, modifier, onAction, onTarget, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Icon card. It is a padded column with the header, then a row with the title again in
     * headlineMedium. When an accessory title exists, the row also gets a column aligned to
     * g3.c.g0 holding an optional trend arrow, the value and the subtitle. Only the component pair
     * is tracked, and the resolved modifier and callbacks reach only the scope lambda.
     */
    public static final void ACMAIconCardContent(CardIconComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1042219843);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(component) ? 4 : 2);
        } else {
            dirty = changed;
        }
        g3.r_2 resolvedModifier;
        xs.p_2 action;
        xs.l target;
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            action = (defaults & 4) != 0 ? null : onAction;
            target = (defaults & 8) != 0 ? null : onTarget;
            g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_L());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), g3.c.Y, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer keyHashBoxed = keyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, keyHashBoxed, setKeyHash);
            f4.d_2 applyNodeUpdate = f4.g_2.h;
            r2.p_2.y(composerImpl, applyNodeUpdate);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materialized, composerImpl, setModifier);
            ACMACardHeader(component.getTitle(), component.getSubtitle(), composerImpl, 0);
            g3.r_2 rowModifier = j1.k2.f(emptyModifier, 1.0F);
            g3.i_2 centerVertically = g3.c.W;
            // The row spreads its entries with j1.k_2.g and centers them on g3.c.W, the same value
            // the value row below uses.
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.g, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocalMap = composerImpl.m();
            g3.r_2 rowMaterialized = g3.a_2.c(rowModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(rowLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
            r2.p_2.B(rowMaterialized, composerImpl, setModifier);
            String title = component.getTitle();
            // The title takes the first 1.0F weight in the row, next to the accessory column's
            // equal weight.
            if (title == null) {
                composerImpl.c0(608380368);
                composerImpl.q(false);
            } else {
                composerImpl.c0(608380369);
                q4.r0_2 headlineMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineMedium();
                long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                j9_2.b(title, new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), textColor, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, headlineMedium, composerImpl, 0, 0, 131064);
                composerImpl.q(false);
            }
            String accessoryTitle = component.getAccessoryTitle();
            // Without an accessory title the row holds only the title, with no arrow, value or
            // subtitle.
            if (accessoryTitle == null) {
                composerImpl.c0(608740433);
                composerImpl.q(false);
            } else {
                composerImpl.c0(608740434);
                g3.h_2 endAlignment = g3.c.g0;
                float weight = 1.0F;
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                j1.k1_2 weightModifier = new j1.k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                // The value column stacks its entries with j1.k_2.c and aligns them to
                // endAlignment.
                j1.y_2 valueColumnPolicy = j1.x_2.a(j1.k_2.c, endAlignment, composerImpl, 48);
                int valueColumnKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 valueColumnLocalMap = composerImpl.m();
                g3.r_2 valueColumnMaterialized = g3.a_2.c(weightModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(valueColumnPolicy, composerImpl, setMeasurePolicy);
                r2.p_2.B(valueColumnLocalMap, composerImpl, setLocalMap);
                d1.w_2.x(valueColumnKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
                r2.p_2.B(valueColumnMaterialized, composerImpl, setModifier);
                // The value row puts the arrow and the value side by side, using j1.k_2.a and the
                // same vertical alignment as the outer row.
                j1.f2 valueRowPolicy = j1.d2_2.a(j1.k_2.a, centerVertically, composerImpl, 48);
                int valueRowKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 valueRowLocalMap = composerImpl.m();
                g3.r_2 valueRowMaterialized = g3.a_2.c(emptyModifier, composerImpl);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(valueRowPolicy, composerImpl, setMeasurePolicy);
                r2.p_2.B(valueRowLocalMap, composerImpl, setLocalMap);
                d1.w_2.x(valueRowKeyHash, composerImpl, setKeyHash, composerImpl, applyNodeUpdate);
                r2.p_2.B(valueRowMaterialized, composerImpl, setModifier);
                // a numeric percentage gets an up or down arrow by its sign
                Number percentage = gt.x_2.v(gt.q_2.t0(accessoryTitle, '%'));
                // When gt.x_2.v returns null, no arrow is drawn and the accessory title is shown
                // unchanged.
                if (percentage == null) {
                    composerImpl.c0(701085454);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(701085455);
                    int intValue = percentage.intValue();
                    // A nonzero integer part picks ArrowDownIcon with the DECREASED description
                    // when it is negative and ArrowUpIcon with INCREASED otherwise. A zero integer
                    // part draws no arrow. Example: a Double of -0.5 has intValue 0 and gets no
                    // arrow, while -3 gets the down arrow.
                    if (intValue != 0) {
                        composerImpl.c0(-267795902);
                        a4_2.b(intValue < 0 ? ArrowDownIcon.create() : ArrowUpIcon.create(),
                                (intValue < 0 ? Strings.DECREASED : Strings.INCREASED).localized(), null,
                                ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, composerImpl, 0, 4);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-267376906);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                }
                // The shown text goes through gt.q_2.v0 with '-' only when a number was read. A
                // text that does not parse is displayed exactly as given.
                String displayedValue = percentage != null ? gt.q_2.v0(accessoryTitle, '-') : accessoryTitle;
                q4.r0_2 titleMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getTitleMedium();
                j9_2.b(displayedValue, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composerImpl, 0, 0, 131066);
                composerImpl.q(true);
                // The subtitle is drawn under the value in bodySmall with material color s,
                // although the header above already shows it.
                String subtitle = component.getSubtitle();
                if (subtitle == null) {
                    composerImpl.c0(2001225353);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(2001225354);
                    q4.r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall();
                    j9_2.b(subtitle, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composerImpl, 0, 0, 131066);
                    composerImpl.q(false);
                }
                composerImpl.q(true);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
            action = onAction;
            target = onTarget;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The icon card's scope lambda uses selector 8 of BillingScreenContentLambda.
            scope.d = new BillingScreenContentLambda(component, resolvedModifier, action, target, changed, defaults, 8);
        }
    }

    /**
     * Re-entry path for ACMAIconCardContent, with bit 0 of changed set. force is ignored.
     */
    private static final is.z_2 ACMAIconUpdate(CardIconComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        ACMAIconCardContent(component, modifier, onAction, onTarget, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    /**
     * Standard card. It is a padded column with the header and, when present, the accessory title
     * in bodyMedium with material color s. Only the component pair is tracked, and the resolved
     * modifier and callbacks reach only the scope lambda.
     */
    public static final void ACMAStandardCardContent(ListItem component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, r2.l composer, int changed, int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-520965406);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.g(component) ? 4 : 2);
        } else {
            dirty = changed;
        }
        g3.r_2 resolvedModifier;
        xs.p_2 action;
        xs.l target;
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            g3.o_2 emptyModifier = g3.o_2.b;
            resolvedModifier = (defaults & 2) != 0 ? emptyModifier : modifier;
            action = (defaults & 4) != 0 ? null : onAction;
            target = (defaults & 8) != 0 ? null : onTarget;
            g3.r_2 paddedModifier = j1.e_2.F(j1.k2.f(emptyModifier, 1.0F), SpacesKt.getPADDING_L());
            s0_2 arrangement = j1.k_2.a;
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.h(SpacesKt.getPADDING_XS()), g3.c.Y, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(paddedModifier, composerImpl);
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(columnPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            ACMACardHeader(component.getTitle(), component.getSubtitle(), composerImpl, 0);
            String accessoryTitle = component.getAccessoryTitle();
            // With no accessory title the card shows only the header, so an item with no title,
            // subtitle or accessory renders an empty padded column.
            if (accessoryTitle == null) {
                composerImpl.c0(-1418395290);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1418395289);
                q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
                j9_2.b(accessoryTitle, null, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s, 0L, null, null,
                        null, 0L, null, 0L, 2, false, 0, 0, bodyMedium, composerImpl, 0, 384, 126970);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
            resolvedModifier = modifier;
            action = onAction;
            target = onTarget;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The standard card's scope lambda uses selector 11 of BillingScreenContentLambda.
            scope.d = new BillingScreenContentLambda(component, resolvedModifier, action, target, changed, defaults,
                    11);
        }
    }

    /**
     * Re-entry path for ACMAStandardCardContent, with bit 0 of changed set. force is ignored.
     */
    private static final is.z_2 ACMAStandardUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        ACMAStandardCardContent(component, modifier, onAction, onTarget, composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    // Entry points used by the lambda classes of the cards above.

    public static is.z_2 invokeHighlightBody(List list, xs.l onTarget, xs.p_2 onAction,
            HighlightCardComponent component, r2.l composer, int changed) {
        return ACMAHighlightBody(list, onTarget, onAction, component, composer, changed);
    }

    /**
     * Each invoke method below forwards its arguments unchanged to the private method of the
     * matching name and returns its result.
     */
    public static is.z_2 invokeCatalogUpdate(CardCatalogComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        return ACMACatalogUpdate(component, modifier, onAction, onTarget, changed, defaults, composer, force);
    }

    public static is.z_2 invokeCardHeaderUpdate(String title, String subtitle, int changed, r2.l composer,
            int force) {
        return ACMACardHeaderUpdate(title, subtitle, changed, composer, force);
    }

    public static is.z_2 invokeEventMessageUpdate(CardEventMessageComponent component, g3.r_2 modifier,
            xs.p_2 onAction, xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        return ACMAEventMessageUpdate(component, modifier, onAction, onTarget, changed, defaults, composer, force);
    }

    public static is.z_2 invokeCardUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, int changed, int defaults, r2.l composer, int force) {
        return ACMACardUpdate(component, modifier, onAction, onTarget, onMetricsClick, onAlarmsClick, changed,
                defaults, composer, force);
    }

    /**
     * Public path to ACMAHighlightClick. The index argument becomes the numeric suffix of the
     * action id.
     */
    public static is.z_2 invokeHighlightClick(ListItem item, xs.l onTarget, xs.p_2 onAction, int index) {
        return ACMAHighlightClick(item, onTarget, onAction, index);
    }

    /**
     * Public path to ACMAHealthAlarmsClick. A null callback makes it a no-op.
     */
    public static is.z_2 invokeHealthAlarmsClick(xs.q_2 onAlarmsClick, CardHealthComponent component) {
        return ACMAHealthAlarmsClick(onAlarmsClick, component);
    }

    /**
     * Returns a color for an item's status, or null when neither lookup finds a category. The
     * category is looked up by the item's subtitle first, and by its title only when that gives
     * null. Positive uses the success color, Negative field w and Inactive field s of the a1.a_2.q
     * result. Any other category throws what d1.w_2.t returns.
     */
    private static final n3.s_2 getColorOverride(HighlightCardComponent component, ListItem item, r2.l composer,
            int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.c0(-639155429);
        StatusCategory statusCategory = component.getStatusCategory(item.getSubtitle());
        if (statusCategory == null) {
            statusCategory = component.getStatusCategory(item.getTitle());
            // On this early return q(false) is called once, matching the c0 at the start. The
            // color paths reach the shared q(false) below instead.
            if (statusCategory == null) {
                composerImpl.q(false);
                return null;
            }
        }
        n3.s_2 color;
        switch (statusCategory) {
            case Positive:
                {
                    composerImpl.c0(-48032350);
                    long successColor = ACMAThemeKt.colorScheme(composerImpl, 0).getSuccess_0d7_KjU();
                    composerImpl.q(false);
                    color = new n3.s_2(successColor);
                    break;
                }
            case Negative:
                {
                    long errorColor = a1.a_2.q(composerImpl, -48030240, composerImpl, 0).w;
                    composerImpl.q(false);
                    color = new n3.s_2(errorColor);
                    break;
                }
            case Inactive:
                {
                    long inactiveColor = a1.a_2.q(composerImpl, -48028181, composerImpl, 0).s;
                    composerImpl.q(false);
                    color = new n3.s_2(inactiveColor);
                    break;
                }
            default:
                throw d1.w_2.t(composerImpl, -48034468, false);
        }
        composerImpl.q(false);
        return color;
    }

    public static is.z_2 invokeCatalogItemClick(ListItem component, xs.l onTarget, xs.p_2 onAction) {
        return ACMACatalogItemClick(component, onTarget, onAction);
    }

    public static is.z_2 invokeEventMessageSemantics(n4.a0_2 semantics) {
        return ACMAEventMessageSemantics(semantics);
    }

    public static is.z_2 invokeHighlightUpdate(HighlightCardComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        return ACMAHighlightUpdate(component, modifier, onAction, onTarget, changed, defaults, composer, force);
    }

    public static is.z_2 invokeHealthBody(CardHealthComponent component, xs.p_2 onMetricsClick,
            xs.q_2 onAlarmsClick, r2.l composer, int changed) {
        return ACMAHealthBody(component, onMetricsClick, onAlarmsClick, composer, changed);
    }

    /**
     * Public path to ACMACardIconBody. The component must be a CardIconComponent because of the
     * cast there.
     */
    public static is.z_2 invokeCardIconBody(ListItem component, r2.l composer, int changed) {
        return ACMACardIconBody(component, composer, changed);
    }

    public static is.z_2 invokeStandardUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            int changed, int defaults, r2.l composer, int force) {
        return ACMAStandardUpdate(component, modifier, onAction, onTarget, changed, defaults, composer, force);
    }

    public static is.z_2 invokeHealthMetricsClick(xs.p_2 onMetricsClick, CardHealthComponent component) {
        return ACMAHealthMetricsClick(onMetricsClick, component);
    }

    /**
     * Public path to ACMACardWrapperContent, which runs the card content with a changed value of
     * 0.
     */
    public static is.z_2 invokeWrapperContent(xs.p_2 content, r2.l composer, int changed) {
        return ACMACardWrapperContent(content, composer, changed);
    }

    public static is.z_2 invokeCardStandardBody(ListItem component, r2.l composer, int changed) {
        return ACMACardStandardBody(component, composer, changed);
    }

    public static is.z_2 invokeWrapperBody(g3.r_2 modifier, ListItem component, xs.l onTarget, xs.p_2 onAction,
            xs.p_2 content, r2.l composer, int changed) {
        return ACMACardWrapperBody(modifier, component, onTarget, onAction, content, composer, changed);
    }

    public static is.z_2 invokeCardHeaderSemantics(n4.a0_2 semantics) {
        return ACMACardHeaderSemantics(semantics);
    }

    public static is.z_2 invokeIconUpdate(CardIconComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, int changed, int defaults, r2.l composer, int force) {
        return ACMAIconUpdate(component, modifier, onAction, onTarget, changed, defaults, composer, force);
    }

    public static is.z_2 invokeWrapperUpdate(ListItem component, g3.r_2 modifier, xs.p_2 onAction, xs.l onTarget,
            xs.p_2 content, int changed, int defaults, r2.l composer, int force) {
        return ACMACardWrapperUpdate(component, modifier, onAction, onTarget, content, changed, defaults, composer,
                force);
    }

    public static is.z_2 invokeHealthUpdate(CardHealthComponent component, g3.r_2 modifier, xs.p_2 onAction,
            xs.l onTarget, xs.p_2 onMetricsClick, xs.q_2 onAlarmsClick, int changed, int defaults, r2.l composer,
            int force) {
        return ACMAHealthUpdate(component, modifier, onAction, onTarget, onMetricsClick, onAlarmsClick, changed,
                defaults, composer, force);
    }

    /**
     * Public path to ACMACardWrapperClick, keeping its target-then-action order.
     */
    public static is.z_2 invokeWrapperClick(ListItem component, xs.l onTarget, xs.p_2 onAction) {
        return ACMACardWrapperClick(component, onTarget, onAction);
    }

    /**
     * Maps each StatusCategory ordinal to the branch numbers ACMAEventMessageCardContent reads:
     * Positive 1, Negative 2 and Inactive 3. Every other entry stays 0, which that method treats
     * like Inactive.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[StatusCategory.values().length];
            // Each store sits in its own try, so a NoSuchFieldError for one constant leaves the
            // other entries filled.
            try {
                mapping[StatusCategory.Positive.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[StatusCategory.Negative.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[StatusCategory.Inactive.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
