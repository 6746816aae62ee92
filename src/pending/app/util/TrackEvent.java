/*
 * A value holder filled from five fields of an androidx.lifecycle.p1_2 object. The constructor
 * casts each field, so a field of the wrong type throws ClassCastException. equals and hashCode
 * both cover the same five fields.
 */
package app.util;

import java.util.Arrays;

import com.google.android.gms.common.internal.o_2;

public final class TrackEvent {

    public final EventSource source;

    public final Boolean enabled;

    public final WrappedValue owner;

    public final TrackPoint start;

    public final TrackPoint end;

    public TrackEvent(androidx.lifecycle.p1_2 values) {
        this.source = (EventSource) values.a;
        this.enabled = (Boolean) values.b;
        this.owner = (WrappedValue) values.x;
        this.start = (TrackPoint) values.y;
        this.end = (TrackPoint) values.C;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrackEvent)) {
            return false;
        }
        TrackEvent trackEvent = (TrackEvent) obj;
        // The o_2.h(null, null) terms compare constants and never depend on either event.
        return o_2.h(this.source, trackEvent.source)
                && o_2.h(null, null)
                && o_2.h(this.enabled, trackEvent.enabled)
                && o_2.h(null, null)
                && o_2.h(this.owner, trackEvent.owner)
                && o_2.h(this.start, trackEvent.start)
                && o_2.h(this.end, trackEvent.end);
    }

    @Override
    public final int hashCode() {
        // Two fixed null slots sit between the fields. They never tell events apart, but the hash
        // values depend on this array order.
        return Arrays.hashCode(new Object[]{this.source, null, this.enabled, null, this.owner, this.start, this.end});
    }
}
