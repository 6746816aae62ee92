/*
 * One Function2 class that stands in for many small composable callbacks: the int kind chosen at
 * construction decides which call invoke makes with the stored receiver and argument. Most kinds
 * cast both to fixed types, ignore the caller's flags and call a render function with the stored
 * changedFlags plus bit 0. The three item provider kinds pass the stored int as item's first
 * argument, and kinds 5 and 13 consult the composer first and can skip. Stored objects of other
 * types than the kind expects fail with ClassCastException on invoke.
 */
package app.ui.components2;

import androidx.appcompat.widget.y_2;
import app.lorvolio.LorvoLioScope;
import app.lorvolio.LorvoLioScreens;
import app.lorvolio.LorvoLioViewModel;
import app.composable.ButtonColors;
import app.composable.ButtonColorsLocal;
import app.composable.ItemSlot;
import app.composable.TitleContent;
import app.dashboard.compose.ComposeEventHolder;
import app.lazy.LazyListItemProvider;
import app.lazy.grid.LazyGridItemProvider;
import app.lazy.layout.LazyItemProvider;
import app.lazy.staggered.LazyStaggeredItemProvider;
import app.rolelist.RolesScreens;
import app.signin3.RolesViewModel;
import app.util.StringResolver;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;
import composable.ComposableLambda;
import composable.ComposableLambdaKt;
import core.Unit;
import dashboard.home.RecentServiceCard;
import functions.Function2;
import java.util.List;
import layout.ModifierExtensions;
import miroza.ext.ChartEventListener;
import pagerstate.PageState;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;
import schema.StyledText;
import textlayout.InlineContent;

public final class DispatchingLambda implements Function2 {

    /**
     * Selects the branch of invoke; 0 to 13 have their own cases and any other value is treated as
     * a wrapped ComposableLambda.
     */
    public final int kind;

    public final Object receiver;
    public final Object argument;
    /**
     * Most cases pass updateChangedFlags(changedFlags | 1), so a stored 6 goes in as 7 before that
     * update.
     */
    public final int changedFlags;

    /**
     * Stores a LazyItemProvider with a caller-chosen kind; the provider cases 3, 4, 8 and 5 expect
     * this receiver type.
     */
    public DispatchingLambda(LazyItemProvider receiver, int changedFlags, Object argument, int unusedFlags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
        this.argument = argument;
    }

