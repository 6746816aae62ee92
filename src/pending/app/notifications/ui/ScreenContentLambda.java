/*
 * Defers a composable call until a composer is available. Each instance captures up to four
 * objects plus an int of flags. invoke, given a composer and a changed int, casts those objects
 * according to kind and forwards them to one of the screen, card, chat, billing, cost or role
 * composables. Kinds 1–13 pass the flags and the raw changed value to helper functions and return
 * their result. Kinds 0, 14–24 and the default call the composable directly and return Unit. The
 * constructors only store fields, so the kind must agree with the stored object types, or invoke
 * fails on a cast.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASegmentedButtonColors;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASegmentedButtonKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderColumnStatisticUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostShowCostsAsSheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.SheetContent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.WelcomeScreenType;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.FeedbackScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceBottomSheetKt;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import app.actions2.Selection2;
import app.actions2.SurfaceKt;

import app.ui.components.ClickableCards;

import app.util.ContentComponents;

import g3.Modifier;

import gm.StateComponents;

import is.Unit;

import j1.BorderSpec;

import java.util.List;

import app.compose.IdentitiesPanelContent;
import app.compose.IdentityAction;
import app.compose.IdentityScreenComposables;

import app.obnodor.ui.ChatScreens;

import app.composable.ButtonColors;
import app.composable.ButtonSize;
import app.composable.CardComponents;
import app.composable.CardTheme;
import app.composable.ScaffoldComponents;
import app.composable.ScreenStateHolder;
import app.composable.SheetController;

import app.rolelist.RoleDialogType;
import app.rolelist.RolesScreens;

import app.cloudwatch.dashboard.MetricSelector;

import schema.TextStyle;

import app.time.LabelProvider;

import r2.Composer;
import r2.ComposerImpl;
import r2.ComposerKt;
import r2.MutableBooleanState;

import app.signin3.IdentityListViewModel;
import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;

import notifications3.NotificationsViewModel;

import sv.TextSource;

import wk.ConfigurationsStore;

import miroza.ext.ChartEventListener;

import xs.Function1;
import xs.Function2;
import xs.VoidAction;

import z2.ComposableLambda;
import z2.ComposableLambdaKt;

public final class ScreenContentLambda implements Function2 {
   // Selects which composable call this lambda forwards to.
   public final int kind;
   /**
    * The four captured arguments have types that depend on kind and are cast back in invoke. For
    * example, kind 2 expects a List, a BillingPeriod, a Function1 and a VoidAction in that order.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * This int is ORed with 1 and run through updateChangedFlags in kinds 0, 14, 15 and 17–20. It
    * is passed beside a fixed updateChangedFlags(1) in kinds 16, 21, 23 and 24, and handed raw to
    * the helpers of kinds 1–13 and to the sheet content in kind 22. In the default branch it goes
    * through updateChangedFlags before the 1 is ORed in.
    */
   public final int flags;

   /**
    * Binds a role row for kind 23. The role goes to second and the dialog type to third, the order
    * case 23 reads them back in.
    */
   public ScreenContentLambda(final Modifier first, final Role second, final int flags, final RoleDialogType third, final Function2 fourth, final int mask) {
      this.kind = 23;
      this.first = first;
      this.second = second;
      this.flags = flags;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Binds the configurations center screen for kind 0. Parameters are stored out of order: the
    * view model lands in third, the store in fourth and the second screen in second, which is how
    * case 0 casts them.
    */
   public ScreenContentLambda(final ConfigurationsCenterScreen first, final NotificationsViewModel third, final ConfigurationsStore fourth, final ConfigurationsCenterScreen second, final int flags) {
      this.kind = 0;
      this.first = first;
      this.third = third;
      this.fourth = fourth;
      this.second = second;
      this.flags = flags;
   }

   /**
    * Binds segmented buttons for kind 4. The list is stored in third and the callback in fourth,
    * matching case 4, and the colors and modifier keep first and second.
    */
   public ScreenContentLambda(final ACMASegmentedButtonColors first, final Modifier second, final List third, final int flags, final Function1 fourth) {
      this.kind = 4;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
      this.fourth = fourth;
   }

   /**
    * General form: the caller chooses the kind and must pass objects of the types that kind's
    * branch casts to, in slot order.
    */
   public ScreenContentLambda(final Object first, final Object second, final Object third, final Object fourth, final int flags, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Same as the general form, with the kind again chosen by the caller.
    */
   public ScreenContentLambda(final Object first, final Object second, final Object third, final Object fourth, final int mask, final int flags, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.flags = flags;
   }

   /**
    * Binds the scaffolded role screen for kind 22: state holder in first, role in second, dialog
    * type in third and the content callback in fourth.
    */
   public ScreenContentLambda(final ScreenStateHolder first, final Role second, final int flags, final RoleDialogType third, final Function2 fourth) {
      this.kind = 22;
      this.first = first;
      this.second = second;
      this.flags = flags;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Both arguments are cast without checks: the first must be a Composer and the second a boxed
    * Integer, or ClassCastException is thrown. Only kind 22 reads the changed bits itself. Kinds
    * 1–13 pass them on, and the rest unbox them and ignore the value.
    */
   @Override
   public final Object invoke(final Object rawComposer, final Object rawChanged) {
      switch (this.kind) {
         case 0: {
            final ConfigurationsCenterScreen configurationsCenterScreen = (ConfigurationsCenterScreen)this.first;
            final NotificationsViewModel viewModel = (NotificationsViewModel)this.third;
            final ConfigurationsStore store = (ConfigurationsStore)this.fourth;
            final ConfigurationsCenterScreen configurationsCenterScreen2 = (ConfigurationsCenterScreen)this.second;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The incoming changed value is not used; the captured flags with bit 0 set go through
            // updateChangedFlags instead, so flags 4 become 5 before the update.
            configurationsCenterScreen.Content(viewModel, store, configurationsCenterScreen2, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 1: {
            final FeedViewModel feedViewModel = (FeedViewModel)this.first;
            final FeedViewModelConfig feedViewModelConfig = (FeedViewModelConfig)this.second;
            final Function1 function1 = (Function1)this.third;
            final Function1 function2 = (Function1)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // Kinds 1–13 share this shape: the helper receives the captured flags and the caller's
            // changed value as separate ints, and its return value is handed back unchanged
            // instead of Unit.
            return FeedScreenKt.feedScreenContent(feedViewModel, feedViewModelConfig, function1, function2, this.flags, composer, intValue);
         }
         case 2: {
            final List list = (List)this.first;
            final BillingPeriod billingPeriod = (BillingPeriod)this.second;
            final Function1 function1 = (Function1)this.third;
            final VoidAction voidAction = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return BillsPageScreenKt.periodPickerWrapper(list, billingPeriod, function1, voidAction, this.flags, composer, intValue);
         }
         case 3: {
            final VoidAction voidAction = (VoidAction)this.first;
            final VoidAction voidAction2 = (VoidAction)this.second;
            final VoidAction voidAction3 = (VoidAction)this.third;
            final VoidAction voidAction4 = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // The four callbacks are forwarded in captured order, so swapping first to fourth at
            // construction swaps which callback fills each parameter.
            return CloudWatchSummaryWidgetKt.quickAccessGrid(voidAction, voidAction2, voidAction3, voidAction4, this.flags, composer, intValue);
         }
         case 4: {
            final ACMASegmentedButtonColors acmaSegmentedButtonColors = (ACMASegmentedButtonColors)this.first;
            final Modifier modifier = (Modifier)this.second;
            final List list = (List)this.third;
            final Function1 function1 = (Function1)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return ACMASegmentedButtonKt.segmentedButtonsContent(acmaSegmentedButtonColors, modifier, list, this.flags, function1, composer, intValue);
         }
         case 5: {
            final String s = (String)this.first;
            final String s2 = (String)this.second;
            final String s3 = (String)this.third;
            final String s4 = (String)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // All four captured slots must hold Strings here; a null passes the cast and reaches
            // the helper as null.
            return SectionHeaderColumnStatisticUIKt.restartSectionHeaderColumnStatisticUI(s, s2, s3, s4, this.flags, composer, intValue);
         }
         case 6: {
            final String s = (String)this.first;
            final String s2 = (String)this.second;
            final VoidAction voidAction = (VoidAction)this.third;
            final VoidAction voidAction2 = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return CostExplorerBodyKt.costExplorerBody(s, s2, voidAction, voidAction2, this.flags, composer, intValue);
         }
         case 7: {
            final List list = (List)this.first;
            final CostMetric costMetric = (CostMetric)this.second;
            final Function1 function1 = (Function1)this.third;
            final VoidAction voidAction = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return CostShowCostsAsSheetKt.showCostsAsSheet(list, costMetric, function1, voidAction, this.flags, composer, intValue);
         }
         case 8: {
            final WelcomeScreenType welcomeScreenType = (WelcomeScreenType)this.first;
            final VoidAction voidAction = (VoidAction)this.second;
            final MutableBooleanState mutableBooleanState = (MutableBooleanState)this.third;
            final Function1 function1 = (Function1)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // The boolean state object is passed by reference, so writes made through it are seen
            // by whoever else holds the same state.
            return ChatComponentsKt.welcomeScreenDetailsPage(welcomeScreenType, voidAction, mutableBooleanState, function1, this.flags, composer, intValue);
         }
         case 9: {
            final Modifier modifier = (Modifier)this.first;
            final Utterance utterance = (Utterance)this.second;
            final Function1 function1 = (Function1)this.third;
            final VoidAction voidAction = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return FeedbackScreenKt.feedbackScreenUpdate(modifier, utterance, function1, voidAction, this.flags, composer, intValue);
         }
         case 10: {
            final InteractionComponent.SuggestionList suggestionList = (InteractionComponent.SuggestionList)this.first;
            final MutableBooleanState mutableBooleanState = (MutableBooleanState)this.second;
            final Function1 function1 = (Function1)this.third;
            final MutableBooleanState mutableBooleanState2 = (MutableBooleanState)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // Two separate boolean states are forwarded, second and fourth, and they must not be
            // swapped at construction since both have the same type and no cast would catch it.
            return QEventComponentsKt.suggestionListContent(suggestionList, mutableBooleanState, function1, mutableBooleanState2, this.flags, composer, intValue);
         }
         case 11: {
            final InteractionComponent.ResourceList resourceList = (InteractionComponent.ResourceList)this.first;
            final Function1 function1 = (Function1)this.second;
            final Function1 function2 = (Function1)this.third;
            final VoidAction voidAction = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return QEventComponentsKt.resourceListContent(resourceList, function1, function2, voidAction, this.flags, composer, intValue);
         }
         case 12: {
            final String text = (String)this.first;
            final String footer = (String)this.second;
            final MessageBannerType messageBannerType = (MessageBannerType)this.third;
            final VoidAction voidAction = (VoidAction)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            return MessageBannerKt.updateMessageBannerContent(text, footer, messageBannerType, voidAction, this.flags, composer, intValue);
         }
         case 13: {
            final ServiceBottomSheetType serviceBottomSheetType = (ServiceBottomSheetType)this.first;
            final SheetController sheetController = (SheetController)this.second;
            final VoidAction voidAction = (VoidAction)this.third;
            final ChartEventListener chartEventListener = (ChartEventListener)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // The chart listener sits in fourth and the sheet controller in second; both are
            // forwarded with the raw flags and changed value.
            return ServiceBottomSheetKt.recomposeServiceBottomSheet(serviceBottomSheetType, sheetController, voidAction, chartEventListener, this.flags, composer, intValue);
         }
         case 14: {
            final Modifier modifier = (Modifier)this.first;
            final Selection2 selection2 = (Selection2)this.second;
            final Function1 function1 = (Function1)this.third;
            final Function2 function2 = (Function2)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The selection surface gets the captured flags with bit 0 set, as in kind 0, and its
            // result is replaced by Unit.
            SurfaceKt.selectionSurface(modifier, selection2, function1, function2, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 15: {
            final VoidAction voidAction = (VoidAction)this.first;
            final Modifier modifier = (Modifier)this.second;
            final BorderSpec borderSpec = (BorderSpec)this.third;
            final ComposableLambda content = (ComposableLambda)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The card content must be a ComposableLambda, not just any Function2, or the cast
            // fails.
            ClickableCards.clickableCard(voidAction, modifier, borderSpec, content, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 16: {
            final String s = (String)this.first;
            final TextSource textSource = (TextSource)this.second;
            final TextStyle textStyle = (TextStyle)this.third;
            final com.google.android.gms.common.internal.z_2 contentColors = (com.google.android.gms.common.internal.z_2)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The changed value is fixed at updateChangedFlags(1), and the captured flags go in
            // the last parameter instead, so neither the incoming changed value nor bit 0 of flags
            // affects it.
            ContentComponents.contentSection(s, textSource, textStyle, contentColors, composer, ComposerKt.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         case 17: {
            final Boolean b = (Boolean)this.first;
            final androidx.lifecycle.e0_2 owner = (androidx.lifecycle.e0_2)this.third;
            final Function1 function1 = (Function1)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            final int changed = ComposerKt.updateChangedFlags(this.flags | 0x1);
            // second is forwarded without a cast, so any object, including null, is accepted
            // there. Only first, third and fourth are type-checked.
            StateComponents.stateContent(b, this.second, owner, function1, composer, changed);
            return Unit.INSTANCE;
         }
         case 18: {
            final IdentityListViewModel identityListViewModel = (IdentityListViewModel)this.first;
            final List list = (List)this.second;
            final IdentityAction identityAction = (IdentityAction)this.third;
            final SignInViewModel signInViewModel = (SignInViewModel)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The identity list pane receives both view models and the list, with the captured
            // flags plus bit 0 as its changed value.
            IdentityScreenComposables.ShowIdentityListPane(identityListViewModel, list, identityAction, signInViewModel, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 19: {
            final ObnoDorViewModel obnoDorViewModel = (ObnoDorViewModel)this.first;
            final VoidAction voidAction = (VoidAction)this.second;
            final Identity identity = (Identity)this.third;
            final Modifier modifier = (Modifier)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // The chat screen is driven by the captured view model and identity; the modifier is
            // the last slot, unlike most kinds where it comes first.
            ChatScreens.chatScreen(obnoDorViewModel, voidAction, identity, modifier, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 20: {
            final ButtonColors buttonColors = (ButtonColors)this.first;
            final ButtonSize buttonSize = (ButtonSize)this.second;
            final CardTheme cardTheme = (CardTheme)this.third;
            final Function2 function2 = (Function2)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // Button colors, size and card theme come from the first three slots, and the card
            // body callback from fourth.
            CardComponents.cardContent(buttonColors, buttonSize, cardTheme, function2, composer, ComposerKt.updateChangedFlags(this.flags | 0x1));
            return Unit.INSTANCE;
         }
         case 21: {
            final Modifier modifier = (Modifier)this.first;
            final RolesViewModel rolesViewModel = (RolesViewModel)this.second;
            final SignInViewModel signInViewModel = (SignInViewModel)this.third;
            final RoleDialogType roleDialogType = (RoleDialogType)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // As in kind 16, changed is fixed at updateChangedFlags(1) and the captured flags
            // follow as a trailing argument.
            RolesScreens.roleList(modifier, rolesViewModel, signInViewModel, roleDialogType, composer, ComposerKt.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         case 22: {
            final ScreenStateHolder screenStateHolder = (ScreenStateHolder)this.first;
            final Role role = (Role)this.second;
            final RoleDialogType roleDialogType = (RoleDialogType)this.third;
            final Function2 function2 = (Function2)this.fourth;
            final Composer composer = (Composer)rawComposer;
            final int intValue = (Integer)rawChanged;
            // The low two bits decide whether to recompose. Changed 2 gives changed false and
            // force 0, so the composer may skip. Changed 3 gives force 1. Changed 0 gives changed
            // true. Changed 6 has low bits 2 again and behaves like 2.
            final boolean changed = (intValue & 0x3) != 0x2;
            final int force = intValue & 0x1;
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            // When the composer declines to execute, skipToGroupEnd moves past the rest of this
            // group without calling the scaffold.
            if (composerImpl.shouldExecute(force, changed)) {
               // The same state holder feeds the scaffold and the panel content. The sheet content
               // carries the role, the captured flags, the dialog type and the callback, and both
               // pieces are wrapped through rememberComposableLambda with their fixed keys.
               ScaffoldComponents.scaffoldContent(screenStateHolder, ComposableLambdaKt.rememberComposableLambda(1630767829, new IdentitiesPanelContent(screenStateHolder, 1), composerImpl), null, false, false, false, null,
                     ComposableLambdaKt.rememberComposableLambda(-1398638245, new SheetContent(role, this.flags, roleDialogType, function2), composerImpl), composerImpl, 12582968);
            }
            else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 23: {
            final Modifier modifier = (Modifier)this.first;
            final Role role = (Role)this.second;
            final RoleDialogType roleDialogType = (RoleDialogType)this.third;
            final Function2 function2 = (Function2)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // changed is fixed at updateChangedFlags(1), while the captured flags are passed as
            // the third argument next to the role.
            final int changed = ComposerKt.updateChangedFlags(1);
            RolesScreens.roleRowContent(modifier, role, this.flags, roleDialogType, function2, composer, changed);
            return Unit.INSTANCE;
         }
         case 24: {
            final Modifier modifier = (Modifier)this.first;
            final LabelProvider labelProvider = (LabelProvider)this.second;
            final Function1 function1 = (Function1)this.third;
            final List list = (List)this.fourth;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // As in kinds 16 and 21, the captured flags are the trailing argument and changed is
            // fixed at updateChangedFlags(1).
            MetricSelector.MetricSelectorItem(modifier, labelProvider, function1, list, composer, ComposerKt.updateChangedFlags(1), this.flags);
            return Unit.INSTANCE;
         }
         default: {
            final ComposableLambda composableLambda = (ComposableLambda)this.first;
            final Composer composer = (Composer)rawComposer;
            ((Integer)rawChanged).intValue();
            // Reached for every kind outside 0–24. The order differs from other branches: flags
            // pass through updateChangedFlags first and bit 0 is ORed afterwards, so flags 0 give
            // updateChangedFlags(0) | 1.
            final int changed = ComposerKt.updateChangedFlags(this.flags) | 0x1;
            // first must be a ComposableLambda; second to fourth are forwarded uncast as its three
            // arguments.
            composableLambda.invoke(this.second, this.third, this.fourth, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
