/*
 * Builds two composable layouts for notification configurations. renderCreateDialog stacks a name
 * field, a description field, a region dropdown and an alarm-scope dropdown, then four padded rows
 * of hub, service, event-type and state-change statistics, each passed with the dialog to
 * ComponentUiKt.renderActionItem. renderFooterButton stacks an icon, a title, a subtitle and, when
 * one is present, a button passed with the screen to ComponentUiKt.renderButton. Both methods
 * first compute change flags from their arguments and take an early-return path when the T check
 * fails. Both keep their builder lambdas in composer slots and rebuild them only when their inputs
 * differ. Both finish by storing a content object with their own arguments on the value returned
 * by u.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponentKt;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldFactory;
import com.amazon.aws.console.mobile.notifications.model.RequestNotificationConfiguration;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import app.coroutines.SuspendTask;
import app.coroutines2.ComposableLambdaWrapper;
import app.observer.SwitchingLambda;
import app.ui.actions.DispatchLambda;
import app.ui.components2.ComponentUiKt;
import app.ui.theme.Spacers;
import app.util.IconResolver;
import app.util.StringResolver;
import notifications3.NotificationsViewModel;

import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import j1.k2;

import r2.p2_2;

/**
 * Declared abstract and holding only static members, so it is never instantiated.
 */
public abstract class ConfigurationComposables {

    /**
     * Four holders are built once at class load. Each wraps a lambda object picked by an integer
     * kind (wrapper kinds 7 and 8, dispatcher kinds 0 and 1), together with a false flag and a
     * fixed integer key.
     */
    public static final z2.c primaryLambdaCache =
            new z2.c(new ComposableLambdaWrapper(7), false, 1290328364);

    public static final z2.c secondaryLambdaCache =
            new z2.c(new ComposableLambdaWrapper(8), false, 945154963);

    public static final z2.c tertiaryLambdaCache =
            new z2.c(new ComposableDispatcher(0), false, 1964776575);

    public static final z2.c quaternaryLambdaCache =
            new z2.c(new ComposableDispatcher(1), false, 961296004);

    /**
     * @remarks Used to render the create configuration modal dialog
     */
    public static final void renderCreateDialog(
            final ConfigurationCreateDialog dialog,
            final NotificationsViewModel notificationsViewModel,
            final r2.l composer,
            final int changed) {

        final NotificationsViewModel viewModel = notificationsViewModel;
        // Calling getClass on a null view model throws NullPointerException here, so a null view
        // model fails before any composer call.
        notificationsViewModel.getClass();

        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1745603763);

        // Adds one two-bit result per argument to the caller's flags. The dialog adds 4 when i
        // reports it, else 2, and the view model adds 32, else 16. Example: changed 0 with both
        // checks false gives 2 | 16 = 18.
        final int resolvedFlags = changed
                | (composerImpl.i(dialog) ? 4 : 2)
                | (composerImpl.i(viewModel) ? 32 : 16);

        // Mask 19 keeps bits 1, 2 and 16. With the value 18 from the example, the second argument
        // to T is false. Any 4, any 32 or bit 0 set in changed makes it true. The method takes the
        // short path below only when T returns false.
        if (!composerImpl.T(resolvedFlags & 1,
                (resolvedFlags & 19) != 18)) {
            // Short path: after W, a CreateDialogContent holding the original arguments and
            // changed flags is stored on the d field of the object from u, if that object exists.
            // The method then returns without building any layout.
            composerImpl.W();
            r2.j1_2 scopeUpdate = composerImpl.u();
            if (scopeUpdate != null) {
                scopeUpdate.d = new CreateDialogContent(dialog, notificationsViewModel, changed, 0);
            }
            return;
        }

        // Slot-cached state. When Q yields the r2.k_2.a sentinel, a new value is created by
        // androidx.compose.runtime.d_2.j and stored with n0. Otherwise the object Q returned is
        // reused.
        Object regionLoaderObj = composerImpl.Q();
        r2.e_2 compositionKey = r2.k_2.a;
        if (regionLoaderObj == compositionKey) {
            regionLoaderObj = androidx.compose.runtime.d_2.j("");
            composerImpl.n0(regionLoaderObj);
        }
        // The same state object is handed both to the SuspendTask below and to the region dropdown
        // builder, which links the two.
        r2.v0 regionLoadedState = (r2.v0) regionLoaderObj;

