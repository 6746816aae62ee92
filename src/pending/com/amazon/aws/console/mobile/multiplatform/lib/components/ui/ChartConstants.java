/*
 * Holds fixed numbers for chart cards: sizes, dash patterns, text sizes, animation timings, label
 * counts and the no-data message. The private values are reached through the single INSTANCE
 * getters, and the public ones are compile-time constants.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.util.x9_2;

public final class ChartConstants {
    public static final long ANIMATION_DELAY_MULTIPLIER = 500;
    public static final float DASH_PHASE = 10.0f;
    public static final long GRADIENT_ANIMATION_DELAY = 1000;
    public static final double LABEL_STEP_DIVISOR = 5.0d;
    public static final String NO_DATA_MESSAGE = "No data available";
    public static final int POPUP_VALUE_DECIMALS = 2;
    public static final int STROKE_ANIMATION_DURATION = 2000;
    public static final long TIME_MULTIPLIER = 1000;
    public static final int VALUE_FORMAT_DECIMALS = 1;
    public static final int X_LABEL_COUNT = 6;
    public static final ChartConstants INSTANCE = new ChartConstants();
    private static final float CARD_HEIGHT = 375;
    private static final float RELATED_METRICS_CARD_HEIGHT = 280;
    private static final float NO_DATA_CARD_HEIGHT = 120;
    /**
     * 0.2d is narrowed to float once, when the class loads.
     */
    private static final float GRID_THICKNESS = (float) 0.2d;
    private static final float[] DASH_INTERVALS = {15.0f, 15.0f};
    /**
     * Both text sizes are computed once at class load by x9_2.d and are then returned as stored
     * longs.
     */
    private static final long POPUP_TEXT_SIZE = x9_2.d(11);
    private static final long NO_DATA_TEXT_SIZE = x9_2.d(18);
    private static final float THRESHOLD_STROKE_WIDTH = 2;
    private static final float[] THRESHOLD_DASH_INTERVALS = {10.0f, 10.0f};
    public static final int $stable = 8;

    private ChartConstants() {
    }

    public final float getCARD_HEIGHT_D9Ej5fM() {
        return CARD_HEIGHT;
    }

    /**
     * Returns the stored array itself, not a copy, so every caller gets the same instance.
     * THRESHOLD_DASH_INTERVALS is returned the same way.
     */
    public final float[] getDASH_INTERVALS() {
        return DASH_INTERVALS;
    }

    public final float getGRID_THICKNESS_D9Ej5fM() {
        return GRID_THICKNESS;
    }

    public final float getNO_DATA_CARD_HEIGHT_D9Ej5fM() {
        return NO_DATA_CARD_HEIGHT;
    }

    public final long getNO_DATA_TEXT_SIZE_XSAIIZE() {
        return NO_DATA_TEXT_SIZE;
    }

    public final long getPOPUP_TEXT_SIZE_XSAIIZE() {
        return POPUP_TEXT_SIZE;
    }

    public final float getRELATED_METRICS_CARD_HEIGHT_D9Ej5fM() {
        return RELATED_METRICS_CARD_HEIGHT;
    }

    public final float[] getTHRESHOLD_DASH_INTERVALS() {
        return THRESHOLD_DASH_INTERVALS;
    }

    public final float getTHRESHOLD_STROKE_WIDTH_D9Ej5fM() {
        return THRESHOLD_STROKE_WIDTH;
    }
}
