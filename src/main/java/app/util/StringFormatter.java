/*
 * Builds a message by replacing successive "%s" markers in a template with the arguments' string
 * forms, so that a failing toString() never aborts the call. The arguments are first converted to
 * strings in place in args, then spliced in from left to right. Extra arguments go in a bracketed
 * tail, and unused markers stay as literal text.
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Formats strings by substituting "%s" placeholders with stringified values.
 */
public abstract class StringFormatter {

  public static String lenientFormat(String template, Object... args) {
    // convert all args to string
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      String argStr;
      if (arg == null) {
        argStr = "null";
      } else {
        try {
          argStr = arg.toString();
        } catch (Exception e) {
          // A throwing toString() is logged as a warning and replaced by
          // "<className@hexIdentityHash threw ExceptionClass>".
          String originalToString =
              arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
          Logger.getLogger("com.google.common.base.Strings")
            .logp(
              Level.WARNING,
              "com.google.common.base.Strings",
              "lenientToString",
              "Exception during lenientFormat for " + originalToString,
              e);
          argStr = "<" + originalToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[i] = argStr;
    }

    // substitute placeholders with values
    StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
    int searchPos;
    int argIndex;
    // Example: "a%sb%s" with the single argument 1 gives "a1b%s", because the leftover marker is
    // copied as plain text.
    for (searchPos = 0, argIndex = 0; argIndex < args.length; argIndex++) {
      int placeholderPos = template.indexOf("%s", searchPos);
      if (placeholderPos == -1) {
        break;
      }
      sb.append(template, searchPos, placeholderPos);
      sb.append(args[argIndex]);
      searchPos = placeholderPos + 2;
    }

    // append remaining string if any
    sb.append(template, searchPos, template.length());

    // if there are still arguments left then append them to string
    if (argIndex < args.length) {
      // Example: "x=%s" with 1, 2, 3 gives "x=1 [2, 3]".
      sb.append(" [");
      sb.append(args[argIndex]);

      for (int i = argIndex + 1; i < args.length; i++) {
        sb.append(", ");
        sb.append(args[i]);
      }

      sb.append(']');
    }

    return sb.toString();
  }
}