        // Reads the region id from the view model's current request configuration. A value that is
        // not a RequestNotificationConfiguration throws ClassCastException.
        final String currentRegionId = ((RequestNotificationConfiguration)
                viewModel.requestConfigurationState.getValue()).getRegionId();

        // The effect task is rebuilt when i reports the view model or when the slot still holds
        // the sentinel. It is then passed to r2.p_2.h together with the current region id.
        boolean needsFirewallEffect = composerImpl.i(viewModel);
        Object effectBlock = composerImpl.Q();
        if (needsFirewallEffect || effectBlock == compositionKey) {
            effectBlock = new SuspendTask(
                    viewModel, regionLoadedState, null, 10);
            composerImpl.n0(effectBlock);
        }
        r2.p_2.h(currentRegionId, composerImpl, (xs.p_2) effectBlock);

        // All labels are resolved up front, before the column setup starts. The two alarm option
        // texts come from the titleRes of AlarmScope.ALL and AlarmScope.SPECIFIC.
        String namePlaceholder = StringResolver.resolve(
                composerImpl, R$string.configuration_name_placeholder);
        String nameCharLimitHelper = StringResolver.resolve(
                composerImpl, R$string.configuration_name_char_limit);
        String descPlaceholder = StringResolver.resolve(
                composerImpl, R$string.configuration_description_placeholder);
        String descCharLimitHelper = StringResolver.resolve(
                composerImpl, R$string.configuration_description_char_limit);
        String regionLabel = StringResolver.resolve(
                composerImpl, R$string.region);
        final String regionPlaceholder = StringResolver.resolve(
                composerImpl, R$string.select_region);
        String alarmTypeLabel = StringResolver.resolve(
                composerImpl, R$string.configuration_alarm_selection);
        String allOption = StringResolver.resolve(
                composerImpl, AlarmScope.ALL.titleRes);
        String specificOption = StringResolver.resolve(
                composerImpl, AlarmScope.SPECIFIC.titleRes);
        String hubLabel = StringResolver.resolve(
                composerImpl, R$string.configuration_notification_hub);
        String hubPlaceholder = StringResolver.resolve(
                composerImpl, R$string.account_default);
        String serviceLabel = StringResolver.resolve(
                composerImpl, R$string.service);
        String eventTypeLabel = StringResolver.resolve(
                composerImpl, R$string.pn_event_type);
        String stateChangeLabel = StringResolver.resolve(
                composerImpl, R$string.pn_state_change);
        String inAlarmValue = StringResolver.resolve(
                composerImpl, R$string.in_alarm);

        // --- Outer Column ---
        j1.s0_2 outerArrangement = j1.k_2.a;
        float gap = Spacers.Dp8;
        g3.i_2 crossAlignment = g3.c.V;
        j1.y_2 outerPolicy = j1.x_2.a(
                j1.k_2.j(gap, crossAlignment),
                g3.c.Y, composerImpl, 0);
        // The setter objects fetched in this block (the f4.g_2 fields) and nodeFactory are reused
        // by every row below, so this block has to run before the rows.
        int outerRuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 outerApplier = composerImpl.m();
        g3.o_2 modifierCompanion = g3.o_2.b;
        g3.r_2 outerModifier = g3.a_2.c(
                modifierCompanion, composerImpl);
        f4.h_2.c.getClass();
        f4.f_2 nodeFactory = f4.g_2.b;
        // After g0, l receives the shared nodeFactory when S is true, and q0 runs otherwise. Every
        // row repeats the same choice after its own g0.
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        f4.e_2 setMeasurePolicy = f4.g_2.f;
        r2.p_2.B(outerPolicy, composerImpl, setMeasurePolicy);
        f4.e_2 setDensity = f4.g_2.e;
        r2.p_2.B(outerApplier, composerImpl, setDensity);
        f4.e_2 setRuntimeKey = f4.g_2.g;
        r2.p_2.v(composerImpl, outerRuntimeKey, setRuntimeKey);
        f4.d_2 setModifier = f4.g_2.h;
        r2.p_2.y(composerImpl, setModifier);
        f4.e_2 setComposeFlags = f4.g_2.d;
        r2.p_2.B(outerModifier, composerImpl, setComposeFlags);

