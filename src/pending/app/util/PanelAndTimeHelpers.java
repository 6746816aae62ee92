/*
 * Holds a composer-driven layout call and two date-time subtractors. LogsInsightsContent builds a
 * dirty bitmask from changed and state, either skips or resolves defaults, caches a fling object
 * and a scroll connection through the composer, renders through Endpoint.render, and stores a
 * lambda with the resolved values in scope.d when u() returns a scope. addUnitsToInstant and
 * addDurationToInstant move an instant by the negation of the given amount; day and month units go
 * through a ZonedDateTime in the given zone, duration units through addDurationToInstant.
 */
package app.util;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.datetime.DateTimeArithmeticException;

public abstract class PanelAndTimeHelpers {
    public static final void LogsInsightsContent(o1.z_2 state, g3.r_2 modifier, j1.u1_2 padding, o1.h_2 pageSize, float spacing, g3.i_2 alignment, g1.g_2 flingBehavior, boolean scrollEnabled, z3.a_2 scrollConnection, g1.m_2 snapPosition, d1.k_2 overscroll, z2.c content, r2.l composer, int changed) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1860873769);
        int dirty = changed | (composerImpl.g(state) ? 4 : 2) | 0x36436d80;
        int unchanged = 0;
        g1.m_2 resolvedSnapPosition;
        d1.k_2 resolvedOverscroll;
        z3.a_2 resolvedConnection;
        o1.h_2 resolvedPageSize;
        g1.g_2 resolvedFling;
        j1.u1_2 resolvedPadding;
        // 306783378 equals 0x12492492; when T returns false, the else branch keeps every argument
        // as passed and nothing is rendered.
        if (composerImpl.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composerImpl.Y();
            int forwardedDirty;
            // Caller-supplied values are kept only when bit 1 of changed is set and C() is false;
            // otherwise the defaults below replace them.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                forwardedDirty = dirty & 0xfe3fffff;
                resolvedPadding = padding;
                resolvedPageSize = pageSize;
                resolvedFling = flingBehavior;
                resolvedConnection = scrollConnection;
                resolvedSnapPosition = snapPosition;
                resolvedOverscroll = overscroll;
            } else {
                float zero = 0;
                j1.y1_2 defaultPadding = new j1.y1_2(zero, zero, zero, zero);
                // The default path overwrites the caller's spacing with 0 and, further down,
                // scrollEnabled with true.
                spacing = 0;
                int flingDirty = dirty & 0xe | 0x30000;
                o1.u_2 snapDistance = new o1.u_2();
                b1.u_2 decaySpec = a1.a2_2.a(composerImpl);
                Object easing = b1.p2_2.a;
                b1.h1_2 snapSpec = b1.c.t(0.0F, 400.0F, (float) 1, 1);
                c5.c density = (c5.c) composerImpl.k(g4.h1_2.h);
                c5.m_2 layoutDirection = (c5.m_2) composerImpl.k(g4.h1_2.n);
                // With changed bits 1 to 3 clear, the state term is true exactly when g(state) was
                // true: 4 fails 4 ^ 6 > 4 but meets (4 & 6) == 4, while 2 meets neither.
                boolean invalid = ((flingDirty & 0xe ^ 6) > 4 && composerImpl.g(state) || (flingDirty & 6) == 4) | composerImpl.g(decaySpec) | composerImpl.g(snapSpec) | composerImpl.g(snapDistance)
                        | composerImpl.g(density) | composerImpl.e(layoutDirection.ordinal());
                Object cachedFling = composerImpl.Q();
                r2.e_2 empty = r2.k_2.a;
                // The fling object is rebuilt when any check above returns true or the slot holds
                // the r2.k_2.a marker.
                if (invalid || cachedFling == empty) {
                    com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.IndexedLambda provider = new com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.IndexedLambda(20,
                            state, layoutDirection);
                    f1.g2 snapLayout = new f1.g2(state, provider, snapDistance);
                    float threshold = g1.k_2.a;
                    g1.g_2 newFling = new g1.g_2(snapLayout, decaySpec, snapSpec);
                    composerImpl.n0(newFling);
                    cachedFling = newFling;
                }
                resolvedFling = (g1.g_2) cachedFling;
                forwardedDirty = 0xfe3fffff & dirty;
                int connectionDirty = dirty & 0xe | 0x1b0;
                int stateChanged = (connectionDirty & 0xe ^ 6) > 4 && composerImpl.g(state) || (connectionDirty & 6) == 4 ? 1 : unchanged;
                Object cachedConnection = composerImpl.Q();
                // The scroll connection depends only on state, so it is rebuilt just when state is
                // reported changed or the slot holds the marker.
                if (stateChanged != 0 || cachedConnection == empty) {
                    cachedConnection = new o1.a_2(state);
                    composerImpl.n0(cachedConnection);
                }
                o1.a_2 connection = (o1.a_2) cachedConnection;
                resolvedSnapPosition = g1.m_2.c;
                resolvedOverscroll = d1.r1_2.a(composerImpl);
                resolvedPageSize = o1.h_2.a;
                resolvedConnection = connection;
                scrollEnabled = true;
                resolvedPadding = defaultPadding;
            }
            composerImpl.r();
            // Only bits 4 to 6 of the shifted forwardedDirty survive the & 0x70, which are bits 1
            // to 3 of dirty.
            Endpoint.render(modifier, state, resolvedPadding, resolvedFling, scrollEnabled, resolvedOverscroll, spacing, resolvedPageSize, resolvedConnection, alignment, resolvedSnapPosition, content, composerImpl, forwardedDirty << 3 & 0x70 | 0x36186d86, 1797510);
        } else {
            composerImpl.W();
            resolvedPadding = padding;
            resolvedPageSize = pageSize;
            resolvedFling = flingBehavior;
            resolvedConnection = scrollConnection;
            resolvedSnapPosition = snapPosition;
            resolvedOverscroll = overscroll;
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The lambda captures the resolved values, not the raw arguments, plus the original
            // changed, so a later re-invocation sees the defaults chosen here.
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LayerLambda(state, modifier, resolvedPadding,
                    resolvedPageSize, spacing, alignment, resolvedFling, scrollEnabled, resolvedConnection, resolvedSnapPosition, resolvedOverscroll, content, changed);
        }
    }

    public static final ht.g_2 addUnitsToInstant(ht.g_2 instant, int amount, cu.o_2 unit, cu.d0_2 timeZone) {
        instant.getClass();
        unit.getClass();
        timeZone.getClass();
        // The amount is negated, so a positive amount moves the instant backward: amount 2 with a
        // cu.j_2 whose d is 7 calls plusDays(-14).
        long negated = -(long) amount;
        ZoneId zoneId = timeZone.a;
        try {
            ZonedDateTime time;
            try {
                time = rn.b_2.a(instant).atZone(zoneId);
                time.getClass();
            } catch (DateTimeException conversionError) {
                throw new DateTimeArithmeticException(conversionError);
            }
            Instant result;
            if (unit instanceof cu.n_2) {
                result = rn.b_2.a(addDurationToInstant(instant, negated, (cu.n_2) unit));
                // The atZone result is discarded; the call matters only if it throws, which the
                // outer handler turns into DateTimeArithmeticException.
                result.atZone(zoneId);
            } else if (unit instanceof cu.j_2) {
                result = time.plusDays(Math.multiplyExact(negated, (long) ((cu.j_2) unit).d)).toInstant();
            } else {
                if (!(unit instanceof cu.l)) {
                    throw new NoWhenBranchMatchedException();
                }
                result = time.plusMonths(Math.multiplyExact(negated, (long) ((cu.l) unit).d)).toInstant();
            }
            result.getClass();
            return rn.b_2.b(result);
        } catch (Exception error) {
            // Only DateTimeException and ArithmeticException, including multiplyExact overflow,
            // are wrapped; NoWhenBranchMatchedException and any other exception propagate
            // unchanged.
            if (!(error instanceof DateTimeException) && !(error instanceof ArithmeticException)) {
                throw error;
            }
            throw new DateTimeArithmeticException("Instant " + instant + " cannot be represented as local date when adding "
                    + negated + " " + unit + " to it", error);
        }
    }

    public static final ht.g_2 addDurationToInstant(ht.g_2 instant, long amount, cu.n_2 unit) {
        instant.getClass();
        unit.getClass();
        try {
            eu.b_2 parts = eu.c.b(amount, unit.d);
            long seconds = parts.a;
            long nanos = parts.b;
            ht.a_2 companion = ht.c.b;
            return instant.b(ht.j_2.l(seconds, ht.f_2.SECONDS)).b(ht.j_2.l(nanos, ht.f_2.NANOSECONDS));
        } catch (Exception error) {
            if (!(error instanceof DateTimeException) && !(error instanceof ArithmeticException)) {
                throw error;
            }
            ht.g_2 maxInstant = ht.g_2.x;
            // On failure the result clamps by the sign of amount: positive gives Long.MAX_VALUE,
            // zero or negative gives Long.MIN_VALUE, both with 0 as the second argument.
            return ht.a_2.b(amount > 0L ? Long.MAX_VALUE : Long.MIN_VALUE, 0L);
        }
    }
}
