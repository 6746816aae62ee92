/*
 * Wraps NotificationsTabResolverErrorScreen.ErrorContent as a two-argument composable body. Which
 * constructor is used decides which body runs.
 */
package app.coroutines2;

import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabResolverErrorScreen;

import core.Unit;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import functions.Function2;

/**
 * Renders the error screen's content; switchId 0 is the restartable body,
 * switchId 1 recomposes it with forced change flags.
 */
public final class ErrorScreenLambda implements Function2 {
    
    public final int switchId;
    public final NotificationsTabResolverErrorScreen screen;
    
    public ErrorScreenLambda(NotificationsTabResolverErrorScreen screen) {
        // The single-argument constructor selects the restartable body.
        this.switchId = 0;
        this.screen = screen;
    }
    
    @Override
    public final Object invoke(Object it, Object i) {
        switch (switchId) {
            case 0: {
                Composer $composer = (Composer) it;
                int $changed = (Integer) i;
                // Low two bits equal to 2 mean unchanged, in which case skipGroup skips the
                // content.
                boolean changed = ($changed & 3) != 2;
                ComposerImpl composer = (ComposerImpl) $composer;
                if (composer.shouldRun($changed & 1, changed)) {
                    screen.ErrorContent(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer a = (Composer) it;
                int $flags = 1;
                // The incoming flags in i are ignored; ErrorContent always receives updateFlags
                // applied to 1.
                int param = ComposerKt.updateFlags($flags);
                screen.ErrorContent(a, param);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Whatever int is passed, this constructor selects switchId 1.
     */
    public ErrorScreenLambda(NotificationsTabResolverErrorScreen screen, int i) {
        this.switchId = 1;
        this.screen = screen;
    }
}
