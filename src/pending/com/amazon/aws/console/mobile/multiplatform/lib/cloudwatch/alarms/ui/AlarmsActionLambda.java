/*
 * Packs seven zero-argument callbacks into one class. kind picks the branch that invoke runs, and
 * first, second and count carry that branch's arguments as plain objects and an int, cast back on
 * each call. Kinds 0 to 2 forward to helper functions and return their result. Kind 3 calls a0 on
 * a connection's o0 and handles IOException. Kinds 4, 5 and the default hand an Identity, Role or
 * RecentService with count to a two-argument callback, and kind 6 builds an array of descriptors.
 * The objects stored must match the casts of the chosen kind, or invoke throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TabBarUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidgetKt;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import app.util.kb_2;

import java.io.IOException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import qu.x_2;

public final class AlarmsActionLambda implements xs.a_2 {
    public final int count;
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Differs from the next constructor only in parameter order, and both set all four fields from
     * their arguments.
     */
    public AlarmsActionLambda(Object first, Object second, int count, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.count = count;
    }

    public AlarmsActionLambda(Object first, int count, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.count = count;
        this.second = second;
    }

    /**
     * Fixes kind to 6, so first holds the serial name prefix and second the x_2 whose e array
     * supplies the element names.
     */
    public AlarmsActionLambda(int count, String first, x_2 second) {
        this.kind = 6;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 return what their callee returns, kind 6 returns the array it builds, and
        // every other branch returns is.z_2.a.
        switch (kind) {
            case 0:
                {
                    xs.p_2 function = (xs.p_2) this.first;
                    xs.a_2 action = (xs.a_2) this.second;
                    return RelatedLogsKt.p(function, this.count, action);
                }
            case 1:
                return TabBarUIKt.j((qt.x_2) this.first, (o1.z_2) this.second, this.count);
            case 2:
                return RecentResourcesWidgetKt.h((xs.p_2) this.first, (RecentResource) this.second, this.count);
            case 3:
                {
                    fv.n_2 connection = (fv.n_2) this.first;
                    int streamId = this.count;
                    fv.a_2 errorCode = (fv.a_2) this.second;
                    try {
                        // Lets the IOException handler compile
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException is not passed on: it makes the connection's k run with
                        // PROTOCOL_ERROR as both codes plus the cause, and the branch still
                        // returns is.z_2.a as on success.
                        connection.o0.a0(streamId, errorCode);
                    } catch (IOException e) {
                        fv.a_2 protocolError = fv.a_2.PROTOCOL_ERROR;
                        connection.k(protocolError, protocolError, e);
                    }
                    return is.z_2.a;
                }
            case 4:
                {
                    ((xs.p_2) this.first).invoke((Identity) this.second, this.count);
                    return is.z_2.a;
                }
            case 5:
                {
                    ((xs.p_2) this.first).invoke((Role) this.second, this.count);
                    return is.z_2.a;
                }
            case 6:
                {
                    String serialName = (String) this.first;
                    qu.b1_2 descriptor = (x_2) this.second;
                    int elementCount = this.count;
                    // count fixes the array length. It must not exceed descriptor.e's length, or
                    // the loop throws ArrayIndexOutOfBoundsException. A count of 0 returns an
                    // empty array, and a negative count throws NegativeArraySizeException.
                    SerialDescriptor[] descriptors = new SerialDescriptor[elementCount];
                    for (int i = 0; i < elementCount; i++) {
                        // Each name is the serial name, a dot and the i-th element name: for
                        // example "Alarm" with element "state" gives "Alarm.state". That name goes
                        // to kb_2.c with ou.h_2.e and an empty descriptor array.
                        descriptors[i] = kb_2.c(serialName + "." + descriptor.e[i], ou.h_2.e, new SerialDescriptor[0]);
                    }
                    return descriptors;
                }
            // Every kind other than 0 to 6, negative values included, lands here and casts second
            // to RecentService.
            default:
                {
                    ((xs.p_2) this.first).invoke((RecentService) this.second, this.count);
                    return is.z_2.a;
                }
        }
    }
}
