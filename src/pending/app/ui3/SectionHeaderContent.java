package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

import app.ui.components2.ComponentUiKt;

import app.util.ColorSchemeKt;

import app.ui.components.e0_2;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function2;

import z2.ComposableLambdaKt;

/**
 * Composable header content with three nesting levels chosen by mode: 0 builds level 1, and 1
 * builds level 2.
 */
public final class SectionHeaderContent implements Function2 {
    public final SectionHeaderComponent component;
    public final int mode;

    public SectionHeaderContent(SectionHeaderComponent sectionHeaderComponent, int i) {
        this.mode = i;
        this.component = sectionHeaderComponent;
    }

    // Mode 0 wraps the content in the theme, mode 1 in a surface, other modes render the header.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // T decides whether this group runs from the change flags; when it returns false,
                // W skips the group and keeps the previous output.
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    // Each level builds a new instance with the next mode, so the component
                    // reaches the innermost render.
                    ColorSchemeKt.materialTheme(false, ComposableLambdaKt.d(-1078830646, new SectionHeaderContent(this.component, 1), (ComposerImpl) composer), (ComposerImpl) composer, 48);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            case 1:
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    e0_2.h(null, null, 0L, 0L, 0.0f, ComposableLambdaKt.d(-1589378290, new SectionHeaderContent(this.component, 2), (ComposerImpl) composer), (ComposerImpl) composer, 1572864, 63);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            default:
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 3) != 2)) {
                    int i2 = SectionHeaderComponent.$stable;
                    ComponentUiKt.renderSectionHeader(this.component, (ComposerImpl) composer, i2);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
        }
    }
}
