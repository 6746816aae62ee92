/*
 * Serves thirty different two-argument callbacks through one Function2 class, choosing the
 * behaviour by kind. Kinds 0 to 22 are Koin definition factories that forward the scope and
 * parameters to a KoinModules provider and return what it builds. Kinds 23, 28 and the default are
 * composable bodies that draw an icon or text; 24 reads a Float state; 25 to 27 forward to preview
 * lambdas. Kind is fixed at construction, so each registration site needs its own instance with
 * the right number.
 */
package app.ui.modules;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.preview.ComposableSingletons$FeedNoticePreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.koin.KoinModules;

import koinscope.Scope2;
import koinparams.ParametersHolder;

import scopes.ContentScope;

import app.util.InfoIcon;
import app.util.StringResolver;

import icons.NoticeIcon;

import lang.Unit;

import layout.SizeKt;

import modifier.ModifierCompanion;

import app.composable.ButtonColors;
import app.composable.ButtonColorsLocal;
import app.composable.CardIcon;
import app.composable.CardTheme;
import app.composable.TextKt;
import app.composable.ThemeColorsKt;

import lambdas.ComposableLambdaBody;

import runtime.Composer;
import runtime.ComposerImpl;

import schema.TextStyle;

import functions.Function2;

public final class KoinModuleRouter implements Function2 {
    // Selects which definition or composable body this instance runs
    public final int kind;

    /**
     * Any int is accepted; for example, 40 or -1 falls through to the default info-icon body, so
     * an out-of-range kind does not fail.
     */
    public KoinModuleRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These numbers must stay aligned with those passed where instances are created; shifting
        // a case sends factories to the wrong provider.
        switch (this.kind) {
            case 0:
                // Koin calls definitions with a scope and a ParametersHolder; an argument of any
                // other type fails at the cast.
                return KoinModules.provideApi((Scope2) obj, (ParametersHolder) obj2);
            case 1:
                return KoinModules.provideTooltipDatabase((Scope2) obj, (ParametersHolder) obj2);
            case 2:
                return KoinModules.provideTooltipRepository((Scope2) obj, (ParametersHolder) obj2);
            case 3:
                return KoinModules.provideTooltipManager((Scope2) obj, (ParametersHolder) obj2);
            case 4:
                return KoinModules.provideRecentResourceDatabase((Scope2) obj, (ParametersHolder) obj2);
            case 5:
                return KoinModules.provideRecentResourceRepository((Scope2) obj, (ParametersHolder) obj2);
            case 6:
                return KoinModules.provideRecentResourceManager((Scope2) obj, (ParametersHolder) obj2);
            case 7:
                return KoinModules.provideCloudWatchAlarmsApi((Scope2) obj, (ParametersHolder) obj2);
            case 8:
                return KoinModules.provideSharedTextToSpeech((Scope2) obj, (ParametersHolder) obj2);
            case 9:
                return KoinModules.provideCloudWatchAlarmRepository((Scope2) obj, (ParametersHolder) obj2);
            case 10:
                return KoinModules.provideCloudWatchAlarmListViewModel((Scope2) obj, (ParametersHolder) obj2);
            case 11:
                return KoinModules.provideCloudWatchLogsApi((Scope2) obj, (ParametersHolder) obj2);
            case 12:
                return KoinModules.provideDescribeQueryDefinitionsApi((Scope2) obj, (ParametersHolder) obj2);
            case 13:
                return KoinModules.provideExploreRelatedApi((Scope2) obj, (ParametersHolder) obj2);
            case 14:
                return KoinModules.provideAwsClock((Scope2) obj, (ParametersHolder) obj2);
            case 15:
                return KoinModules.provideCostExplorerApi((Scope2) obj, (ParametersHolder) obj2);
            case 16:
                return KoinModules.provideFeedViewModel((Scope2) obj, (ParametersHolder) obj2);
            case 17:
                return KoinModules.provideFeedDisclosureStorage((Scope2) obj, (ParametersHolder) obj2);
            case 18:
                return KoinModules.provideFeedDisclosureManager((Scope2) obj, (ParametersHolder) obj2);
            case 19:
                return KoinModules.provideDependency((Scope2) obj, (ParametersHolder) obj2);
            case 20:
                return KoinModules.provideShareManager((Scope2) obj, (ParametersHolder) obj2);
            case 21:
                return KoinModules.provideNetworkRequestTransformer((Scope2) obj, (ParametersHolder) obj2);
            case 22:
                return KoinModules.provideDataFetcher((Scope2) obj, (ParametersHolder) obj2);
            case 23: {
                Composer composer = (Composer) obj;
                // obj2 is the change-flags int that Compose passes to composable lambdas.
                int flags = (Integer) obj2;
                // Bit 0 becomes the first argument, and the second is false only when the low two
                // bits equal 2. For example, flags 2 gives (0, false), letting the composer skip,
                // while flags 1 or 3 gives (1, true).
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // iconTint is read from the ButtonColors composition local provided above this
                    // call.
                    CardIcon.icon(NoticeIcon.get(), StringResolver.getString((ComposerImpl) composer, 2132018082), null, ((ButtonColors) ((ComposerImpl) composer).consume(ButtonColorsLocal.local)).iconTint, (ComposerImpl) composer, 0, 4);
                }
                else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ContentScope scope = (ContentScope) obj;
                // The scope is not used; a state value that is not a Float throws a
                // ClassCastException here.
                return (Float) ((ComposableLambdaBody) obj2).state.getValue();
            }
            case 25:
                // Kinds 25 to 27 pass the composer and flags unchanged to the preview lambdas.
                return ComposableSingletons$FeedNoticePreviewKt.lambda3((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$FeedNoticePreviewKt.lambda4((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$FeedNoticePreviewKt.lambda5((Composer) obj, (Integer) obj2);
            case 28: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The body text style comes from the CardTheme composition local.
                    TextStyle textStyle = ((CardTheme) ((ComposerImpl) composer).consume(ThemeColorsKt.localThemeColors)).bodyStyle;
                    // The modifier comes from SizeKt.fill with fraction 1f.
                    TextKt.text(StringResolver.getString((ComposerImpl) composer, 2132017531), SizeKt.fill(ModifierCompanion.INSTANCE, 1f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, (ComposerImpl) composer, 0x30, 0, 0x1FFFC);
                }
                else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Same skip test as kind 23, but the icon is InfoIcon and the tint argument is
                    // 0L rather than a value read from a composition local.
                    CardIcon.icon(InfoIcon.get(), StringResolver.getString((ComposerImpl) composer, 2132017264), null, 0L, (ComposerImpl) composer, 0, 12);
                }
                else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
