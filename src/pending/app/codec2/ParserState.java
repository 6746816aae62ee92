/*
 * Holds three shared Logger2 constants, built with the arguments 16, 17 and 18. Each instance also
 * has mutable count and index fields, which start at zero, and three Logger2 slots, which start as
 * null.
 */
package app.codec2;

import app.signin4.Logger2;

public final class ParserState {
    public static final Logger2 STATE_ALPHA;
    public static final Logger2 STATE_BETA;
    public static final Logger2 STATE_GAMMA;
    public int count = 0;
    public int index = 0;
    public Logger2 first;
    public Logger2 second;
    public Logger2 third;

    static {
        Logger2 logger2 = new Logger2(16);
        STATE_ALPHA = logger2;
        Logger2 logger22 = new Logger2(17);
        STATE_BETA = logger22;
        Logger2 logger23 = new Logger2(18);
        STATE_GAMMA = logger23;
    }
}
