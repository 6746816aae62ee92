/*
 * Holds a zero constant; its static block compiles a pattern and keeps no reference.
 */
package app.json;

import java.util.regex.Pattern;

public abstract class PathSeparators {
    public static final int NONE;

    static {
        NONE = 0;
        Pattern.compile("[-_./;:]");
    }
}
