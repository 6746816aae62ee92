/*
 * A Function1 with two shared instances that pass different fields of their argument, plus the
 * constant 6, to i5.c.b: PRIMARY passes e and c.d, SECONDARY passes g and c.f.
 */
package app.lorvolio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogEventHandler implements Function1 {
    public static final LogEventHandler PRIMARY = new LogEventHandler(0);
    public static final LogEventHandler SECONDARY = new LogEventHandler(1);
    public final int kind;

    public LogEventHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException, and a null argument fails at
        // getClass.
        i5.a_2 args = (i5.a_2) obj;
        return switch (kind) {
            case 0 -> {
                args.getClass();
                i5.c.b(args.e, args.c.d, 6);
                yield Unit.INSTANCE;
            }
            default -> {
                args.getClass();
                i5.c.b(args.g, args.c.f, 6);
                yield Unit.INSTANCE;
            }
        };
    }
}
