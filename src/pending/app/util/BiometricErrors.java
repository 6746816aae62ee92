/*
 * Two unrelated static helpers: one lazily builds and caches the object named
 * "AutoMirrored.Outlined.ArrowRight" through the t3 builder, the other maps a biometric error code
 * to a localized string resource.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class BiometricErrors {
    public static t3.f_2 _arrowRight;

    public static final t3.f_2 getArrowRight() {
        // The built value is cached in the public static _arrowRight, so later calls return the
        // same object without rebuilding it.
        t3.f_2 value = _arrowRight;
        if (value != null) {
            return value;
        }
        t3.e_2 builder = new t3.e_2("AutoMirrored.Outlined.ArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        int fillAlpha = t3.g0_2.a;
        n3.s0_2 fill = new n3.s0_2(n3.s_2.b);
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new t3.n_2(10.0F, 17.0F));
        nodes.add(new t3.u_2(5.0F, -5.0F));
        nodes.add(new t3.u_2(-5.0F, -5.0F));
        nodes.add(new t3.z_2(10.0F));
        nodes.add(t3.j_2.c);
        t3.e_2.d(builder, nodes, fill, 1.0F, 1.0F);
        return _arrowRight = builder.e();
    }

    /**
     * Codes 7 and 9 share one string; 1, 10, 11 and 12 each get their own; any other code is
     * logged and falls back to a separate default resource.
     */
    public static String getBiometricErrorMessage(Context context, int errCode) {
        String str;
        // A null context short-circuits to an empty string before any lookup.
        if (context == null) {
            return "";
        }
        if (errCode == 1) {
            str = context.getString(2132017628);
        } else if (errCode != 7) {
            if (errCode != 9) {
                if (errCode == 10) {
                    str = context.getString(2132017632);
                } else if (errCode == 11) {
                    str = context.getString(2132017631);
                } else if (errCode != 12) {
                    Log.e("BiometricUtils", "Unknown error code: " + errCode);
                    str = context.getString(2132017516);
                } else {
                    str = context.getString(2132017629);
                }
            } else {
                str = context.getString(2132017630);
            }
        } else {
            str = context.getString(2132017630);
        }
        return str;
    }
}
