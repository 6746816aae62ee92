/*
 * Renders a ListItem in Compose through one Function2 class whose index selects a step in a nested
 * chain. Indices 0, 3 and 6 each start a chain of three steps. The first wraps the next in
 * ColorSchemeKt.withTheme, the second wraps the last in MaterialBox.box, and the last calls
 * ComponentUI with the stored model and actions. Each step creates the next as a new instance with
 * the same model and actions and wraps it with rememberComposableLambda. The three chains build
 * the same content and differ only in their group keys.
 */
package app.ui3;

import com.amazon.aws.console.mobile.views.HeaderView;

import app.list.ListItem;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ComponentUIKt;
import app.util.ColorSchemeKt;

import miroza.ext.ChartEventListener;

public final class HeaderContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Valid steps are 0 to 8, and 2, 5 and 8 end a chain. Any value outside 0 to 7 falls into the
     * default branch, which acts as step 8.
     */
    public final int index;
    /**
     * Carried unchanged through every step and used only by the final ComponentUI call, along with
     * actions.
     */
    public final ListItem model;
    public final ChartEventListener actions;

    public HeaderContentLambda(ListItem model, ChartEventListener actions, int index) {
        this.index = index;
        this.model = model;
        this.actions = actions;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The fields are copied to locals once, so each branch can hand the same model and actions
        // to the next instance it builds.
        final int index = this.index;
        final ChartEventListener actions = this.actions;
        final ListItem model = this.model;
        // Every branch returns this Unit because Function2 must return a value, even though the
        // work here is done through the composer.
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;
        switch (index) {
            case 0: {
                // Compose passes the Composer first and the changed-flags int second, so both
                // arguments are cast before use.
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                // Bit 0 of the changed flags and the check that bits 0–1 are not exactly 2 decide
                // whether this group runs. Otherwise skipToGroupEnd skips it and keeps the composition it
                // already has.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The number passed to rememberComposableLambda is the group key for the wrapped lambda. It must stay
                    // stable from one recomposition to the next, or the child state is discarded.
                    ColorSchemeKt.withTheme(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(882621724, true, new HeaderContentLambda(model, actions, 1), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Step 1 nests step 2 as the content lambda of MaterialBox.box, with the other
                    // box arguments null or zero.
                    app.ui.components.MaterialBox.box(null, null, 0L, 0L, 0.0f, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(277125472, true, new HeaderContentLambda(model, actions, 2), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Step 2 ends the first chain. ComponentUI receives the model and actions,
                    // with null as its third argument and ListItem.$stable and 4 as the trailing
                    // ints.
                    ComponentUIKt.ComponentUI(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            // Steps 3 to 5 repeat steps 0 to 2 with different rememberComposableLambda keys, so
            // each chain keeps its own remembered group.
            case 3: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final int headerX = HeaderView.$stable;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Step 3 builds step 4, which matches step 1 apart from its key.
                    ColorSchemeKt.withTheme(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(41276042, true, new HeaderContentLambda(model, actions, 4), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 4: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final int headerX = HeaderView.$stable;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    app.ui.components.MaterialBox.box(null, null, 0L, 0L, 0.0f, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1636401358, true, new HeaderContentLambda(model, actions, 5), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 5: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final int headerX = HeaderView.$stable;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same final call as step 2, reached from step 4.
                    ComponentUIKt.ComponentUI(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            // Steps 6 and 7 start the third chain with their own keys. Step 7 hands over to index
            // 8, which the default branch handles.
            case 6: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ColorSchemeKt.withTheme(false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-757265483, true, new HeaderContentLambda(model, actions, 7), composerImpl, 54), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            case 7: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    app.ui.components.MaterialBox.box(null, null, 0L, 0L, 0.0f, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(83731441, true, new HeaderContentLambda(model, actions, 8), composerImpl, 54), composerImpl, 1572864, 63);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
            // Handles index 8 and any index not matched above, such as -1 or 9, by calling
            // ComponentUI directly without the theme or box.
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int changed = (Integer) o2;
                final androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComponentUIKt.ComponentUI(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
