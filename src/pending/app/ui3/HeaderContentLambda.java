package app.ui3;

import com.amazon.aws.console.mobile.views.HeaderView;

import app.list.ListItem;
import app.ui.components2.ComponentUiKt;
import app.util.ColorSchemeKt;

import miroza.ext.ChartEventListener;

/**
 * Each index selects one of three nested layers: 0, 3 and 6 apply the theme, 1, 4 and 7 add the
 * surface, and the rest render the action item. Each layer builds the next index, so the chains
 * run 0→1→2, 3→4→5 and 6→7→8.
 */
public final class HeaderContentLambda implements xs.p_2 {
    public final int index;
    public final ListItem model;
    public final ChartEventListener actions;

    public HeaderContentLambda(ListItem model, ChartEventListener actions, int index) {
        this.index = index;
        this.model = model;
        this.actions = actions;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The fields are copied into locals so the nested lambda built below gets the same model
        // and actions as this one.
        final int index = this.index;
        final ChartEventListener actions = this.actions;
        final ListItem model = this.model;
        final is.z_2 instance = is.z_2.a;
        switch (index) {
            case 0: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                // Bit 0 of the changed flags and the check that bits 0–1 are not exactly 2 decide
                // whether this group runs. Otherwise W() skips it and keeps the composition it
                // already has.
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    // The number passed to d is the group key for the wrapped lambda. It must stay
                    // stable from one recomposition to the next, or the child state is discarded.
                    ColorSchemeKt.withTheme(false, z2.d_2.d(882621724, new HeaderContentLambda(model, actions, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 1: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    // The mask 63 marks the first six arguments as defaults, so the nulls and
                    // zeros passed here are not used.
                    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(277125472, new HeaderContentLambda(model, actions, 2), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 2: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    // Cases 2, 5 and 8 give the same output. The chain that reaches them differs
                    // only in the group keys used higher up.
                    ComponentUiKt.renderActionItem(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 3: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                // headerX is read and never used.
                final int headerX = HeaderView.x;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    ColorSchemeKt.withTheme(false, z2.d_2.d(41276042, new HeaderContentLambda(model, actions, 4), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 4: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final int headerX = HeaderView.x;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(1636401358, new HeaderContentLambda(model, actions, 5), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 5: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final int headerX = HeaderView.x;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    ComponentUiKt.renderActionItem(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 6: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    ColorSchemeKt.withTheme(false, z2.d_2.d(-757265483, new HeaderContentLambda(model, actions, 7), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            case 7: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    e2.e0_2.h(null, null, 0L, 0L, 0.0f, z2.d_2.d(83731441, new HeaderContentLambda(model, actions, 8), composerImpl), composerImpl, 1572864, 63);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
            // Index 8, and any index above 7, falls through to here and renders the action item.
            default: {
                final r2.l composer = (r2.l) o;
                final int changed = (Integer) o2;
                final r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
                    ComponentUiKt.renderActionItem(this.model, this.actions, null, composerImpl, ListItem.$stable, 4);
                } else {
                    composerImpl.W();
                }
                return instance;
            }
        }
    }
}