        // Name field
        boolean nameFieldChanged = composerImpl.i(viewModel)
                | composerImpl.g(namePlaceholder)
                | composerImpl.g(nameCharLimitHelper);
        Object nameFieldLambda = composerImpl.Q();
        if (nameFieldChanged || nameFieldLambda == compositionKey) {
            // Kind 0 selects the name variant of NotificationInputFieldBuilder. The description
            // field below uses the same class with kind 1.
            nameFieldLambda = new NotificationInputFieldBuilder(
                    viewModel, namePlaceholder, nameCharLimitHelper, 0);
            composerImpl.n0(nameFieldLambda);
        }
        TextFieldComponent nameTextField = TextFieldFactory.textFieldComponent(
                (xs.l) nameFieldLambda);
        // Shifts the dialog's result bits (mask 14) into mask 112 and ORs in
        // TextFieldComponent.$stable. A reported dialog gives 4 << 3 = 32, and an unreported one
        // gives 2 << 3 = 16. The view model bits move to 256 or 128 and are masked out. The
        // description field reuses this mask.
        int flagMask = TextFieldComponent.$stable | (resolvedFlags << 3 & 112);
        ComponentUiKt.renderActionItem(nameTextField, dialog,
                null, composerImpl, flagMask, 4);

        // Description field
        boolean descFieldChanged = composerImpl.i(viewModel)
                | composerImpl.g(descPlaceholder)
                | composerImpl.g(descCharLimitHelper);
        Object descFieldLambda = composerImpl.Q();
        if (descFieldChanged || descFieldLambda == compositionKey) {
            descFieldLambda = new NotificationInputFieldBuilder(
                    viewModel, descPlaceholder, descCharLimitHelper, 1);
            composerImpl.n0(descFieldLambda);
        }
        TextFieldComponent descTextField = TextFieldFactory.textFieldComponent(
                (xs.l) descFieldLambda);
        ComponentUiKt.renderActionItem(descTextField, dialog,
                null, composerImpl, flagMask, 4);

        // Region dropdown
        boolean regionDropdownChanged = composerImpl.g(regionLabel)
                | composerImpl.g(regionPlaceholder);
        Object regionDropdownLambda = composerImpl.Q();
        if (regionDropdownChanged || regionDropdownLambda == compositionKey) {
            regionDropdownLambda = new SwitchingLambda(
                    regionLabel, regionLoadedState, regionPlaceholder, 3);
            composerImpl.n0(regionDropdownLambda);
        }
        DropdownComponent regionDropdown = DropdownComponentKt
                .dropdownComponent((xs.l) regionDropdownLambda);
        // Same shift as flagMask, but combined with DropdownComponent.$stable. The alarm-scope
        // dropdown reuses this mask.
        int dropdownFlagMask = DropdownComponent.$stable | (resolvedFlags << 3 & 112);
        ComponentUiKt.renderActionItem(regionDropdown, dialog,
                null, composerImpl, dropdownFlagMask, 4);

        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        // Alarm scope dropdown
        boolean alarmDropdownChanged = composerImpl.g(alarmTypeLabel)
                | composerImpl.i(viewModel)
                | composerImpl.g(allOption)
                | composerImpl.g(specificOption);
        Object alarmDropdownLambda = composerImpl.Q();
        if (alarmDropdownChanged || alarmDropdownLambda == compositionKey) {
            alarmDropdownLambda = new DispatchLambda(
                    alarmTypeLabel, viewModel,
                    allOption, specificOption, 1);
            composerImpl.n0(alarmDropdownLambda);
        }
        DropdownComponent alarmDropdown = DropdownComponentKt
                .dropdownComponent((xs.l) alarmDropdownLambda);
        ComponentUiKt.renderActionItem(alarmDropdown, dialog,
                null, composerImpl, dropdownFlagMask, 4);

        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        // --- Row 1: Notification hub ---
        float horizontalPadding = Spacers.Dp16;
        // Rows 1 to 4 each build an identical modifier from the same horizontalPadding and zero
        // values, and they share rowArrangement and crossAlignment. Changing a row's spacing
        // therefore means editing all four blocks.
        g3.r_2 rowModifier1 = j1.e_2.J(
                modifierCompanion, horizontalPadding, 0.0F,
                horizontalPadding, 0.0F, 10);
        j1.s0_2 rowArrangement = j1.k_2.a;
        j1.f2 row1Policy = j1.d2_2.a(
                rowArrangement, crossAlignment, composerImpl, 0);
        int row1RuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 row1Applier =
                composerImpl.m();
        g3.r_2 row1Modifier = g3.a_2.c(
                rowModifier1, composerImpl);
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(row1Policy, composerImpl, setMeasurePolicy);
        r2.p_2.B(row1Applier, composerImpl, setDensity);
        // Rows fold the separate v and y setter calls used by the outer column into one d1.w_2.x
        // call that takes the runtime key and both setters.
        d1.w_2.x(row1RuntimeKey, composerImpl,
                setRuntimeKey, composerImpl, setModifier);
        r2.p_2.B(row1Modifier, composerImpl, setComposeFlags);

