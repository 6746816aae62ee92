/*
 * Composable lambda bodies for LogsInsightsFragment, chosen by classId. Case 0 renders
 * SeparatorVisibility around a remembered lambda that is this class again with classId 1. The
 * default case builds the LogsInsights screen from the fragment's view model, a remembered
 * callback, icon painters and a LogsInsightsLaunchConfig copied from the fragment's arguments.
 * Both cases call skipToGroupEnd instead when shouldExecute returns false.
 */
package app.logs.ui;

import com.amazon.aws.console.mobile.R$drawable;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment;

import app.callbacks.FragmentCallback;
import app.collections.ArrayUtils;
import app.collections.ArraysKt;
import app.composition.ComposableLambdaKt;
import app.functions.Function2;
import app.functions.VoidAction;
import app.graphics.Painter;
import app.runtime.Composer;
import app.runtime.ComposerEmpty2;
import app.runtime.ComposerImpl;
import app.util.IconResolver;
import app.util.SeparatorVisibility;

import is.Unit;

public final class LogsInsightsComposable implements Function2 {
    public final int classId;
    public final LogsInsightsFragment fragment;

    public LogsInsightsComposable(LogsInsightsFragment logsInsightsFragment, int i) {
        this.classId = i;
        this.fragment = logsInsightsFragment;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.classId) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) obj;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // Passes the low bit of changed and whether its two low bits differ from 2; when
                // shouldExecute says no, skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The content is a second instance with classId 1, so the default case below
                    // supplies what SeparatorVisibility shows.
                    SeparatorVisibility.render(ComposableLambdaKt.rememberComposableLambda(893006459, new LogsInsightsComposable(this.fragment, 1), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composer;
                int changed = (Integer) obj;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LogsInsightsFragment fragment = this.fragment;
                    // Gets the view model through the fragment's lazy holder on each run of this
                    // body.
                    LogsInsightsViewModel viewModel = (LogsInsightsViewModel) fragment.viewModelLazy.getValue();
                    boolean fragmentChanged = composerImpl.changedInstance(fragment);
                    Object callback = composerImpl.rememberedValue();
                    // The callback is rebuilt only when the fragment instance changed or nothing
                    // was remembered yet, so recompositions reuse the same FragmentCallback.
                    if (fragmentChanged || callback == ComposerEmpty2.EMPTY) {
                        callback = new FragmentCallback(23, fragment);
                        composerImpl.updateRememberedValue(callback);
                    }
                    String[] logGroupNames;
                    // Seven star painters go in as one list. Every launch setting is read from
                    // getArgs, and a null logGroupNames array is passed as null, not as an empty
                    // list.
                    LogsInsightsKt.LogsInsights(viewModel, (VoidAction) callback, null, fragment.insightsListener, null,
                            IconResolver.resolve(R$drawable.generated_by_ai_icon, composerImpl, 0),
                            IconResolver.resolve(R$drawable.ic_query_generator, composerImpl, 0),
                            ArrayUtils.listOf(new Painter[]{IconResolver.resolve(R$drawable.ic_star_1, composerImpl, 0),
                            IconResolver.resolve(R$drawable.ic_star_2, composerImpl, 0), IconResolver.resolve(R$drawable.ic_star_3, composerImpl, 0),
                            IconResolver.resolve(R$drawable.ic_star_4, composerImpl, 0), IconResolver.resolve(R$drawable.ic_star_5, composerImpl, 0),
                            IconResolver.resolve(R$drawable.ic_star_6, composerImpl, 0), IconResolver.resolve(R$drawable.ic_star_7, composerImpl, 0)}),
                            new LogsInsightsLaunchConfig(fragment.getArgs().source,
                            (logGroupNames = fragment.getArgs().logGroupNames) != null ? ArraysKt.toList(logGroupNames) : null,
                            fragment.getArgs().query, fragment.getArgs().startTime, fragment.getArgs().endTime,
                            fragment.getArgs().timeZone, fragment.getArgs().autoRun), composerImpl,
                            LogsInsightsViewModel.$stable | 0x1240000 | LogsInsightsLaunchConfig.$stable << 24, 20);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
