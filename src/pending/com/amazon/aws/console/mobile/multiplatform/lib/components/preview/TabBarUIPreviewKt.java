/*
 * Renders two tab bar preview screens inside AcmaTheme and builds their sample tab data. Each
 * public preview casts its composer to ComposerImpl and calls e0 with its own key. It then either
 * passes a singleton content lambda to AcmaTheme or calls W, and finally stores a
 * PreviewComposerDispatcher in the scope returned by u. Private content helpers rerun a preview
 * with $changed | 1 passed through p_2.D. configureTabs and the row and dropdown configurers fill
 * builders with fixed strings, and the public invoke methods forward one to one to the private
 * helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentKt;
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponentBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.RowDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarBuilder;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponentKt;

import is.Pair;
import is.Unit;
import js.o_2;
import js.x_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

public final class TabBarUIPreviewKt {
    /**
     * Any Composer is accepted but cast to ComposerImpl, so another implementation fails with
     * ClassCastException before anything is drawn.
     */
    public static final void TabBarUIPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-265408440);
        // T receives the low bit of $changed and whether any bit is set: $changed 0 gives (0,
        // false), 1 gives (1, true) and 6 gives (0, true). Only a true result draws the theme;
        // otherwise W is called instead.
        if ($composer2.T($changed & 1, $changed != 0)) {
            // Both previews here pass the same theme arguments (0L, false, 384, 3) and differ only
            // in the ComposableSingletons lambda that supplies the content.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TabBarUIPreviewKt.INSTANCE.getLambda$_1130318526$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        // Runs after either branch; when u returns null no dispatcher is stored. Code 5 differs
        // from the 6 used by the selected-tab preview.
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 5);
        }
    }

    /**
     * $default is ignored; bit 1 is forced into $changed before p_2.D, so 0 becomes 1 and 4
     * becomes 5, and the preview reruns on the same composer.
     */
    private static final Unit tabBarUIPreviewContent(int $changed, Composer $composer, int $default) {
        TabBarUIPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TabBarUIWithSelectedTabPreview(Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.e0(-259302276);
        if ($composer2.T($changed & 1, $changed != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableSingletons$TabBarUIPreviewKt.INSTANCE.getLambda$_256703422$library(), $composer2, 384, 3);
        } else {
            $composer2.W();
        }
        RecomposeScopeImpl scope = $composer2.u();
        if (scope != null) {
            scope.d = new PreviewComposerDispatcher($changed, 6);
        }
    }

    private static final Unit tabBarUIWithSelectedTabPreviewContent(int $changed, Composer $composer, int $default) {
        TabBarUIWithSelectedTabPreview($composer, p_2.D($changed | 1));
        return Unit.INSTANCE;
    }

    // Static entry points used by the preview lambda classes.
    public static Unit invokeRow2WithAccessoryTitle(RowComponentBuilder p0) {
        // Passes the builder through unchanged and returns the private configurer's Unit.
        return configureRow2(p0);
    }

    public static Unit invokeRow1WithSubtitle(RowComponentBuilder p0) {
        return configureRow1(p0);
    }

    /**
     * Hands tabBarComponent a new TextFieldTextViewTooltipTabBarPreviewLambda with code 22 on
     * every call.
     */
    static final TabBarComponent buildTabComponent() {
        return TabBarComponentKt.tabBarComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(22));
    }

    private static final Unit configureTabs(TabBarBuilder $this$tabBarComponent) {
        // Two Pairs, in order, each hold a tab title and the value o_2.j gives for three
        // components: the first tab lists a dropdown and then two rows, the second lists two rows
        // and then a dropdown. The x_2.c result over both Pairs reaches tabs in a single call.
        $this$tabBarComponent.tabs(x_2.c(new Pair[]{new Pair("First Tab", o_2.j(DropdownComponentKt.dropdownComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(23)), RowDsl.rowComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(24)), RowDsl.rowComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(25)))), new Pair("Second Tab", o_2.j(RowDsl.rowComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(26)), RowDsl.rowComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(27)), DropdownComponentKt.dropdownComponent(new TextFieldTextViewTooltipTabBarPreviewLambda(28))))}));
        return Unit.INSTANCE;
    }

    /**
     * Sets type, id, title and input in that order on the given builder; the id Dropdown1 differs
     * from the Dropdown2 set for the second tab.
     */
    private static final Unit configureDropdownInTab1(DropdownComponentBuilder $this$dropdownComponent) {
        $this$dropdownComponent.type("dropdown");
        $this$dropdownComponent.id("Dropdown1");
        $this$dropdownComponent.title("Dropdown in Tab 1");
        $this$dropdownComponent.input("Select option");
        return Unit.INSTANCE;
    }

    private static final Unit configureRow1(RowComponentBuilder $this$rowComponent) {
        $this$rowComponent.title("Row 1");
        $this$rowComponent.subtitle("First tab row");
        return Unit.INSTANCE;
    }

    /**
     * Unlike configureRow1 and configureRow3, sets an accessory title and no subtitle.
     */
    private static final Unit configureRow2(RowComponentBuilder $this$rowComponent) {
        $this$rowComponent.title("Row 2");
        $this$rowComponent.accessoryTitle("With accessory");
        return Unit.INSTANCE;
    }

    private static final Unit configureRow3(RowComponentBuilder $this$rowComponent) {
        $this$rowComponent.title("Row 3");
        $this$rowComponent.subtitle("Second tab row");
        return Unit.INSTANCE;
    }

    /**
     * The only row configurer that sets all three of title, subtitle and accessory title.
     */
    private static final Unit configureRow4(RowComponentBuilder $this$rowComponent) {
        $this$rowComponent.title("Row 4");
        $this$rowComponent.subtitle("Second tab row");
        $this$rowComponent.accessoryTitle("With accessory");
        return Unit.INSTANCE;
    }

    private static final Unit configureDropdownInTab2(DropdownComponentBuilder $this$dropdownComponent) {
        $this$dropdownComponent.type("dropdown");
        $this$dropdownComponent.id("Dropdown2");
        $this$dropdownComponent.title("Dropdown in Tab 2");
        $this$dropdownComponent.input("Select option");
        return Unit.INSTANCE;
    }

    public static Unit invokeDropdownInTab1(DropdownComponentBuilder p0) {
        return configureDropdownInTab1(p0);
    }

    public static Unit invokeDropdownInTab2(DropdownComponentBuilder p0) {
        return configureDropdownInTab2(p0);
    }

    public static Unit invokeRow3WithSubtitle(RowComponentBuilder p0) {
        return configureRow3(p0);
    }

    public static Unit invokeTabsConfiguration(TabBarBuilder p0) {
        return configureTabs(p0);
    }

    public static Unit invokeTabBarUIWithSelectedTabPreview(int p0, Composer p1, int p2) {
        return tabBarUIWithSelectedTabPreviewContent(p0, p1, p2);
    }

    public static Unit invokeRow4WithSubtitleAndAccessory(RowComponentBuilder p0) {
        return configureRow4(p0);
    }

    public static Unit invokeTabBarUIPreview(int p0, Composer p1, int p2) {
        return tabBarUIPreviewContent(p0, p1, p2);
    }
}