        // The hub item uses the three-argument NotificationInputFieldBuilder constructor (label,
        // view model, placeholder). The name and description fields instead pass a kind.
        boolean hubStatChanged = composerImpl.g(hubLabel)
                | composerImpl.i(viewModel)
                | composerImpl.g(hubPlaceholder);
        Object hubStatLambda = composerImpl.Q();
        if (hubStatChanged || hubStatLambda == compositionKey) {
            hubStatLambda = new NotificationInputFieldBuilder(
                    hubLabel, viewModel, hubPlaceholder);
            composerImpl.n0(hubStatLambda);
        }
        StatisticComponent hubStatistic = StatisticDsl.statisticComponent(
                (xs.l) hubStatLambda);
        // Statistic items use the same dialog-bit shift, combined with StatisticComponent.$stable.
        // All four rows share this mask.
        int statFlagMask = StatisticComponent.$stable | (resolvedFlags << 3 & 112);
        ComponentUiKt.renderActionItem(hubStatistic, dialog,
                null, composerImpl, statFlagMask, 4);
        // Closes row 1, paired with the g0 that opened it. Row 2 opens only after this call.
        composerImpl.q(true);

        // --- Row 2: Service ---
        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        g3.r_2 rowModifier2 = j1.e_2.J(
                modifierCompanion, horizontalPadding, 0.0F,
                horizontalPadding, 0.0F, 10);
        j1.f2 row2Policy = j1.d2_2.a(
                rowArrangement, crossAlignment, composerImpl, 0);
        int row2RuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 row2Applier =
                composerImpl.m();
        g3.r_2 row2Modifier = g3.a_2.c(
                rowModifier2, composerImpl);
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(row2Policy, composerImpl, setMeasurePolicy);
        r2.p_2.B(row2Applier, composerImpl, setDensity);
        d1.w_2.x(row2RuntimeKey, composerImpl,
                setRuntimeKey, composerImpl, setModifier);
        r2.p_2.B(row2Modifier, composerImpl, setComposeFlags);

        // The service and event-type items share StatisticTextBuilder, with kind 0 and kind 1
        // respectively. Each is checked only against its label and the view model.
        boolean serviceStatChanged = composerImpl.g(serviceLabel)
                | composerImpl.i(viewModel);
        Object serviceStatLambda = composerImpl.Q();
        if (serviceStatChanged || serviceStatLambda == compositionKey) {
            serviceStatLambda = new StatisticTextBuilder(
                    serviceLabel, viewModel, 0);
            composerImpl.n0(serviceStatLambda);
        }
        StatisticComponent serviceStatistic = StatisticDsl.statisticComponent(
                (xs.l) serviceStatLambda);
        ComponentUiKt.renderActionItem(serviceStatistic, dialog,
                null, composerImpl, statFlagMask, 4);
        composerImpl.q(true);

        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        // --- Row 3: Event type ---
        g3.r_2 rowModifier3 = j1.e_2.J(
                modifierCompanion, horizontalPadding, 0.0F,
                horizontalPadding, 0.0F, 10);
        j1.f2 row3Policy = j1.d2_2.a(
                rowArrangement, crossAlignment, composerImpl, 0);
        int row3RuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 row3Applier =
                composerImpl.m();
        g3.r_2 row3Modifier = g3.a_2.c(
                rowModifier3, composerImpl);
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(row3Policy, composerImpl, setMeasurePolicy);
        r2.p_2.B(row3Applier, composerImpl, setDensity);
        d1.w_2.x(row3RuntimeKey, composerImpl,
                setRuntimeKey, composerImpl, setModifier);
        r2.p_2.B(row3Modifier, composerImpl, setComposeFlags);

