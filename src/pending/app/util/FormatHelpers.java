package app.util;

public abstract class FormatHelpers {
    public static u4.g0_2 createSpec(int inputStart) {
        return new u4.g0_2(inputStart, u4.a0_2.I, new u4.z_2());
    }
    
    public static final String sanitizeName(String name) {
        // Every space is removed before each slash becomes an underscore, so "a / b" yields "a_b".
        String trimmed = gt.x_2.q(gt.x_2.q(name, " ", ""), "/", "_");
        return trimmed;
    }

    public static final String formatCapped(int currentPage, String fallback) {
        // Pages above 50 give the fallback and negative pages give "0"; 0 through 50 are returned
        // as digits.
        if (currentPage > 50) {
            return fallback;
        }
        if (currentPage < 0) {
            return "0";
        }
        return String.valueOf(currentPage);
    }
}
