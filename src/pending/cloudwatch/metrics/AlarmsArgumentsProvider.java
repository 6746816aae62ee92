/*
 * Supplier for an alarms fragment, chosen by kind. Kinds 0 to 2 call m.a_2.e with a class token
 * and sj.c.b of the fragment. Any other kind returns the fragment's F bundle.
 */
package cloudwatch.metrics;

import android.os.Bundle;

import acma.HttpRequests;

import androidx.fragment.app.c0;

import com.amazon.aws.console.mobile.ui.metrics.AlarmsFragment;

import kotlin.jvm.functions.Function0;

import app.text2.StringPair;

import util.ArgumentChecker;

public final class AlarmsArgumentsProvider implements Function0 {
    public final int kind;
    public final AlarmsFragment fragment;

    public AlarmsArgumentsProvider(AlarmsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.a_2.e(HttpRequests.class, sj.c.b(this.fragment), null, null);
            case 1:
                return m.a_2.e(StringPair.class, sj.c.b(this.fragment), null, null);
            case 2:
                return m.a_2.e(ru.d_2.class, sj.c.b(this.fragment), null, null);
            default: {
                c0 fragment = this.fragment;
                Bundle bundle = fragment.F;
                // A missing bundle is reported through ArgumentChecker with the fragment, and null
                // is still returned, so callers must handle null.
                if (bundle == null) {
                    ArgumentChecker.logNullArguments(fragment, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
            }
        }
    }
}
