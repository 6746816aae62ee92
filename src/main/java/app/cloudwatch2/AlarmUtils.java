/*
 * Turns CloudWatch metric alarm data into display text. It maps comparison operator names to short
 * symbols or phrases, pulls a threshold number out of the first metric query that has an
 * expression, and renders a number of seconds in the largest whole unit that fits. The three unit
 * constants are set in the static initializer and are read only by formatDuration.
 */
package app.cloudwatch2;

import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricDataQuery;

import app.util2.MiscUtils;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AlarmUtils {
    public static final int secondsPerDay;
    public static final int secondsPerHour;
    public static final int secondsPerWeek;



    /**
     * Band operators become phrases, for example "LessThanLowerOrGreaterThanUpperThreshold" gives
     * "is outside the band", and any name not listed is returned unchanged; operator must be
     * non-null, because switching on a null String throws NullPointerException.
     */
    public static final String toComparisonSymbol(String operator) {
        switch(operator) {
            case "GreaterThanOrEqualToThreshold":

                return ">=";
            case "LessThanLowerThreshold":

                return "< the band";
            case "GreaterThanUpperThreshold":

                return "> the band";
            case "LessThanThreshold":

                return "<";
            case "GreaterThanThreshold":

                return ">";
            case "LessThanLowerOrGreaterThanUpperThreshold":

                return "is outside the band";
            case "LessThanOrEqualToThreshold":

                return "<=";
            default:
                return operator;
        }
    }

    public static final String extractThresholdFromExpression(CWMetricAlarm alarm) {
        // Group 1 captures the digits, with an optional decimal point, that sit directly before a
        // closing parenthesis; for "ANOMALY_DETECTION_BAND(m1, 2)" the first match is "2)", so "2"
        // is returned.
        Pattern pattern = Pattern.compile("(\\d*\\.?\\d*)\\)");
        Iterable metrics = alarm.getMetrics();
        String expression = null;

        if (metrics != null) {
            Iterator iterator = metrics.iterator();

            // First query that has an expression.
            Object found = null;

            // Stops at the first query whose expression is non-null; if none has one, found stays
            // null and the expression falls back to "" below.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                Object next = iterator.next();
                if (((CWMetricDataQuery) next).getExpression() != null) {
                    found = next;
                    break;
                }
            }

            CWMetricDataQuery query = (CWMetricDataQuery) found;
            if (query != null) {
                expression = query.getExpression();
            }
        }

        // A null metric list and a list with no expression both end here as "", which cannot match
        // because the pattern needs a ')', so the method returns null.
        if (expression == null) {
            expression = "";
        }

        Matcher matcher = pattern.matcher(expression);
        // The search starts at index 0 and returns group 1 of the first match, which may be empty
        // when ')' has no digits before it, for example "FOO()" yields "".
        MatchResult result = new Regex(pattern).find(expression, 0);
        if (result != null) {
            MatchGroup group = result.getGroups().get(1);
            if (group != null) {
                return group.getValue();
            }
        }
        return null;
    }

    /**
     * Only the largest unit that fits is used, and integer division drops the remainder: 90000
     * gives 1 "day" (90000 / 86400 = 1) and 7200 gives 2 "hours"; the singular word is chosen only
     * when the quotient is 1.
     */
    public static final String formatDuration(int seconds) {
        StringBuilder builder = new StringBuilder();
        if (seconds >= secondsPerWeek) {
            seconds /= secondsPerWeek;
            builder.append(  MiscUtils.prefixWithInt(" ", seconds, seconds == 1 ? "week" : "weeks" ) );
        } else if (seconds >= secondsPerDay) {
            seconds /= secondsPerDay;
            builder.append(  MiscUtils.prefixWithInt(" ", seconds, seconds == 1 ? "day" : "days" ));
        } else if (seconds >= secondsPerHour) {
            seconds /= secondsPerHour;
            builder.append(  MiscUtils.prefixWithInt(" ", seconds, seconds == 1 ? "hour" : "hours" ));
        } else if (seconds >= 60) {
            seconds /= 60;
            builder.append( MiscUtils.prefixWithInt(" ", seconds, seconds == 1 ? "minute" : "minutes" ) );
        } else {
            // Values under 60, including 0 and negative ones, always use the plural: 1 gives "1
            // seconds" and -5 gives "-5 seconds".
            builder.append(seconds + " seconds");
        }

        return builder.toString();
    }

    static {
        // 86400 is 24 × 3600 and 604800 is 7 × 86400, so each unit in formatDuration is an exact
        // multiple of the next smaller one.
        secondsPerDay = 86400;
        secondsPerWeek = 604800;
        secondsPerHour = 3600;
    }
}
