/*
 * A two-argument composable callback that takes a Composer and an integer of change flags and
 * renders one part of a ConfigurationsCenterScreen, chosen by kind. Kind 0 draws the screen's
 * action content, passing it a ConfigurationsCenterAction callback that is remembered across
 * recompositions. Any other kind draws the screen's main content, using the Android Context read
 * from the composition and the screen's view model. In both branches, when shouldExecute says the
 * work can be skipped, the composer is told to skip to the end of the group instead. Every path
 * returns Unit.
 */
package app.notifications.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import compose.Composer;
import compose.ComposerEmpty;
import compose.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigurationsCenterContent3 implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the action content, and every other value renders
     * the draw content.
     */
    public final int kind;
    /**
     * The screen both branches render; it is also the key for whether the remembered action must
     * be rebuilt.
     */
    public final ConfigurationsCenterScreen screen;

    public ConfigurationsCenterContent3(ConfigurationsCenterScreen configurationsCenterScreen, int i) {
        this.kind = i;
        this.screen = configurationsCenterScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        switch (kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Passes the lowest flag bit, and whether the two low bits differ from 2: for
                // flags 2 the second argument is false, and for 0, 1 or 3 it is true.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ConfigurationsCenterScreen configurationsCenterScreen = this.screen;
                    boolean changed = composerImpl.changed(configurationsCenterScreen);
                    Object action = composerImpl.rememberedValue();
                    // The action is rebuilt only when the screen instance changed or nothing is
                    // remembered yet (the ComposerEmpty sentinel), so recompositions with the same
                    // screen reuse one callback object.
                    if (changed || action == ComposerEmpty.INSTANCE) {
                        action = new ConfigurationsCenterAction(configurationsCenterScreen, 0);
                        composerImpl.updateRememberedValue(action);
                    }
                    configurationsCenterScreen.ActionContent((Function0) action, null, composerImpl, 0);
                } else {
                    // Skipping keeps the composer's group position in step with what an executing
                    // pass would have consumed.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The Context comes from the LocalContext composition local rather than from
                    // the screen.
                    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    ConfigurationsCenterScreen configurationsCenterScreen = this.screen;
                    configurationsCenterScreen.DrawContent(context, configurationsCenterScreen.getViewModel(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