    /**
     * General form: receiver and argument types must match what the chosen kind casts them to.
     */
    public DispatchingLambda(Object receiver, Object argument, int changedFlags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 13, the recent-service card case.
     */
    public DispatchingLambda(Function2 receiver, RecentService argument, int changedFlags) {
        this.kind = 13;
        this.receiver = receiver;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 5 for a LazyItemProvider without taking a kind parameter.
     */
    public DispatchingLambda(int changedFlags, Object argument, LazyItemProvider receiver) {
        this.kind = 5;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
        this.argument = argument;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // Cases 0, 1, 2, 6, 7, 9, 10, 11 and 12 share this pattern: cast, drop p2, and
                // call one render function with updateChangedFlags(changedFlags | 1).
                PageState content = (PageState) receiver;
                TabBarComponent tabBar = (TabBarComponent) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComponentUiKt.renderTabRow(content, tabBar, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                TableComponent table = (TableComponent) receiver;
                ChartEventListener listener = (ChartEventListener) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComponentUiKt.renderTable(table, listener, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                TextFieldComponent textField = (TextFieldComponent) receiver;
                ChartEventListener listener = (ChartEventListener) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ComponentUiKt.renderTextField(textField, listener, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 3: {
                LazyListItemProvider provider = (LazyListItemProvider) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the stored int is item's first argument, and the flags are always
                // updateChangedFlags(1), not the stored value.
                int changed = ComposerKt.updateChangedFlags(1);
                provider.item(changedFlags, argument, composer, changed);
                break;
            }
            case 4: {
                LazyGridItemProvider provider = (LazyGridItemProvider) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerKt.updateChangedFlags(1);
                // Same shape as case 3, for a grid provider.
                provider.item(changedFlags, argument, composer, changed);
                break;
            }
            case 5: {
                LazyItemProvider d = (LazyItemProvider) receiver;
                Composer c = (Composer) p1;
                int value = (Integer) p2;

                // Unlike the pass-through cases, this one uses the caller's flags: value 2 passes
                // shouldRun false and forceFlag 0 to shouldExecute, value 3 passes true and 1.
                boolean bool = (value & 3) != 2;
                int i2 = value & 1;
                ComposerImpl cc = (ComposerImpl) c;
                boolean isEmpty = cc.shouldExecute(i2, bool);
                if (isEmpty) {
                    // The stored int goes as item's first argument, with flags 0.
                    d.item(changedFlags, (Object) argument, cc, 0);
                } else {
                    cc.skipToGroupEnd();
                }

                // Returns directly, as does case 13; the result is the same Unit as after the
                // switch.
                return Unit.INSTANCE;
            }
            case 6: {
                ItemSlot itemSlot = (ItemSlot) receiver;
                ComposeEventHolder holder = (ComposeEventHolder) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                TitleContent.renderTitle(itemSlot, holder, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                LorvoLioScope scope = (LorvoLioScope) receiver;
                LorvoLioViewModel viewModel = (LorvoLioViewModel) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LorvoLioScreens.render(scope, viewModel, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                LazyStaggeredItemProvider provider = (LazyStaggeredItemProvider) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerKt.updateChangedFlags(1);
                // Same shape as case 3, for a staggered provider.
                provider.item(changedFlags, argument, composer, changed);
                break;
            }
            case 9: {
                Role role = (Role) receiver;
                RolesViewModel viewModel = (RolesViewModel) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RolesScreens.deleteRoleDialog(role, viewModel, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 10: {
                y_2 first = (y_2) receiver;
                Function2 second = (Function2) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Same pattern with a single y_2 and a content Function2 handed to
                // ComposerKt.provide.
                ComposerKt.provide(first, second, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 11: {
                y_2[] first = (y_2[]) receiver;
                Function2 second = (Function2) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The array form goes to provideAll instead.
                ComposerKt.provideAll(first, second, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 12: {
                StyledText item = (StyledText) receiver;
                List swipeActions = (List) argument;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                InlineContent.render(item, swipeActions, composer, ComposerKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 13: {
                Function2 content = (Function2) receiver;
                RecentService item = (RecentService) argument;
                Composer c = (Composer) p1;
                int value = (Integer) p2;

                boolean bool = (value & 3) != 2;
                int i2 = value & 1;
                ComposerImpl composer = (ComposerImpl) c;
                // The body runs only when shouldExecute agrees; otherwise the group is skipped.
                boolean isEmpty = composer.shouldExecute(i2, bool);
                if (isEmpty) {
                    // Colors come from one read of ButtonColorsLocal.CURRENT; onSurface feeds
                    // jColor, and surface feeds jColor2 and jColor3.
                    ButtonColors colors = (ButtonColors)composer.consume(ButtonColorsLocal.CURRENT);
                    long jColor = colors.onSurface;

                    composer.consume(ButtonColorsLocal.CURRENT);
                    long jColor2 = colors.surface;

                    composer.consume(ButtonColorsLocal.CURRENT);
                    long jColor3 = colors.surface;

                    // The label text is resolved from the string resource open in the current
                    // composition.
                    String construct = StringResolver.resolve(composer, R.string.open);

                    // RecentServiceCard receives content, item, the stored flags, the label and
                    // the three colors, wrapped as a composable lambda and passed to
                    // ModifierExtensions.wrap.
                    ModifierExtensions.wrap(null, null, false, (Function2)ComposableLambdaKt.composableLambda(-1695756818, (Function2)(new RecentServiceCard(content, item, changedFlags, construct, jColor, jColor2, jColor3)), composer), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default:
                // Any kind outside 0 to 13 lands here, so receiver must be a ComposableLambda.
                ComposableLambda wrapped = (ComposableLambda) receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is ORed after updateChangedFlags here, not before as in the other cases;
                // e.g. a result of 4 becomes 5.
                int changed = ComposerKt.updateChangedFlags(changedFlags) | 1;
                wrapped.invoke(argument, composer, changed);
                break;
        }

        // Every case returns Unit; the value carries no information.
        return Unit.INSTANCE;
    }
}
