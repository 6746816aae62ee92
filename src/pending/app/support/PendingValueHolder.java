package app.support;

public abstract class PendingValueHolder {

    /**
     * Static and shared by every caller; null until assigned elsewhere.
     */
    public static t3.f_2 value;

}
