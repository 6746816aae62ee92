/*
 * Two helpers: one picks a main-axis size from a packed long, the other moves a local date-time
 * backward by a period.
 */
package app.util;

public abstract class SizeAndPeriodHelpers {
    public static final int mainAxisSizeOf(o1.r_2 measureWithOrientation) {
        // Vertical takes the low 32 bits of the long from g(); any other orientation takes the
        // high 32 bits.
        return (int) (measureWithOrientation.e == f1.h2.Vertical ? measureWithOrientation.g() & 0xffffffffL : measureWithOrientation.g() >> 32);
    }

    public static final cu.u_2 plusPeriod(cu.u_2 localDateTime, cu.b_2 period) {
        localDateTime.getClass();
        int days = period.b;
        // Negating Integer.MIN_VALUE as an int overflows, so that days value goes to the long path
        // below; otherwise period.f() of 26 becomes -2 years, -2 months and -days in one call.
        if (days != Integer.MIN_VALUE) {
            long totalMonths = period.f();
            long monthsPerYear = 12;
            if ((int) (totalMonths % monthsPerYear) != Integer.MIN_VALUE) {
                return cu.v_2.b(localDateTime, new cu.b_2(-(int) (period.f() / monthsPerYear), -(int) (period.f() % monthsPerYear), -days));
            }
        }
        // Here each part is negated as a long and applied in year, month, day order.
        long totalMonths = period.f();
        long monthsPerYear = 12;
        int years = (int) (totalMonths / monthsPerYear);
        cu.o_2.Companion.getClass();
        cu.l yearUnit = cu.o_2.c;
        yearUnit.getClass();
        cu.u_2 afterYears = cu.v_2.a(localDateTime, -(long) years, yearUnit);
        int months = (int) (period.f() % monthsPerYear);
        cu.l monthUnit = cu.o_2.b;
        monthUnit.getClass();
        cu.u_2 afterMonths = cu.v_2.a(afterYears, -(long) months, monthUnit);
        cu.j_2 dayUnit = cu.o_2.a;
        dayUnit.getClass();
        return cu.v_2.a(afterMonths, -(long) days, dayUnit);
    }
}
