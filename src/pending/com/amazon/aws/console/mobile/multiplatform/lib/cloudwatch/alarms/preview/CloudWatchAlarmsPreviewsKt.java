/*
 * Three composable previews render CloudWatchAlarmListScreen: two use the All alarm type and one
 * uses InAlarm, and each passes alarm-click and banner callbacks that do nothing. Every preview
 * has the same shape: open a restart group, build or reuse its two remembered callbacks, call the
 * screen, then register a restart block so the preview can be run again. The private methods hold
 * the callback and restart bodies, and the public static methods at the end forward to them by
 * name. The previews share no state; each one keeps its callbacks in its own composer slots.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import is.Unit;

import app.preview.ComposableRestartLambda;

import js.EmptyList;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.e_2;
import r2.k_2;
import r2.p_2;

import s1.BannerMessageLambda;

import app.terminal.AlarmClickLambda;

import xs.Function1;
import xs.Function3;

public final class CloudWatchAlarmsPreviewsKt {
    /**
     * Opens a restart group, then either composes the screen or skips to the group end, depending
     * on the check below. The group is closed on both paths, so the start and end calls stay
     * paired whichever branch runs.
     */
    public static final void CloudWatchAlarmsEmptyPreview(Composer $composer, final int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(67663542);
        if ($composer2.T($changed & 1, $changed != 0)) {
            PreviewRepository previewRepo = new PreviewRepository();
            previewRepo.setMockData(EmptyList.INSTANCE);
            CloudWatchAlarmsType type = CloudWatchAlarmsType.All;
            // The remembered slots are read in a fixed order, the alarm callback first and then
            // the banner callback. The composer matches slots by call order, so changing this
            // order between runs would return the wrong object.
            Object rememberedAlarmAction = $composer2.rememberedValue();
            e_2 empty = k_2.a;
            // If the slot holds the same object as `empty`, a new callback is built and stored.
            // Any other value is reused as is, so repeated runs keep a single callback instance
            // instead of allocating a new one each time.
            if (rememberedAlarmAction == empty) {
                rememberedAlarmAction = new AlarmClickLambda(7);
                $composer2.updateRememberedValue(rememberedAlarmAction);
            }
            Function1 alarmAction = (Function1) rememberedAlarmAction;
            Object rememberedBannerAction = $composer2.rememberedValue();
            if (rememberedBannerAction == empty) {
                rememberedBannerAction = new BannerMessageLambda(4);
                $composer2.updateRememberedValue(rememberedBannerAction);
            }
            // The screen receives only the alarm type, the two remembered callbacks and the
            // current composer. Every other argument is null.
            CloudWatchAlarmListScreenKt.CloudWatchAlarmListScreen(type, null, alarmAction,
                    (Function3) rememberedBannerAction, null, null, null, null, null, null, $composer2, 3462, 1010);
        } else {
            // In this branch the screen is not called again and the composer keeps the group's
            // earlier output.
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null. A restart block is attached only when a non-null scope
        // comes back.
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableRestartLambda($changed, 16);
        }
    }

    /**
     * Body of the alarm-click callback: it ignores the alarm it is given and returns Unit.
     */
    private static final Unit CloudWatchAlarmsEmptyPreview$lambda$0$0(CWMetricAlarm it) {
        return Unit.INSTANCE;
    }

    /**
     * Body of the banner callback: it ignores the error id, the message and the banner type.
     */
    private static final Unit CloudWatchAlarmsEmptyPreview$lambda$1$0(String errorId, String message,
            KMPMessageBannerType type) {
        return Unit.INSTANCE;
    }

    /**
     * Restart body: runs the preview again with the saved flags ORed with 1. That sets the low
     * bit, which the preview passes as the first argument of its entry check.
     */
    private static final Unit CloudWatchAlarmsEmptyPreview$lambda$2(int changed, Composer composer,
            int recomposeFlags) {
        CloudWatchAlarmsEmptyPreview(composer, p_2.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same flow as the empty preview, with the InAlarm type and its own group key, callback
     * instances and restart block.
     */
    public static final void CloudWatchAlarmsInAlarmPreview(Composer $composer, final int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-2001956971);
        if ($composer2.T($changed & 1, $changed != 0)) {
            CloudWatchAlarmsType type = CloudWatchAlarmsType.InAlarm;
            Object rememberedAlarmAction = $composer2.rememberedValue();
            e_2 empty = k_2.a;
            if (rememberedAlarmAction == empty) {
                rememberedAlarmAction = new AlarmClickLambda(9);
                $composer2.updateRememberedValue(rememberedAlarmAction);
            }
            Function1 alarmAction = (Function1) rememberedAlarmAction;
            Object rememberedBannerAction = $composer2.rememberedValue();
            if (rememberedBannerAction == empty) {
                rememberedBannerAction = new BannerMessageLambda(6);
                $composer2.updateRememberedValue(rememberedBannerAction);
            }
            CloudWatchAlarmListScreenKt.CloudWatchAlarmListScreen(type, null, alarmAction,
                    (Function3) rememberedBannerAction, null, null, null, null, null, null, $composer2, 3462, 1010);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableRestartLambda($changed, 18);
        }
    }

    private static final Unit CloudWatchAlarmsInAlarmPreview$lambda$0$0(CWMetricAlarm it) {
        return Unit.INSTANCE;
    }

    private static final Unit CloudWatchAlarmsInAlarmPreview$lambda$1$0(String it, String message,
            KMPMessageBannerType type) {
        return Unit.INSTANCE;
    }

    private static final Unit CloudWatchAlarmsInAlarmPreview$lambda$2(int changed, Composer composer,
            int recomposeFlags) {
        CloudWatchAlarmsInAlarmPreview(composer, p_2.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the All type like the empty preview but creates no PreviewRepository. In every other
     * step it follows the same flow as the other two previews.
     */
    public static final void CloudWatchAlarmsLoadingPreview(Composer $composer, final int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(962038949);
        if ($composer2.T($changed & 1, $changed != 0)) {
            CloudWatchAlarmsType type = CloudWatchAlarmsType.All;
            Object rememberedAlarmAction = $composer2.rememberedValue();
            e_2 empty = k_2.a;
            if (rememberedAlarmAction == empty) {
                rememberedAlarmAction = new AlarmClickLambda(8);
                $composer2.updateRememberedValue(rememberedAlarmAction);
            }
            Function1 alarmAction = (Function1) rememberedAlarmAction;
            Object rememberedBannerAction = $composer2.rememberedValue();
            if (rememberedBannerAction == empty) {
                rememberedBannerAction = new BannerMessageLambda(5);
                $composer2.updateRememberedValue(rememberedBannerAction);
            }
            CloudWatchAlarmListScreenKt.CloudWatchAlarmListScreen(type, null, alarmAction,
                    (Function3) rememberedBannerAction, null, null, null, null, null, null, $composer2, 3462, 1010);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableRestartLambda($changed, 17);
        }
    }

    private static final Unit CloudWatchAlarmsLoadingPreview$lambda$0$0(CWMetricAlarm it) {
        return Unit.INSTANCE;
    }

    private static final Unit CloudWatchAlarmsLoadingPreview$lambda$1$0(String it, String message,
            KMPMessageBannerType type) {
        return Unit.INSTANCE;
    }

    private static final Unit CloudWatchAlarmsLoadingPreview$lambda$2(int changed, Composer composer,
            int recomposeFlags) {
        CloudWatchAlarmsLoadingPreview(composer, p_2.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Entry points invoked by the shared lambda classes.
    public static Unit onLoadingPreviewAlarmClick(CWMetricAlarm it) {
        return CloudWatchAlarmsLoadingPreview$lambda$0$0(it);
    }

    /**
     * These public forwards return whatever their private body returns, and every one of those
     * bodies returns Unit.
     */
    public static Unit onEmptyPreviewBanner(String errorId, String message, KMPMessageBannerType type) {
        return CloudWatchAlarmsEmptyPreview$lambda$1$0(errorId, message, type);
    }

    public static Unit onInAlarmPreviewBanner(String errorId, String message, KMPMessageBannerType type) {
        return CloudWatchAlarmsInAlarmPreview$lambda$1$0(errorId, message, type);
    }

    /**
     * The restart forwards pass all three arguments unchanged to the matching private restart
     * body.
     */
    public static Unit restartEmptyPreview(int changed, Composer composer, int recomposeFlags) {
        return CloudWatchAlarmsEmptyPreview$lambda$2(changed, composer, recomposeFlags);
    }

    public static Unit restartLoadingPreview(int changed, Composer composer, int recomposeFlags) {
        return CloudWatchAlarmsLoadingPreview$lambda$2(changed, composer, recomposeFlags);
    }

    public static Unit onLoadingPreviewBanner(String errorId, String message, KMPMessageBannerType type) {
        return CloudWatchAlarmsLoadingPreview$lambda$1$0(errorId, message, type);
    }

    /**
     * The click forwards take a CWMetricAlarm only to hand it to a body that ignores it.
     */
    public static Unit onInAlarmPreviewAlarmClick(CWMetricAlarm it) {
        return CloudWatchAlarmsInAlarmPreview$lambda$0$0(it);
    }

    public static Unit restartInAlarmPreview(int changed, Composer composer, int recomposeFlags) {
        return CloudWatchAlarmsInAlarmPreview$lambda$2(changed, composer, recomposeFlags);
    }

    public static Unit onEmptyPreviewAlarmClick(CWMetricAlarm it) {
        return CloudWatchAlarmsEmptyPreview$lambda$0$0(it);
    }
}
