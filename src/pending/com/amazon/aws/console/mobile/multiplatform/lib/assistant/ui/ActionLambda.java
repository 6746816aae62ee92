/*
 * Wraps one of three no-argument actions in a single class, chosen by mode and run by invoke. Mode
 * 0 passes enabled and the three object slots to ChatComponentsKt.isPromptInputEnabled. Mode 1
 * passes them to ResourcesScreenKt.onResourceCardTapped. Any other mode runs the settings branch
 * inline. The slots are untyped, so the caller must store objects that match the casts of the
 * chosen mode; a mismatch throws ClassCastException only when invoke runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;

import r2.v0;

public final class ActionLambda implements xs.a_2 {
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final Object primary;

    public ActionLambda(int mode, Object primary, Object secondary, Object tertiary, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public Object invoke() {

        switch (mode) {
            case 0: {

                return ChatComponentsKt.isPromptInputEnabled(this.enabled, (String) this.primary, (v0) this.secondary, (r2.c0) this.tertiary);
            }

            case 1: {
                return ResourcesScreenKt.onResourceCardTapped(this.enabled, (xs.l) this.primary, (Resource) this.secondary, (xs.a_2) this.tertiary);
            }

            default: {
                xs.a_2 primary = (xs.a_2) this.primary;
                Context context = (Context) this.secondary;
                xs.a_2 tertiary = (xs.a_2) this.tertiary;

                // When enabled, primary runs first and then the settings screen opens; otherwise
                // only tertiary runs, and both paths return is.z_2.a.
                if (this.enabled) {
                    primary.invoke();
                    // Opens this app's page in the system settings.
                    context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", context.getPackageName(), null)).addFlags(268435456));
                } else tertiary.invoke();
                return is.z_2.a;
            }


        }

    }

    public final int mode;
}