        boolean eventTypeStatChanged = composerImpl.g(eventTypeLabel)
                | composerImpl.i(viewModel);
        Object eventTypeStatLambda = composerImpl.Q();
        if (eventTypeStatChanged || eventTypeStatLambda == compositionKey) {
            eventTypeStatLambda = new StatisticTextBuilder(
                    eventTypeLabel, viewModel, 1);
            composerImpl.n0(eventTypeStatLambda);
        }
        StatisticComponent eventTypeStatistic = StatisticDsl
                .statisticComponent((xs.l) eventTypeStatLambda);
        ComponentUiKt.renderActionItem(eventTypeStatistic, dialog,
                null, composerImpl, statFlagMask, 4);
        composerImpl.q(true);

        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        // --- Row 4: State change ---
        g3.r_2 rowModifier4 = j1.e_2.J(
                modifierCompanion, horizontalPadding, 0.0F,
                horizontalPadding, 0.0F, 10);
        j1.f2 row4Policy = j1.d2_2.a(
                rowArrangement, crossAlignment, composerImpl, 0);
        int row4RuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 row4Applier =
                composerImpl.m();
        g3.r_2 row4Modifier = g3.a_2.c(
                rowModifier4, composerImpl);
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(row4Policy, composerImpl, setMeasurePolicy);
        r2.p_2.B(row4Applier, composerImpl, setDensity);
        d1.w_2.x(row4RuntimeKey, composerImpl,
                setRuntimeKey, composerImpl, setModifier);
        r2.p_2.B(row4Modifier, composerImpl, setComposeFlags);

        // The state-change item is checked only against its two resolved strings, so a change to
        // the view model alone does not rebuild it. StateChangeStatisticBuilder receives kind 0.
        boolean stateStatChanged = composerImpl.g(stateChangeLabel)
                | composerImpl.g(inAlarmValue);
        Object stateStatLambda = composerImpl.Q();
        if (stateStatChanged || stateStatLambda == compositionKey) {
            stateStatLambda = new StateChangeStatisticBuilder(
                    stateChangeLabel, inAlarmValue, 0);
            composerImpl.n0(stateStatLambda);
        }
        StatisticComponent stateStatistic = StatisticDsl.statisticComponent(
                (xs.l) stateStatLambda);
        ComponentUiKt.renderActionItem(stateStatistic, dialog,
                null, composerImpl, statFlagMask, 4);
        composerImpl.q(true);

        e2.e0_2.c(null, 0L, 0.0F, 0.0F, composerImpl, 0, 15);

        // This last q(true) pairs with the outer column's g0. Row 4's own q(true) comes just
        // before it.
        composerImpl.q(true);

