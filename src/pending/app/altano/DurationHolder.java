/*
 * ContentBinding subtype that adds a TimerState and an elapsed long.
 */
package app.altano;

import app.timing.TimerState;

public final class DurationHolder extends ContentBinding {
    public TimerState timer;
    public long elapsed;
}
