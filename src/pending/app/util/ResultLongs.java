/*
 * Holds the six elements of a Tuple6 cast to Long; the field names do not follow the tuple's
 * order.
 */
package app.util;

import app.tuples.Tuple6;

public final class ResultLongs {
    public final Long firstLong;
    public final Long secondLong;
    public final Long thirdLong;
    public final Long fourthLong;
    public final Long fifthLong;
    public final Long sixthLong;

    public ResultLongs(Tuple6 tuple6) {
        firstLong = (Long) tuple6.first;
        secondLong = (Long) tuple6.third;
        thirdLong = (Long) tuple6.fourth;
        fourthLong = (Long) tuple6.fifth;
        fifthLong = (Long) tuple6.sixth;
        // sixthLong takes tuple6.second, which is why secondLong through fifthLong each read one
        // position later.
        sixthLong = (Long) tuple6.second;
    }
}
