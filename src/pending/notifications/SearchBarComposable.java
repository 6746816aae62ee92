/*
 * Renders the notifications center search bar through two nested callbacks that each take a
 * composer and an integer of change flags. Instance 0 wraps instance 1 in themedContent. Instance
 * 1 turns a remembered NotificationsCenterScreenHandler with index 2 into a search bar component
 * and draws it with ComponentUiKt.renderSearchBar. Both call composerImpl.W() instead of drawing
 * when the composer's T check, fed the lowest flag bit and shouldCompose, returns false.
 */
package notifications;

import app.util.ColorSchemeKt;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarFactory;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import app.ui.components2.ComponentUiKt;

public final class SearchBarComposable implements xs.p_2 {

    public final int switchingField;

    public final NotificationsCenterScreen $screen;

    public SearchBarComposable(NotificationsCenterScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int switchingField = this.switchingField;
        is.z_2 unit = is.z_2.a;
        NotificationsCenterScreen $screen = this.$screen;
        r2.l composer = (r2.l) value;
        int changedFlags = (Integer) value1;

        switch (switchingField) {
            case 0: {
                // False only when the low two bits equal 2: flags 6 (binary 110) give false, while
                // flags 7 or 0 give true.
                boolean shouldCompose = (changedFlags & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;

                if (composerImpl.T(changedFlags & 1, shouldCompose)) {
                    // render content
                    ColorSchemeKt.themedContent(false, z2.d_2.d(754543030, new SearchBarComposable($screen, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                break;
            }
            default: {
                boolean shouldCompose = (changedFlags & 3) != 2;
                r2.o_2 composerImpl = (r2.o_2) composer;

                if (composerImpl.T(changedFlags & 1, shouldCompose)) {
                    boolean changed = composerImpl.i($screen);
                    Object remembered = composerImpl.Q();

                    // rebuild the remembered builder when the screen changed or nothing is remembered yet
                    if (changed || remembered == r2.k_2.a) {
                        // The handler reads the search binding's text only when invoked, so a kept
                        // instance still picks up the latest text.
                        remembered = new NotificationsCenterScreenHandler($screen, 2);
                        composerImpl.n0(remembered);
                    }

                    // load composable
                    ComponentUiKt.renderSearchBar(SearchBarFactory.searchBarComponent((xs.l) remembered), $screen, composerImpl, SearchBarComponent.$stable);
                } else {
                    composerImpl.W();
                }
                break;
            }
        }

        return unit;
    }
}
