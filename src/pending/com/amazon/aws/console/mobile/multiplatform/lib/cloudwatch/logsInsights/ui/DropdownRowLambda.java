/*
 * Wraps one of two composable calls behind a single two-argument function, chosen by a mode fixed
 * in the constructor. Mode 0 lays out a padded column of rows from a list and a time zone, and
 * mode 1 draws dropdown content for a component with a modifier. The composer and changed-flags
 * integer given to invoke are forwarded unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent;

import g3.Modifier;

import r2.Composer;

import xs.Function2;

import java.util.ArrayList;

public final class DropdownRowLambda implements Function2 {

    public final int mode;
    public final float paddingDp;
    /**
     * Holds the row list in mode 0 and the Modifier in mode 1, and component holds the matching
     * second value, so invoke must cast both by mode.
     */
    public final Object items;
    public final Object component;

    public DropdownRowLambda(float paddingDp, ArrayList items, TimeZoneType timeZone) {
        super();
        this.mode = 0;
        this.paddingDp = paddingDp;
        this.items = items;
        this.component = timeZone;
    }

    public DropdownRowLambda(Modifier modifier, DropdownComponent component, float paddingDp) {
        super();
        this.mode = 1;
        this.items = modifier;
        this.component = component;
        this.paddingDp = paddingDp;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0: {
                return LogsInsightsRowKt.paddedContentColumn(this.paddingDp, (ArrayList) this.items, (TimeZoneType) this.component, (Composer) o, (Integer) o1);
            }
            default: {
                return DropdownUIKt.DropdownContent((Modifier) this.items, (DropdownComponent) this.component, this.paddingDp, (Composer) o, (Integer) o1);
            }
        }
    }
}
