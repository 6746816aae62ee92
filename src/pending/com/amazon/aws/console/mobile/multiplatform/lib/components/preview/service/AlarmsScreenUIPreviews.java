/*
 * Renders the alarms screen in four preview variants, each fed canned alarm JSON. Each public
 * preview method opens a restart group, folds a receiver-change check into its flags, builds the
 * JSON, and hands it to ACMATheme_androidKt.AcmaTheme_KTwxG1Y inside a block made by d_2.d around
 * a PreviewComposable. The private $lambda$0 methods wrap content in n8_2.a. The $lambda$0$0
 * methods call AlarmsScreenUIKt.AlarmsScreenUI with the JSON, a string matching the JSON's
 * namespace field or null, a title, and a breadcrumb or null. The $lambda$1 methods re-enter the
 * preview methods, and the public static methods expose each private lambda by forwarding its
 * arguments unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import app.dispatch2.AlarmsPreviewComposable;
import app.dispatch2.PreviewComposable;

import is.Unit;

import app.composable.n8_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

import z2.d_2;

/**
 * The preview methods are instance methods, so the receiver is both fed into each change check and
 * captured in each AlarmsPreviewComposable, which keeps the instance alive for later restarts.
 */
public final class AlarmsScreenUIPreviews {
    public static final int $stable = 0;

