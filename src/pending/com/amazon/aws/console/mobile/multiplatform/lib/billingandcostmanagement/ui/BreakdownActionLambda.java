/*
 * Packs five unrelated one-argument actions behind one Function1, and each action reads the shared
 * target object and boolean flag differently according to code. Case 0 renders charge breakdown
 * details, and cases 1 to 3 cast the target to other types and pass the flag to them. The default
 * case appends a single byte to a StringBuilder.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeBreakdown;

import app.ui.actions2.a2_2;
import app.ui.actions2.e2_2;
import app.ui.actions2.w1_2;
import app.util.lb_2;
import is.Unit;
import xs.Function1;

public final class BreakdownActionLambda implements Function1 {
    public final int code;
    public final boolean flag;
    public final Object target;

    /**
     * The target's real type depends on code, and each branch casts it back; a mismatch fails only
     * when invoke runs.
     */
    public BreakdownActionLambda(Object target, boolean flag, int code) {
        this.code = code;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.code) {
            case 0:
                return BillsSectionCardsKt.renderChargeBreakdownDetails(this.flag, (ChargeBreakdown) this.target, (n4.a0_2) input);
            case 1:
                e2_2 source = (e2_2) this.target;
                w1_2 writer = (w1_2) input;
                // Calling getClass makes a null input fail here with NullPointerException before
                // any later step.
                writer.getClass();
                boolean nullable = this.flag;
                // With the flag set, ':' goes to lb_2.b before w1_2.o runs. Without the flag that
                // step is skipped, and the same flag is also passed into the cg.h0_2 given to
                // a2_2.a.
                if (nullable) {
                    lb_2.b(writer, ':');
                }
                w1_2.o(writer);
                a2_2.a(writer, source, new cg.h0_2(nullable, 4));
                return Unit.INSTANCE;
            case 2:
                an.u_2 holder = (e.d_2) this.target;
                h7.c event = (h7.c) input;
                d.x_2 backCallback = (androidx.fragment.app.q0_2) holder.a;
                boolean enabled = this.flag;
                // The same flag is applied to both holder.a and holder.b before the new e.c is
                // built from the event, the holder and 0.
                backCallback.f(enabled);
                ((f.a_2) holder.b).f(enabled);
                return new e.c(event, holder, 0);
            case 3:
                e.f_2 toggle = (e.f_2) this.target;
                h7.c toggleEvent = (h7.c) input;
                // Mirrors case 2 with a single target object, and passes 1 instead of 0 as the
                // last e.c argument.
                toggle.C(this.flag);
                return new e.c(toggleEvent, toggle, 1);
            default:
                StringBuilder builder = (StringBuilder) this.target;
                Byte value = (Byte) input;
                byte byteValue = value;
                // A byte found in either kr.a_2.a or kr.a_2.e is appended as the char of the same
                // value.
                if (kr.a_2.a.contains(value) || kr.a_2.e.contains(value)) {
                    builder.append((char) byteValue);
                } else if (this.flag && byteValue == 32) {
                    builder.append('+');
                } else {
                    builder.append(kr.a_2.h(byteValue));
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped, so
     * either argument order builds an equal lambda.
     */
    public BreakdownActionLambda(boolean flag, Object target, int code) {
        this.code = code;
        this.flag = flag;
        this.target = target;
    }
}
