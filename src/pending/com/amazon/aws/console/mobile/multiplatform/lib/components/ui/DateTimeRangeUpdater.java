/*
 * Five one-argument callbacks share one class and write into the same three MutableState fields,
 * with the selector deciding how the argument is read and what each field holds. Cases 3 and 4
 * store a new start or end LocalDateTime and then keep the start no later than the end, raising
 * flagState whenever the other bound has to move. Each instance must be built with states whose
 * value types fit its case, because the casts happen only in invoke.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.MutableState;

import c5.j_2;

import cu.y_2;

import app.ui.lambdas.w_2;

import app.ui.lambdas.z_2;

import app.util.e2_2;

import java.time.LocalDateTime;

import java.time.chrono.ChronoLocalDateTime;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import focus.c0;

import focus.d0_2;

import m3.a_2;

import m3.b_2;

public final class DateTimeRangeUpdater implements Function1 {
    public final int selector;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState flagState;

    public DateTimeRangeUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.selector = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                MutableState mutableState = this.firstState;
                return AbsoluteTimeSpanComponentKt.onStartDateSelected(mutableState, this.secondState, this.flagState, (y_2) obj);
            case 1:
                w_2 coordinates = (w_2) obj;
                w_2 parent = coordinates.l();
                // With no parent the value stays 0, so firstState then holds a j_2 built from 0.
                long j = 0;
                if (parent != null) {
                    j = e2_2.b(parent.r());
                }
                this.firstState.setValue(new j_2(j));
                b_2 bounds = z_2.f(coordinates);
                this.secondState.setValue(bounds);
                // Reads back the bounds just stored, so this must stay after the secondState
                // write; flagState gets an a_2 built from their c().
                this.flagState.setValue(new a_2(((b_2) this.secondState.getValue()).c()));
                return Unit.INSTANCE;
            case 2:
                c0 focusState = (c0) obj;
                // getClass makes a null argument fail with NullPointerException before the cast.
                focusState.getClass();
                d0_2 focus = (d0_2) focusState;
                this.firstState.setValue(Boolean.valueOf(!focus.b()));
                // flagState becomes true only when b() is true and the Set in secondState is
                // non-empty; an empty set keeps it false.
                this.flagState.setValue(Boolean.valueOf(focus.b() && !((Set) this.secondState.getValue()).isEmpty()));
                return Unit.INSTANCE;
            case 3:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                localDateTime.getClass();
                MutableState mutableState2 = this.firstState;
                mutableState2.setValue(localDateTime);
                LocalDateTime localDateTime2 = (LocalDateTime) mutableState2.getValue();
                MutableState mutableState3 = this.secondState;
                // A start after the end raises the flag and carries the start time over to the end
                if (localDateTime2.isAfter((LocalDateTime) mutableState3.getValue())) {
                    // Equal values are not after each other, so they change nothing here. Example:
                    // an end of 09:00 and a new start of 11:00 on the same day raise the flag and
                    // move the end to 11:00.
                    this.flagState.setValue(Boolean.TRUE);
                    // Both the date and the time of day are copied, so the end equals the start.
                    LocalDateTime with = ((LocalDateTime) mutableState3.getValue()).with(((LocalDateTime) mutableState2.getValue()).toLocalDate()).with(((LocalDateTime) mutableState2.getValue()).toLocalTime());
                    with.getClass();
                    mutableState3.setValue(with);
                }
                return Unit.INSTANCE;
            default:
                // Mirror of case 3: an end of 08:00 against a start of 10:00 on the same day
                // raises the flag and pulls the start to 08:00, while an end equal to the start is
                // kept.
                LocalDateTime localDateTime3 = (LocalDateTime) obj;
                localDateTime3.getClass();
                MutableState mutableState4 = this.secondState;
                mutableState4.setValue(localDateTime3);
                LocalDateTime localDateTime4 = (LocalDateTime) mutableState4.getValue();
                MutableState mutableState5 = this.firstState;
                // An end before the start raises the flag and carries the end time over to the start
                if (localDateTime4.isBefore((ChronoLocalDateTime) mutableState5.getValue())) {
                    this.flagState.setValue(Boolean.TRUE);
                    // The start takes the end's date and time of day; the flag is set
                    // but never cleared here.
                    LocalDateTime with2 = ((LocalDateTime) mutableState5.getValue()).with(((LocalDateTime) mutableState4.getValue()).toLocalDate()).with(((LocalDateTime) mutableState4.getValue()).toLocalTime());
                    with2.getClass();
                    mutableState5.setValue(with2);
                }
                return Unit.INSTANCE;
        }
    }
}