        // Registers the same CreateDialogContent as the short path, with the original arguments,
        // on the object from u when that object is non-null.
        r2.j1_2 scopeCapture = composerImpl.u();
        if (scopeCapture != null) {
            scopeCapture.d = new CreateDialogContent(dialog, notificationsViewModel, changed, 0);
        }
    }

    /**
     * @remarks Renders an icon, a title, a subtitle and an optional button in a centred column
     */
    public static final void renderFooterButton(
            final int iconResId,
            final int labelResId,
            final int primaryActionResId,
            final ButtonComponent button,
            final ConfigurationsCenterScreen screen,
            final r2.l composer,
            int changed,
            final int defaultFlags) {

        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(440975780);

        // Adds a result bit for an argument only when the caller's flags leave its slot empty. The
        // icon adds 4 or 2 under mask 6, the label 32 or 16 under mask 48, the action text 256 or
        // 128 under mask 384, and the screen 16384 or 8192 under mask 24576.
        int resolvedFlags = changed;
        if ((changed & 6) == 0) {
            resolvedFlags |= composerImpl.e(iconResId) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            resolvedFlags |= composerImpl.e(labelResId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            resolvedFlags |= composerImpl.e(primaryActionResId) ? 256 : 128;
        }

        // Bit 8 of defaultFlags forces the button slot to 3072, and the button is later replaced
        // by null. Otherwise, when changed leaves mask 3072 empty, bit 4096 of changed decides
        // whether g or i checks the button, adding 2048 or 1024.
        int buttonDefaultFlag = defaultFlags & 8;
        if (buttonDefaultFlag != 0) {
            resolvedFlags |= 3072; // 0xC00
        } else if ((changed & 3072) == 0) {
            boolean buttonChanged = (changed & 4096) == 0
                    ? composerImpl.g(button)
                    : composerImpl.i(button);
            resolvedFlags |= buttonChanged ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            resolvedFlags |= composerImpl.i(screen) ? 16384 : 8192;
        }

        // Mask 9363 is 1 + 2 + 16 + 128 + 1024 + 8192. If bit 0 is clear and every argument
        // reports its low result, the masked value is 2 + 16 + 128 + 1024 + 8192 = 9362, and the
        // second argument is false. A defaulted button still contributes 1024, because 3072
        // includes it.
        boolean needsRecomposition = composerImpl.T(
                resolvedFlags & 1, (resolvedFlags & 9363) != 9362);
        if (!needsRecomposition) {
            // Short path: after W, the original arguments, including the button as passed, are
            // stored in a ConfigurationsCenterButtonContent on the object from u. Nothing is laid
            // out.
            composerImpl.W();
            r2.j1_2 scopeUpdate = composerImpl.u();
            if (scopeUpdate != null) {
                scopeUpdate.d =
                        new ConfigurationsCenterButtonContent(iconResId, labelResId,
                                primaryActionResId, button, screen, changed,
                                defaultFlags);
            }
            return;
        }

        // From here on the button is null whenever bit 8 of defaultFlags is set, whatever was
        // passed in.
        ButtonComponent resolvedButton = button;
        if (buttonDefaultFlag != 0) {
            resolvedButton = null;
        }

        int resolvedFlags2 = resolvedFlags;

        // --- Outer Column (max width 500) ---
        float maxWidthPx = 500;
        g3.o_2 modifierCompanion = g3.o_2.b;
        g3.r_2 maxWidthModifier = k2.h(modifierCompanion, maxWidthPx);
        float horizontalPadding = Spacers.Dp16;
        g3.r_2 outerModifier = j1.e_2.F(
                maxWidthModifier, horizontalPadding);
        j1.g_2 verticalArrangement = j1.k_2.e;
        g3.h_2 centerAlignment = g3.c.Z;
        j1.y_2 outerPolicy = j1.x_2.a(
                verticalArrangement, centerAlignment, composerImpl, 54);
        int outerRuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 outerApplier =
                composerImpl.m();
        g3.r_2 resolvedOuterModifier = g3.a_2.c(
                outerModifier, composerImpl);
        f4.h_2.c.getClass();
        f4.f_2 nodeFactory = f4.g_2.b;
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        f4.e_2 setMeasurePolicy = f4.g_2.f;
        r2.p_2.B(outerPolicy, composerImpl, setMeasurePolicy);
        f4.e_2 setDensity = f4.g_2.e;
        r2.p_2.B(outerApplier, composerImpl, setDensity);
        f4.e_2 setRuntimeKey = f4.g_2.g;
        r2.p_2.v(composerImpl, outerRuntimeKey, setRuntimeKey);
        f4.d_2 setModifier = f4.g_2.h;
        r2.p_2.y(composerImpl, setModifier);
        f4.e_2 setComposeFlags = f4.g_2.d;
        r2.p_2.B(resolvedOuterModifier, composerImpl, setComposeFlags);

        // Icon
        g3.r_2 iconTextModifier = j1.e_2.J(
                j1.z_2.a(modifierCompanion, 1.0F),
                0.0F, 0.0F, 0.0F,
                Spacers.Dp40, 7);
        g3.j_2 buttonAlignment = g3.c.N;
        // The icon resource is resolved with the icon result bits, resolvedFlags2 & 14 (4 or 2,
        // plus bit 8 if changed carried it). The label string is passed alongside it as the second
        // argument.
        d1.p_2.c(IconResolver.resolve(iconResId, composerImpl, resolvedFlags2 & 14),
                StringResolver.resolve(composerImpl, labelResId), iconTextModifier,
                buttonAlignment, null, 0.0F, null, composerImpl, 3080, 112);
        // Despite its name, this modifier feeds the text column below. The button builds its own
        // modifier later.
        g3.r_2 buttonModifier = j1.z_2.a(modifierCompanion, 1.0F);

        // --- Text Column ---
        j1.y_2 textColumnPolicy = j1.x_2.a(
                j1.k_2.c, g3.c.Y, composerImpl, 0);
        int textRuntimeKey = Long.hashCode(composerImpl.T);
        z2.h_2 textApplier =
                composerImpl.m();
        g3.r_2 resolvedTextModifier = g3.a_2.c(
                buttonModifier, composerImpl);
        composerImpl.g0();
        if (composerImpl.S) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.q0();
        }
        r2.p_2.B(textColumnPolicy, composerImpl, setMeasurePolicy);
        r2.p_2.B(textApplier, composerImpl, setDensity);
        d1.w_2.x(textRuntimeKey, composerImpl,
                setRuntimeKey, composerImpl, setModifier);
        r2.p_2.B(resolvedTextModifier, composerImpl, setComposeFlags);

        // Title text
        p2_2 localKey = x4_2.b;
        // Both text styles come from the same w4_2 value, read through k with x4_2.b: field e for
        // the title and field j for the subtitle.
        q4.r0_2 h6Style = ((w4_2)
                composerImpl.k(localKey)).e;
        g3.h_2 buttonTextAlignment = centerAlignment;
        // The title shows labelResId's string again, so that resource feeds both the icon call and
        // the title. Both texts share the same alignment and b5.k_2(3).
        v4_2.b(StringResolver.resolve(composerImpl, labelResId),
                new j1.v0(buttonTextAlignment),
                0L, 0L, null, null, 0L, new b5.k_2(3),
                0L, 0, false, 0, 0, h6Style, composerImpl, 0, 0, 65020);

        // Subtitle text
        q4.r0_2 subtitleStyle = ((w4_2)
                composerImpl.k(localKey)).j;
        // Shifts the screen's result bits down by 6, so 16384 becomes 256 and 8192 becomes 128.
        // Both values fall inside mask 896, which is applied when renderButton is called.
        int buttonFlagMask = resolvedFlags2 >> 6;
        // The subtitle shows primaryActionResId's string. Spacers.Dp24 and
        // Spacers.subtitleBottomPadding are passed into its modifier.
        v4_2.b(StringResolver.resolve(composerImpl, primaryActionResId),
                j1.e_2.J(
                        modifierCompanion, 0.0F, Spacers.Dp24, 0.0F,
                        Spacers.subtitleBottomPadding, 5).f(
                        new j1.v0(buttonTextAlignment)),
                0L, 0L, null, null, 0L, new b5.k_2(3),
                0L, 0, false, 0, 0, subtitleStyle, composerImpl, 0, 0, 65020);

        // Each branch calls c0 with a distinct key and ends with q(false). Only the second branch
        // renders the button, whose modifier chain starts from horizontalPadding and 1.0F.
        if (resolvedButton == null) {
            composerImpl.c0(1011582611);
            composerImpl.q(false);
        } else {
            composerImpl.c0(1011582612);
            ComponentUiKt.renderButton(resolvedButton, screen,
                    k2.f(j1.e_2.F(modifierCompanion, horizontalPadding), 1.0F)
                            .f(new j1.v0(buttonTextAlignment)),
                    composerImpl,
                    buttonFlagMask & 896 | ButtonComponent.$stable);
            composerImpl.q(false);
        }

        // closing inner and outer composable groups
        composerImpl.q(true);
        composerImpl.q(true);
        // Unlike the short path, the stored content receives resolvedButton, which is null when
        // the default bit is set. The original defaultFlags travel with it, so the next call nulls
        // the button again.
        r2.j1_2 scopeUpdate = composerImpl.u();
        if (scopeUpdate != null) {
            scopeUpdate.d =
                    new ConfigurationsCenterButtonContent(iconResId, labelResId,
                            primaryActionResId, resolvedButton, screen, changed,
                            defaultFlags);
        }
    }
}