    /**
     * Content step of the custom-title variant: when the gate passes it calls n8_2.a with its
     * seven leading arguments left null or zero and a body made by d_2.d from group key
     * -1736268855 and PreviewComposable(sampleJson, 3).
     */
    private static final Unit AlarmsScreenCustomTitlePreview$lambda$0(String sampleJson, Composer composer,
            int $changed) {
        // The low two bits of $changed decide the gate: for $changed = 2, (2 & 3) is 2, so this is
        // false and flags is 0; for $changed = 3 it is true and flags is 1.
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            // The trailing 127 is binary 1111111, one bit per leading argument here, and all seven
            // are passed as null or zero.
            n8_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    d_2.d(-1736268855, new PreviewComposable(sampleJson, 3), compose), compose, 12582912, 127);
        } else {
            // When compose.T rejects the pass, nothing is emitted and the composer moves past this
            // group, keeping the earlier output.
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the custom-title variant: renders the sample JSON with a custom title and breadcrumb
     * and no namespace string.
     */
    private static final Unit AlarmsScreenCustomTitlePreview$lambda$0$0(String sampleJson, Composer composer,
            int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            // The trailing 18 is binary 10010, marking the second and fifth arguments, the two
            // nulls, as left at their defaults, the same mask rule ErrorPage uses in the error
            // previews.
            AlarmsScreenUIKt.AlarmsScreenUI(sampleJson, null,
                    "Application Health Alarms", "Applications > Production", null, compose, 3456, 18);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart step: calls AlarmsScreenCustomTitlePreview again with bit 1 set in $changed before
     * it passes through p_2.updateChangedFlags, so $changed = 0 goes in as 1; the int it argument
     * is not read.
     */
    private static final Unit AlarmsScreenCustomTitlePreview$lambda$1(AlarmsScreenUIPreviews this$0, int $changed,
            Composer composer, int it) {
        this$0.AlarmsScreenCustomTitlePreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content step of the multiple-alarms variant, same gate as the custom-title one but with
     * group key -1353176682 and PreviewComposable(multipleAlarmsJson, 0).
     */
    private static final Unit AlarmsScreenMultipleAlarmsPreview$lambda$0(String multipleAlarmsJson,
            Composer composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            n8_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    d_2.d(-1353176682, new PreviewComposable(multipleAlarmsJson, 0), compose), compose, 12582912,
                    127);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the multiple-alarms variant; it passes all four strings, and the trailing 16 (binary
     * 10000) marks only the fifth argument, the null, as defaulted.
     */
    private static final Unit AlarmsScreenMultipleAlarmsPreview$lambda$0$0(String multipleAlarmsJson,
            Composer composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            AlarmsScreenUIKt.AlarmsScreenUI(multipleAlarmsJson, "AWS/RDS", "Database Alarms",
                    "RDS > Instances > my-database", null, compose, 3504, 16);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart step for AlarmsScreenMultipleAlarmsPreview, built the same way as the custom-title
     * one.
     */
    private static final Unit AlarmsScreenMultipleAlarmsPreview$lambda$1(AlarmsScreenUIPreviews this$0,
            int $changed, Composer composer, int it) {
        this$0.AlarmsScreenMultipleAlarmsPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content step of the no-breadcrumb variant, with group key 1740821000 and
     * PreviewComposable(sampleJson, 6).
     */
    private static final Unit AlarmsScreenNoBreadcrumbPreview$lambda$0(String sampleJson, Composer composer,
            int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            n8_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    d_2.d(1740821000, new PreviewComposable(sampleJson, 6), compose), compose, 12582912, 127);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the no-breadcrumb variant: the fourth and fifth arguments are null, and the trailing
     * 24 is binary 11000, marking exactly those two as defaulted.
     */
    private static final Unit AlarmsScreenNoBreadcrumbPreview$lambda$0$0(String sampleJson, Composer composer,
            int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            AlarmsScreenUIKt.AlarmsScreenUI(sampleJson, "AWS/Lambda", "Lambda Function Alarms", null, null, compose,
                    432, 24);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart step for AlarmsScreenNoBreadcrumbPreview.
     */
    private static final Unit AlarmsScreenNoBreadcrumbPreview$lambda$1(AlarmsScreenUIPreviews this$0, int $changed,
            Composer composer, int it) {
        this$0.AlarmsScreenNoBreadcrumbPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content step of the main variant, with group key -1125867836 and
     * PreviewComposable(sampleJson, 5).
     */
    private static final Unit AlarmsScreenPreview$lambda$0(String sampleJson, Composer composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            n8_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                    d_2.d(-1125867836, new PreviewComposable(sampleJson, 5), compose), compose, 12582912, 127);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the main variant; like the multiple-alarms body it passes every string and uses mask
     * 16, so only the fifth argument falls back.
     */
    private static final Unit AlarmsScreenPreview$lambda$0$0(String sampleJson, Composer composer, int $changed) {
        boolean parametersChanged = ($changed & 3) != 2;
        int flags = $changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.T(flags, parametersChanged)) {
            AlarmsScreenUIKt.AlarmsScreenUI(sampleJson, "AWS/EC2", "CloudWatch Alarms",
                    "EC2 > Instances > i-1234567890abcdef0", null, compose, 3504, 16);
        } else {
            compose.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart step for AlarmsScreenPreview.
     */
    private static final Unit AlarmsScreenPreview$lambda$1(AlarmsScreenUIPreviews this$0, int $changed,
            Composer composer, int it) {
        this$0.AlarmsScreenPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders from here on let other classes reach the private lambdas; each passes its
     * arguments through and returns the lambda's Unit.
     */
    public static Unit customTitlePreviewEntry(AlarmsScreenUIPreviews previews, int $changed, Composer composer,
            int it) {
        return AlarmsScreenCustomTitlePreview$lambda$1(previews, $changed, composer, it);
    }

    public static Unit noBreadcrumbPreviewEntry(AlarmsScreenUIPreviews previews, int $changed, Composer composer,
            int it) {
        return AlarmsScreenNoBreadcrumbPreview$lambda$1(previews, $changed, composer, it);
    }

    /**
     * Reaches the content step of the multiple-alarms variant.
     */
    public static Unit multipleAlarmsContent(String multipleAlarmsJson, Composer composer, int $changed) {
        return AlarmsScreenMultipleAlarmsPreview$lambda$0(multipleAlarmsJson, composer, $changed);
    }

    /**
     * Builds the JSON for the multiple-alarms preview: the alarmDimensionValue is also the only
     * key of the alarms map, and that key holds three alarms in states ALARM, OK and
     * INSUFFICIENT_DATA, so one screen shows all three. Each alarm repeats its name and identifier
     * under two keys. A new string is built on each call.
     */
    private final String createMultipleAlarmsJson() {
        return "{\n" +
                "    \"alarmDimensionValue\": \"my-database\",\n" +
                "    \"alarms\": {\n" +
                "        \"my-database\": [\n" +
                "            {\n" +
                "                \"alarmName\": \"HighDatabaseConnections\",\n" +
                "                \"name\": \"HighDatabaseConnections\",\n" +
                "                \"alarmArn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighDatabaseConnections\",\n" +
                "                \"arn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighDatabaseConnections\",\n" +
                "                \"stateValue\": \"ALARM\",\n" +
                "                \"stateReason\": \"Threshold Crossed: 1 datapoint [150.0] was greater than the threshold (100.0).\",\n" +
                "                \"stateUpdatedTimestamp\": \"2024-01-15T11:00:00Z\",\n" +
                "                \"threshold\": 100.0,\n" +
                "                \"metricName\": \"DatabaseConnections\",\n" +
                "                \"namespace\": \"AWS/RDS\",\n" +
                "                \"statistic\": \"Average\",\n" +
                "                \"dimensions\": [\n" +
                "                    {\n" +
                "                        \"name\": \"DBInstanceIdentifier\",\n" +
                "                        \"value\": \"my-database\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"alarmDescription\": \"Alert when database connections exceed 100\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"alarmName\": \"HighReadLatency\",\n" +
                "                \"name\": \"HighReadLatency\",\n" +
                "                \"alarmArn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighReadLatency\",\n" +
                "                \"arn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighReadLatency\",\n" +
                "                \"stateValue\": \"OK\",\n" +
                "                \"stateReason\": \"Threshold Crossed: 1 datapoint [5.0] was not greater than the threshold (10.0).\",\n" +
                "                \"stateUpdatedTimestamp\": \"2024-01-15T10:45:00Z\",\n" +
                "                \"threshold\": 10.0,\n" +
                "                \"metricName\": \"ReadLatency\",\n" +
                "                \"namespace\": \"AWS/RDS\",\n" +
                "                \"statistic\": \"Average\",\n" +
                "                \"dimensions\": [\n" +
                "                    {\n" +
                "                        \"name\": \"DBInstanceIdentifier\",\n" +
                "                        \"value\": \"my-database\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"alarmDescription\": \"Alert when read latency exceeds 10ms\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"alarmName\": \"LowFreeStorageSpace\",\n" +
                "                \"name\": \"LowFreeStorageSpace\",\n" +
                "                \"alarmArn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:LowFreeStorageSpace\",\n" +
                "                \"arn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:LowFreeStorageSpace\",\n" +
                "                \"stateValue\": \"INSUFFICIENT_DATA\",\n" +
                "                \"stateReason\": \"Insufficient Data: 0 datapoints were received.\",\n" +
                "                \"stateUpdatedTimestamp\": \"2024-01-15T10:30:00Z\",\n" +
                "                \"threshold\": 10.0,\n" +
                "                \"metricName\": \"FreeStorageSpace\",\n" +
                "                \"namespace\": \"AWS/RDS\",\n" +
                "                \"statistic\": \"Average\",\n" +
                "                \"dimensions\": [\n" +
                "                    {\n" +
                "                        \"name\": \"DBInstanceIdentifier\",\n" +
                "                        \"value\": \"my-database\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"alarmDescription\": \"Alert when free storage space falls below 10GB\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * Builds the JSON shared by the main, custom-title and no-breadcrumb previews: one map key
     * equal to alarmDimensionValue, holding two alarms, one in state ALARM and one in state OK.
     */
    private final String createSampleAlarmsJson() {
        return "{\n" +
                "    \"alarmDimensionValue\": \"i-1234567890abcdef0\",\n" +
                "    \"alarms\": {\n" +
                "        \"i-1234567890abcdef0\": [\n" +
                "            {\n" +
                "                \"alarmName\": \"HighCPUUtilization\",\n" +
                "                \"name\": \"HighCPUUtilization\",\n" +
                "                \"alarmArn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighCPUUtilization\",\n" +
                "                \"arn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:HighCPUUtilization\",\n" +
                "                \"stateValue\": \"ALARM\",\n" +
                "                \"stateReason\": \"Threshold Crossed: 1 datapoint [85.0] was greater than the threshold (80.0).\",\n" +
                "                \"stateUpdatedTimestamp\": \"2024-01-15T10:30:00Z\",\n" +
                "                \"threshold\": 80.0,\n" +
                "                \"metricName\": \"CPUUtilization\",\n" +
                "                \"namespace\": \"AWS/EC2\",\n" +
                "                \"statistic\": \"Average\",\n" +
                "                \"dimensions\": [\n" +
                "                    {\n" +
                "                        \"name\": \"InstanceId\",\n" +
                "                        \"value\": \"i-1234567890abcdef0\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"alarmDescription\": \"Alert when CPU utilization exceeds 80%\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"alarmName\": \"LowDiskSpace\",\n" +
                "                \"name\": \"LowDiskSpace\",\n" +
                "                \"alarmArn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:LowDiskSpace\",\n" +
                "                \"arn\": \"arn:aws:cloudwatch:us-east-1:123456789012:alarm:LowDiskSpace\",\n" +
                "                \"stateValue\": \"OK\",\n" +
                "                \"stateReason\": \"Threshold Crossed: 1 datapoint [25.0] was not less than the threshold (20.0).\",\n" +
                "                \"stateUpdatedTimestamp\": \"2024-01-15T09:15:00Z\",\n" +
                "                \"threshold\": 20.0,\n" +
                "                \"metricName\": \"DiskSpaceUtilization\",\n" +
                "                \"namespace\": \"AWS/EC2\",\n" +
                "                \"statistic\": \"Average\",\n" +
                "                \"dimensions\": [\n" +
                "                    {\n" +
                "                        \"name\": \"InstanceId\",\n" +
                "                        \"value\": \"i-1234567890abcdef0\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"alarmDescription\": \"Alert when disk space falls below 20%\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * Reaches the restart step of the main variant.
     */
    public static Unit previewEntry(AlarmsScreenUIPreviews previews, int $changed, Composer composer, int it) {
        return AlarmsScreenPreview$lambda$1(previews, $changed, composer, it);
    }

    /**
     * Reaches the body of the main variant.
     */
    public static Unit previewBody(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenPreview$lambda$0$0(sampleJson, composer, $changed);
    }

    /**
     * Reaches the content step of the no-breadcrumb variant.
     */
    public static Unit noBreadcrumbContent(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenNoBreadcrumbPreview$lambda$0(sampleJson, composer, $changed);
    }

    /**
     * Reaches the body of the custom-title variant.
     */
    public static Unit customTitleBody(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenCustomTitlePreview$lambda$0$0(sampleJson, composer, $changed);
    }

    /**
     * Reaches the restart step of the multiple-alarms variant.
     */
    public static Unit multipleAlarmsPreviewEntry(AlarmsScreenUIPreviews previews, int $changed, Composer composer,
            int it) {
        return AlarmsScreenMultipleAlarmsPreview$lambda$1(previews, $changed, composer, it);
    }

    /**
     * Reaches the body of the multiple-alarms variant.
     */
    public static Unit multipleAlarmsBody(String multipleAlarmsJson, Composer composer, int $changed) {
        return AlarmsScreenMultipleAlarmsPreview$lambda$0$0(multipleAlarmsJson, composer, $changed);
    }

    /**
     * Reaches the content step of the custom-title variant.
     */
    public static Unit customTitleContent(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenCustomTitlePreview$lambda$0(sampleJson, composer, $changed);
    }

    /**
     * Reaches the content step of the main variant.
     */
    public static Unit sampleAlarmsContent(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenPreview$lambda$0(sampleJson, composer, $changed);
    }

    /**
     * Reaches the body of the no-breadcrumb variant.
     */
    public static Unit noBreadcrumbBody(String sampleJson, Composer composer, int $changed) {
        return AlarmsScreenNoBreadcrumbPreview$lambda$0$0(sampleJson, composer, $changed);
    }

    /**
     * Preview with a custom title over the two-alarm sample. The restart group opened here must be
     * closed by endRestartGroup on both branches, or the composer's group nesting breaks.
     */
    public final void AlarmsScreenCustomTitlePreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-265048770);
        // record whether this receiver changed unless the caller already did
        int dirty;
        // Bits 4 and 2 record the receiver check. For $changed = 1 and an unchanged receiver,
        // dirty becomes 2 | 1 = 3, so (dirty & 3) != 2 holds and the body runs; for $changed = 0,
        // dirty is 2 and the group is skipped.
        if (($changed & 6) == 0) {
            dirty = (compose.changed(this) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (compose.T(dirty & 1, (dirty & 3) != 2)) {
            // The JSON is rebuilt each time this branch runs; skipped passes never build it.
            String sampleJson = createSampleAlarmsJson();
            // The trailing 3 marks the first two arguments, 0L and false, as defaulted, so only
            // the content block is really supplied.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    d_2.d(152257540, new PreviewComposable(sampleJson, 2), compose), compose, 384, 3);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        // The scope can be null, and the block is stored only when it exists. It receives the
        // caller's $changed, not dirty, so a restart repeats the receiver check.
        if (endRestartGroup != null) {
            endRestartGroup.block = new AlarmsPreviewComposable(this, $changed, 1);
        }
    }

    /**
     * Preview of the three-alarm JSON with its own title and breadcrumb; flags, gate and restart
     * follow AlarmsScreenCustomTitlePreview.
     */
    public final void AlarmsScreenMultipleAlarmsPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(1918087169);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (compose.changed(this) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (compose.T(dirty & 1, (dirty & 3) != 2)) {
            // Only this variant uses createMultipleAlarmsJson.
            String multipleAlarmsJson = createMultipleAlarmsJson();
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    d_2.d(-39953541, new PreviewComposable(multipleAlarmsJson, 1), compose), compose, 384, 3);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            // The third argument here is 0; the other preview methods pass 1, 2 and 3.
            endRestartGroup.block = new AlarmsPreviewComposable(this, $changed, 0);
        }
    }

    /**
     * Preview of the two-alarm sample without a breadcrumb, built like the other preview methods.
     */
    public final void AlarmsScreenNoBreadcrumbPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(104003379);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (compose.changed(this) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (compose.T(dirty & 1, (dirty & 3) != 2)) {
            String sampleJson = createSampleAlarmsJson();
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    d_2.d(155597101, new PreviewComposable(sampleJson, 4), compose), compose, 384, 3);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AlarmsPreviewComposable(this, $changed, 2);
        }
    }

    /**
     * Main preview of the two-alarm sample with every string given; same group, flag and restart
     * steps as the others.
     */
    public final void AlarmsScreenPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(1641737327);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (compose.changed(this) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Same gate as in the other preview methods: dirty & 1 and whether (dirty & 3) is other
        // than 2.
        if (compose.T(dirty & 1, (dirty & 3) != 2)) {
            String sampleJson = createSampleAlarmsJson();
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    d_2.d(1108727145, new PreviewComposable(sampleJson, 7), compose), compose, 384, 3);
        } else {
            compose.skipToGroupEnd();
        }
        // re-run this preview with the same arguments when it is recomposed
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AlarmsPreviewComposable(this, $changed, 3);
        }
    }
}
