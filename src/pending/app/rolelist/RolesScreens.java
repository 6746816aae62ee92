/*
 * Composable functions for the role-selection screens, written against the Compose runtime's
 * low-level calling convention: each opens a restart group, folds a changed or unchanged code for
 * every argument into a flags word, runs its body only when shouldExecute allows, and registers a
 * restart block. rolesScreenContent is the entry point. It collects the view model's screen state
 * as a RoleDialogType, branches to showRoleListContent or removeRoleContent (which wrap
 * RolesScreenContent lambdas), and overlays deleteRoleDialog while selectedRole holds a role.
 * Callbacks are cached with rememberedValue and updateRememberedValue and rebuilt only when their
 * inputs change.
 */
package app.rolelist;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import analytics.MetricParameter;

import app.analytics2.AnalyticsManager;
import app.compose.ArrayHolder;
import app.composable.ButtonColors;
import app.composable.ButtonColorsLocal;
import app.composable.CardIcon;
import app.composable.DropdownMenus;
import app.composable.ListItems;
import app.composable.RoleScopedLambda;
import app.composable.ScreenStateHolder;
import app.composable.ScreenStateKt;
import app.composable.StateChangeLambda;
import app.dashboard.compose.DashboardLambda;
import app.dispatch.SwitchLambda;
import app.notifications.ui.ScreenContentLambda;
import app.notifications.ui.StateUpdateLambda;
import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;
import app.ui.components2.ContentLambda;
import app.ui.components2.DialogLambda;
import app.ui.theme.Spacers;
import app.util.BackHandlers;
import app.util.BackIcons;
import app.util.ComposePanels;
import app.util.SeparatorVisibility;
import app.util.StringResolver;

import collectionbuilders.ImmutableMapBuilder;

import collections.ArraysKt;
import collections.EmptyList;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.MenuContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ReasonLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmsActionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.WorkSpecQueryLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ComposeBlockLambda;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import d1.BackgroundKt;
import d1.CommonUtils;

import composegraphics.Shapes;

import composelambda.ComposableLambda;
import composelambda.ComposableLambdaKt;
import composelambda.PersistentLocalMap;

import composelayout.BoxKt;
import composelayout.ModifierExtensions;
import composelayout.SizeKt;

import composemeasure.MeasurePolicy;

import composenode.ComposeNodeInfo;
import composenode.ComposeUiNodeConstants;
import composenode.ComposeUiNodeFactory;

import composeplatform.LabelActionSwitchMap;

import composeruntime.Composer;
import composeruntime.ComposerEmpty;
import composeruntime.ComposerEmpty2;
import composeruntime.ComposerImpl;
import composeruntime.ComposerKt;
import composeruntime.ScopeUpdateScope;
import composeruntime.SnapshotState;
import composeruntime.State;

import composesemantics.SemanticsModifiers;

import composeui.Alignment;
import composeui.ComposedModifierKt;
import composeui.Modifier;
import composeui.ModifierCompanion;

import composevector.ImageVector;

import flows.LiveStateWrapper;
import flows.MutableLiveState;

import functions.Function1;
import functions.VoidAction;

import icons.AppIcons;
import icons.RemoveIcons;

import java.util.Collection;
import java.util.List;

import sharedui.SharedContentLambda;

public abstract class RolesScreens {

    /**
     * Shared composable slot lambdas, built once when the class loads and reused by every
     * composition; each wraps a content lambda together with a fixed integer key.
     */
    public static final ComposableLambda dialogTitleContent = new ComposableLambda(new SharedContentLambda(28), false, 153535448);
    public static final ComposableLambda dialogTextContent = new ComposableLambda(new SharedContentLambda(29), false, -1410087112);
    public static final ComposableLambda listItemContent = new ComposableLambda(new ComposeContentLambda(0, (byte) 0), false, -946678994);
    /**
     * Used as the top bar of the scaffold drawn by the default kind of RolesScreenContent.
     */
    public static final ComposableLambda dialogButtonContent = new ComposableLambda(new ComposeContentLambda(1, (byte) 0), false, 674253385);
    /**
     * Content of the text button drawn by DeleteRoleDialogContent kind 1.
     */
    public static final ComposableLambda moreMenuContent = new ComposableLambda(new ContentLambda(22), false, 1498019112);
    public static final ComposableLambda roleListContent = new ComposableLambda(new ContentLambda(23), false, -1894027606);
    /**
     * Passed to alertDialog by DeleteRoleDialogContent kind 0.
     */
    public static final ComposableLambda deleteButtonContent = new ComposableLambda(new ComposeContentLambda(2, (byte) 0), false, 1730586544);


