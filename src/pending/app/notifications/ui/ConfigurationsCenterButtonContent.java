/*
 * Stores the arguments of one footer button composable call so the runtime can replay it later.
 * invoke ignores the incoming integer and calls renderFooterButton again with the stored values.
 * Before updateChangedFlags, the stored changed flags get bit 0 set, which is the bit that the
 * composables here pass as the first argument of shouldExecute.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import functions.Function2;

import lang.Unit;

import runtime.Composer;
import runtime.ComposerKt;

public final class ConfigurationsCenterButtonContent implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final ButtonComponent button;
    public final ConfigurationsCenterScreen screen;
    public final int changedFlags;
    public final int defaultFlags;

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.firstValue;
        int i2 = this.secondValue;
        int i3 = this.thirdValue;
        ButtonComponent button = this.button;
        ConfigurationsCenterScreen screen = this.screen;
        ConfigurationComposables.renderFooterButton(i, i2, i3, button, screen, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

    public ConfigurationsCenterButtonContent(int i, int i2, int i3, ButtonComponent buttonComponent, ConfigurationsCenterScreen configurationsCenterScreen, int i4, int i5) {
        this.firstValue = i;
        this.secondValue = i2;
        this.thirdValue = i3;
        this.button = buttonComponent;
        this.screen = configurationsCenterScreen;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }
}
