/*
 * ContentBinding subtype with a TimerState, an active flag and an elapsed long.
 */
package app.altano;

import app.timing.TimerState;

public final class TimedHolder extends ContentBinding {
    public TimerState timer;
    public boolean active;
    public long elapsed;
}