    /**
     * Draws the role list panel: it collects the roles, tags the modifier with roleList, and hands
     * renderTopPanel a SwitchLambda that captures the dialog type, view models, roles state and
     * Android context. i carries the caller's changed flags, and bit 0 of i2 marks the modifier as
     * omitted.
     */
    public static final void roleList(Modifier modifier, RolesViewModel rolesViewModel, SignInViewModel signInViewModel, RoleDialogType roleDialogType, Composer composer, int i, int i2) {
        rolesViewModel.getClass();
        signInViewModel.getClass();
        roleDialogType.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1944026079);
        // When bit 0 of i2 is set, the modifier slot gets 6, the same-value code, and
        // ModifierCompanion.instance is substituted below.
        int i5 = i2 & 1;
        // Each argument takes a 3-bit slot, with the higher value meaning changed: modifier 2/4,
        // rolesViewModel 16/32, signInViewModel 128/256, dialog type 1024/2048.
        int i3 = (i5 != 0 ? i | 6 : i | (startRestartGroup.changed(modifier) ? 4 : 2)) | (startRestartGroup.changedInstance(rolesViewModel) ? 32 : 16) | (startRestartGroup.changedInstance(signInViewModel) ? 256 : 128)
                | (startRestartGroup.changedInt(roleDialogType.ordinal()) ? 2048 : 1024);
        // 1171 selects the force bit and the low bit of every slot, and it equals 1170 only when
        // every slot says unchanged. For example, 2|16|128|1024 = 1170 allows a skip, but a new
        // view model gives 2|32|128|1024, which masks to 1154 and runs.
        if (startRestartGroup.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            if (i5 != 0) {
                modifier = ModifierCompanion.instance;
            }
            // Collects observeRoles into snapshot state seeded with the empty list, so the panel
            // reads an empty list until the first emission.
            State obtainState = SnapshotStateKt.a(rolesViewModel.observeRoles(), EmptyList.instance, null, startRestartGroup, 48, 2);
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.b);
            Modifier z2 = LabelActionSwitchMap.withTag(modifier, "roleList");
            // 7168 covers the dialog type's slot; a value of 2048 means the flags already report
            // it changed, so changedInt is not called again.
            boolean z = (i3 & 7168) == 2048;
            // A change in any of the five captured inputs rebuilds the SwitchLambda; the |
            // operator keeps every check running.
            boolean z3 = startRestartGroup.changedInstance(rolesViewModel) | z | startRestartGroup.changed(obtainState) | startRestartGroup.changedInstance(signInViewModel) | startRestartGroup.changedInstance(context);
            Object obj3 = startRestartGroup.rememberedValue();
            if (z3 || obj3 == ComposerEmpty2.empty) {
                SwitchLambda switchLambda = new SwitchLambda(roleDialogType, rolesViewModel, obtainState, signInViewModel, context, 12);
                startRestartGroup.updateRememberedValue(switchLambda);
                obj3 = switchLambda;
            }
            ComposePanels.renderTopPanel(z2, null, null, null, null, null, false, null, (Function1) obj3, startRestartGroup, 0, 510);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Captures the modifier after the default was applied, so the restart block gets the
        // resolved value.
        Modifier modifier2 = modifier;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // The restart block is stored only when endRestartGroup returns a scope, and it is built
        // from the same arguments and flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenContentLambda(modifier2, rolesViewModel, signInViewModel, roleDialogType, i, i2, 21);
        }
    }

    /**
     * Draws one role's dialog body. It obtains a ScreenStateHolder whose callback, a
     * StateChangeLambda over the view model and role, is cached for that pair, then renders a
     * ScreenContentLambda over the holder, role, i, dialog type and sign-in view model.
     */
    public static final void roleDialogContent(Modifier modifier, Role role, int i, RoleDialogType roleDialogType, SignInViewModel signInViewModel, RolesViewModel rolesViewModel, Composer composer, int i2) {
        role.getClass();
        signInViewModel.getClass();
        rolesViewModel.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(374429711);
        // The modifier argument is always treated as defaulted.
        int i3 = i2 | 6;
        // A slot is computed only when the caller's flags leave it zero; 48, 384, 3072, 24576 and
        // 196608 cover the low two bits of the slots for role, i, dialog type, signInViewModel and
        // rolesViewModel.
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(role) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changedInt(i) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            // A null dialog type is encoded as -1 so it can still be compared as an int.
            i3 |= startRestartGroup.changedInt(roleDialogType == null ? -1 : roleDialogType.ordinal()) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= startRestartGroup.changedInstance(signInViewModel) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i3 |= startRestartGroup.changedInstance(rolesViewModel) ? 131072 : 65536;
        }
        Modifier modifier2;
        // 74899 = 65536+8192+1024+128+16+2+1 selects the force bit and each slot's unchanged bit;
        // the body is skipped only when the masked value is 74898.
        if (startRestartGroup.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
            boolean changed = startRestartGroup.changedInstance(rolesViewModel) | startRestartGroup.changedInstance(role);
            Object obj = startRestartGroup.rememberedValue();
            if (changed || obj == ComposerEmpty2.empty) {
                obj = new StateChangeLambda(27, rolesViewModel, role);
                startRestartGroup.updateRememberedValue(obj);
            }
            ScreenStateHolder obtainScreenStateHolder = ScreenStateKt.obtainScreenStateHolder(startRestartGroup, (Function1) obj);
            SeparatorVisibility.render(ComposableLambdaKt.rememberComposableLambda(1478595127, new ScreenContentLambda(obtainScreenStateHolder, role, i, roleDialogType, signInViewModel), startRestartGroup), startRestartGroup, 6);
            // After a run the restart block receives ModifierCompanion.instance; after a skip it
            // keeps the modifier that was passed in.
            modifier2 = ModifierCompanion.instance;
        } else {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ReasonLambda(modifier2, role, i, roleDialogType, signInViewModel, rolesViewModel, i2, 12);
        }
    }

    /**
     * Draws one role as a list item. The text color depends on the dialog type, the item carries
     * semantics built from i, and a click runs an AlarmsActionLambda over the sign-in view model,
     * role and i.
     */
    public static final void roleRowContent(Modifier modifier, Role role, int i, RoleDialogType roleDialogType, SignInViewModel signInViewModel, Composer composer, int i2) {
        long j;
        role.getClass();
        signInViewModel.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1886810462);
        int i3 = i2 | (startRestartGroup.changed(modifier) ? 4 : 2) | (startRestartGroup.changedInstance(role) ? 32 : 16) | (startRestartGroup.changedInt(i) ? 256 : 128)
                | (startRestartGroup.changedInt(roleDialogType == null ? -1 : roleDialogType.ordinal()) ? 2048 : 1024) | (startRestartGroup.changedInstance(signInViewModel) ? 16384 : 8192);
        if (startRestartGroup.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            // SHOW_ROLE_LIST takes activeColor, and every other type, null included, takes
            // inactiveColor; each branch has its own replace-group key.
            if (roleDialogType == RoleDialogType.SHOW_ROLE_LIST) {
                startRestartGroup.startReplaceGroup(1733757163);
                j = ((ButtonColors) startRestartGroup.consume(ButtonColorsLocal.local)).activeColor;
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(1733819721);
                j = ((ButtonColors) startRestartGroup.consume(ButtonColorsLocal.local)).inactiveColor;
                startRestartGroup.end(false);
            }
            long containerColor = ((ButtonColors) startRestartGroup.consume(ButtonColorsLocal.local)).containerColor;
            Modifier role2 = LabelActionSwitchMap.withTag(modifier, "Role");
            // 896 is i's slot; 256 there means the caller reported i changed, and that alone
            // decides whether the semantics lambda is rebuilt.
            int i4 = i3 & 896;
            int i5 = i4 == 256 ? 1 : 0;
            Object obj = startRestartGroup.rememberedValue();
            ComposerEmpty empty = ComposerEmpty2.empty;
            if (i5 != 0 || obj == empty) {
                obj = new WorkSpecQueryLambda(i, 17);
                startRestartGroup.updateRememberedValue(obj);
            }
            Modifier semanticsModifier = SemanticsModifiers.semantics(role2, true, (Function1) obj);
            // 57344 is signInViewModel's slot and 16384 its changed code; the click action is
            // rebuilt when that slot, the role instance or i changed.
            boolean changedInstance = (i3 & 57344) == 16384 | startRestartGroup.changedInstance(role) | i4 == 256;
            Object cacheHolder = startRestartGroup.rememberedValue();
            if (changedInstance || cacheHolder == empty) {
                cacheHolder = new AlarmsActionLambda(signInViewModel, role, i, 5);
                startRestartGroup.updateRememberedValue(cacheHolder);
            }
            // The row content lambda receives the role, the chosen color and the dialog type.
            ListItems.listItem(0.0F, 0, 1004, containerColor, 0L, null, semanticsModifier, null, null, startRestartGroup, (VoidAction) cacheHolder,
                    ComposableLambdaKt.rememberComposableLambda(1121835571, new ComposeBlockLambda(role, j, roleDialogType), startRestartGroup), false);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenContentLambda(modifier, role, i, roleDialogType, signInViewModel, i2);
        }
    }

    /**
     * Shows the delete confirmation for a role: it records two analytics metrics, then renders
     * DeleteRoleDialogContent kind 0, which draws the alert dialog and its button. role is not
     * null-checked here; rolesScreenContent calls this only with a non-null selectedRole.
     */
    public static final void deleteRoleDialog(Role role, RolesViewModel rolesViewModel, Composer composer, int i) {
        int i2;
        rolesViewModel.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1884622981);
        // Role uses the 2/4 slot and the view model the 16/32 slot, and a slot the caller already
        // filled is kept; 19 and 18 then apply the usual skip test.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(role) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(rolesViewModel) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The metrics are recorded each time the body runs, so every non-skipped recomposition
            // records them again.
            List listJ = ArraysKt.listOf(new MetricParameter[]{new MetricParameter("a_r_delete", 0, 4, null), new MetricParameter("ui_a_deli_role", 0, 4, null)});
            ((AnalyticsManager) rolesViewModel.getEventTracker()).recordMessages(listJ);
            SeparatorVisibility.render(ComposableLambdaKt.rememberComposableLambda(1567503267, new DeleteRoleDialogContent(rolesViewModel, role, 0), startRestartGroup), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DialogLambda(role, rolesViewModel, i, 9);
        }
    }

    /**
     * Draws the overflow icon and its dropdown. A remembered boolean state says whether the menu
     * is open; the icon's click action and the menu's dismiss action both use that state, and the
     * menu items depend on whether any roles exist.
     */
    public static final void moreOptionsMenu(RolesViewModel rolesViewModel, Composer composer, int i) {
        rolesViewModel.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1737072302);
        int i2 = (startRestartGroup.changedInstance(rolesViewModel) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Object obj = startRestartGroup.rememberedValue();
            ComposerEmpty empty = ComposerEmpty2.empty;
            // This remember has no key, so the expanded state is created once, starting false, and
            // kept across recompositions.
            if (obj == empty) {
                obj = SnapshotStateKt.j(Boolean.FALSE);
                startRestartGroup.updateRememberedValue(obj);
            }
            State expandedState = (State) obj;
            Collection roles = (List) SnapshotStateKt.a(rolesViewModel.observeRoles(), EmptyList.instance, null, startRestartGroup, 48, 2).getValue();
            ImmutableMapBuilder menuBuilder = new ImmutableMapBuilder();
            // REMOVE_ROLE, with the remove icon, is offered only when at least one role exists;
            // SIGN_IN_WITH_DIFFERENT_ROLE is always added, with a null icon.
            if (!roles.isEmpty()) {
                menuBuilder.put(RoleDialogType.REMOVE_ROLE, RemoveIcons.get());
            }
            menuBuilder.put(RoleDialogType.SIGN_IN_WITH_DIFFERENT_ROLE, null);
            ImmutableMapBuilder menuItems = menuBuilder.build();
            // The lines up to end(true) emit a layout node inline, writing onto it a box measure
            // policy at the default alignment, the composition locals, the key hash and the
            // materialized modifier.
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignment.defaultAlignment, false);
            int hashCode = Long.hashCode(startRestartGroup.compoundKeyHash);
            PersistentLocalMap localMap = startRestartGroup.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier materialized = ComposedModifierKt.materializeModifier(modifierCompanion, startRestartGroup);
            ComposeNodeInfo.companion.getClass();
            ComposeUiNodeFactory nodeFactory = ComposeUiNodeConstants.constructor;
            startRestartGroup.startReusableNode();
            // On first insertion the node is created from the factory; on later passes the
            // existing node is reused.
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            ComposerKt.set(measurePolicy, startRestartGroup, ComposeUiNodeConstants.setMeasurePolicy);
            ComposerKt.set(localMap, startRestartGroup, ComposeUiNodeConstants.setLocalMap);
            ComposerKt.setHash(startRestartGroup, hashCode, ComposeUiNodeConstants.setCompositeKeyHash);
            ComposerKt.update(startRestartGroup, ComposeUiNodeConstants.applyOnDeactivated);
            ComposerKt.set(materialized, startRestartGroup, ComposeUiNodeConstants.setModifier);
            ImageVector moreIcon = AppIcons.get();
            String description = StringResolver.resolve(startRestartGroup, 2132017905);
            // The click action captures the view model and the expanded state; only a new view
            // model instance rebuilds it, because the state object is remembered for good.
            boolean changed = startRestartGroup.changedInstance(rolesViewModel);
            Object onClick = startRestartGroup.rememberedValue();
            if (changed || onClick == empty) {
                onClick = new ArrayHolder(13, rolesViewModel, expandedState);
                startRestartGroup.updateRememberedValue(onClick);
            }
            Modifier clickable = BackgroundKt.clickable(modifierCompanion, false, null, null, (VoidAction) onClick, 15);
            float f2 = Spacers.standard;
            CardIcon.icon(moreIcon, description, LabelActionSwitchMap.withTag(ModifierExtensions.padding(clickable, f2, f2, 0.0F, f2, 4), "more_options"), 0L, startRestartGroup, 0, 8);
            boolean expanded = (Boolean) expandedState.getValue();
            Object onDismiss = startRestartGroup.rememberedValue();
            // The dismiss action is built once from the expanded state and never rebuilt.
            if (onDismiss == empty) {
                onDismiss = new StateUpdateLambda(19, expandedState);
                startRestartGroup.updateRememberedValue(onDismiss);
            }
            // The menu background comes from the menuBackground of ButtonColorsLocal, and the
            // items lambda receives the item map, view model and expanded state.
            DropdownMenus.dropdownMenu(expanded, (VoidAction) onDismiss,
                    SizeKt.wrapContentSize(BackgroundKt.background(modifierCompanion, ((ButtonColors) startRestartGroup.consume(ButtonColorsLocal.local)).menuBackground, Shapes.defaultShape), null, 3),
                    0L, null, null, null, 0L, 0.0F, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(406099801, new MenuContentLambda(menuItems, rolesViewModel, expandedState, 21), startRestartGroup),
                    startRestartGroup, 48, 2040);
            // Closes the node opened by startReusableNode and must pair with that call.
            startRestartGroup.end(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RoleListEffect(rolesViewModel, i);
        }
    }

    /**
     * Screen for the REMOVE_ROLE state: it renders RolesScreenContent kind 1 and restarts through
     * kind 2. Slots are view model 2/4, sign-in view model 16/32 and dialog type 128/256; 147 is
     * the mask and 146 the all-unchanged value.
     */
    public static final void removeRoleContent(RolesViewModel rolesViewModel, SignInViewModel signInViewModel, RoleDialogType roleDialogType, Composer composer, int i) {
        rolesViewModel.getClass();
        signInViewModel.getClass();
        roleDialogType.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1934649984);
        int i2 = (startRestartGroup.changedInstance(rolesViewModel) ? 4 : 2) | i | (startRestartGroup.changedInstance(signInViewModel) ? 32 : 16) | (startRestartGroup.changedInt(roleDialogType.ordinal()) ? 256 : 128);
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            SeparatorVisibility.render(ComposableLambdaKt.rememberComposableLambda(-978411176, new RolesScreenContent(rolesViewModel, signInViewModel, roleDialogType, 1), startRestartGroup), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RolesScreenContent(rolesViewModel, signInViewModel, roleDialogType, i, 2);
        }
    }

    /**
     * Screen for the SHOW_ROLE_LIST state: it uses the same flag layout as removeRoleContent,
     * renders RolesScreenContent kind 3 and restarts through kind 0.
     */
    public static final void showRoleListContent(RolesViewModel rolesViewModel, SignInViewModel signInViewModel, RoleDialogType roleDialogType, Composer composer, int i) {
        rolesViewModel.getClass();
        signInViewModel.getClass();
        roleDialogType.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1831859539);
        int i2 = (startRestartGroup.changedInstance(rolesViewModel) ? 4 : 2) | i | (startRestartGroup.changedInstance(signInViewModel) ? 32 : 16) | (startRestartGroup.changedInt(roleDialogType.ordinal()) ? 256 : 128);
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            SeparatorVisibility.render(ComposableLambdaKt.rememberComposableLambda(-1736566907, new RolesScreenContent(rolesViewModel, signInViewModel, roleDialogType, 3), startRestartGroup), startRestartGroup, 6);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RolesScreenContent(rolesViewModel, signInViewModel, roleDialogType, i, 0);
        }
    }

    /**
     * Entry composable of the roles screen. It collects screenState into a RoleDialogType, enables
     * the back handler outside SHOW_ROLE_LIST, picks the content for the current state, and then
     * overlays the delete dialog while a role is selected.
     */
    public static final void rolesScreenContent(RolesViewModel rolesViewModel, SignInViewModel signInViewModel, Composer composer, int i) {
        rolesViewModel.getClass();
        signInViewModel.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-998606213);
        int i3 = (startRestartGroup.changedInstance(rolesViewModel) ? 4 : 2) | i | (startRestartGroup.changedInstance(signInViewModel) ? 32 : 16);
        if (startRestartGroup.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.b);
            MutableLiveState menuActionFlow = rolesViewModel.screenState;
            // The state starts at NONE until the live state delivers a value.
            SnapshotState obj2 = SnapshotStateKt.a(new LiveStateWrapper(menuActionFlow), RoleDialogType.NONE, null, startRestartGroup, 48, 2);
            RoleDialogType roleDialogType = (RoleDialogType) obj2.getValue();
            RoleDialogType roleDialogType2 = RoleDialogType.SHOW_ROLE_LIST;
            // Back handling is enabled for every state except SHOW_ROLE_LIST, e.g. for REMOVE_ROLE
            // or NONE.
            boolean zG = roleDialogType != roleDialogType2;
            boolean changed = startRestartGroup.changedInstance(rolesViewModel);
            Object returning = startRestartGroup.rememberedValue();
            // ViewModelAction kind 3 is the back action; only a new view model instance rebuilds
            // it.
            if (changed || returning == ComposerEmpty2.empty) {
                returning = new ViewModelAction(rolesViewModel, 3);
                startRestartGroup.updateRememberedValue(returning);
            }
            BackHandlers.handleBack((VoidAction) returning, zG, startRestartGroup, 0);
            // Branches on the ordinal: 0 is NONE and draws nothing, 1 is REMOVE_ROLE, 2 is
            // SHOW_ROLE_LIST and 3 is SIGN_IN_WITH_DIFFERENT_ROLE. Each case opens a replace group
            // with its own key, so a change of state swaps the group's contents.
            switch (((RoleDialogType) obj2.getValue()).ordinal()) {
                case 0:
                    startRestartGroup.startReplaceGroup(1761931527);
                    startRestartGroup.end(false);
                    break;
                case 1:
                    startRestartGroup.startReplaceGroup(1761395630);
                    // Masking with 126 passes both view model slots through and drops the force
                    // bit; the callees take the same two arguments first, so the slots line up.
                    removeRoleContent(rolesViewModel, signInViewModel, (RoleDialogType) obj2.getValue(), startRestartGroup, i3 & 126);
                    startRestartGroup.end(false);
                    break;
                case 2:
                    startRestartGroup.startReplaceGroup(1761269584);
                    showRoleListContent(rolesViewModel, signInViewModel, (RoleDialogType) obj2.getValue(), startRestartGroup, i3 & 126);
                    startRestartGroup.end(false);
                    break;
                // SIGN_IN_WITH_DIFFERENT_ROLE draws nothing. During composition it loads
                // identities, passes SHOW_ROLE_LIST to obtainScreenStateHolder and calls
                // openRoleConsole with the current context, in that order.
                case 3:
                    startRestartGroup.startReplaceGroup(1761547995);
                    startRestartGroup.end(false);
                    signInViewModel.loadIdentities();
                    rolesViewModel.obtainScreenStateHolder(roleDialogType2);
                    rolesViewModel.openRoleConsole(context, null);
                    break;
                default:
                    // Ordinals 0 to 3 cover every constant of RoleDialogType, so this throw is not
                    // reached with the current enum.
                    throw CommonUtils.writeAndNoBranch(startRestartGroup, -1882848742, false);
            }

            // Read after the switch, so the delete dialog is composed over whichever branch ran.
            Role role4 = (Role) rolesViewModel.selectedRole.getValue();
            if (role4 == null) {
                startRestartGroup.startReplaceGroup(1762062625);
                startRestartGroup.end(false);
            } else {
                startRestartGroup.startReplaceGroup(1762062626);
                // The tap event is logged on each pass through this branch, before the dialog is
                // composed.
                RolesViewModel.logTapEvent(rolesViewModel, "signin_delete_dialog_role");
                // Shifting left by 3 moves the view model slot from bits 1–3 into
                // deleteRoleDialog's second slot at bits 4–6, masked by 112; e.g. changed code 4
                // becomes 32. The role slot stays 0, so deleteRoleDialog checks the role itself.
                deleteRoleDialog(role4, rolesViewModel, startRestartGroup, (i3 << 3) & 112);
                startRestartGroup.end(false);
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DashboardLambda(rolesViewModel, signInViewModel, i, 2);
        }
    }

    /**
     * Draws the leading icon for a dialog state, each in its own replace group: REMOVE_ROLE gets
     * the remove icon with a resolved description, SHOW_ROLE_LIST gets the back icon, and any
     * other state gets nothing.
     */
    public static final void dialogIcon(RoleDialogType roleDialogType, Composer composer, int i) {
        roleDialogType.getClass();
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-1563195659);
        int i2 = (startRestartGroup.changedInt(roleDialogType.ordinal()) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            int ordinal = roleDialogType.ordinal();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    startRestartGroup.startReplaceGroup(1169217302);
                    startRestartGroup.end(false);
                } else {
                    startRestartGroup.startReplaceGroup(1168664231);
                    float f2 = Spacers.standard;
                    Modifier nodeL2 = ModifierExtensions.padding(modifierCompanion, f2, f2, 0.0F, f2, 4);
                    CardIcon.icon(BackIcons.get(), "", nodeL2, 0L, startRestartGroup, 48, 8);
                    startRestartGroup.end(false);
                }
            } else {
                startRestartGroup.startReplaceGroup(1168956251);
                float f = Spacers.standard;
                Modifier nodeJ = ModifierExtensions.padding(modifierCompanion, f, f, 0.0F, f, 4);
                CardIcon.icon(RemoveIcons.get(), StringResolver.resolve(startRestartGroup, 2132017523), nodeJ, 0L, startRestartGroup, 0, 8);
                startRestartGroup.end(false);
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the dialog type and the caller's flags.
            endRestartGroup.block = new RoleScopedLambda(roleDialogType, i, 21);
        }
    }
}
