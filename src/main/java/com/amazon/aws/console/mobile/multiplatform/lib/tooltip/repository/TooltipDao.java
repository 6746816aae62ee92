/*
 * Declares the asynchronous operations on stored tooltip entities: insert, update, fetch one by
 * id, fetch all or by frequency, clear display counts by frequency, and delete all. Each method
 * takes a Kotlin Continuation and returns Object, following the suspend-function convention in
 * which the return value is either the result or a suspension marker.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data Access Object (DAO) for TooltipEntity
 */
public interface TooltipDao {
    Object clearDisplayCountsByFrequency(String frequency, Continuation<? super Unit> continuation);

    Object deleteAllTooltips(Continuation<? super Unit> continuation);

    Object getAllTooltips(Continuation<? super List<TooltipEntity>> continuation);

    Object getTooltip(String id, Continuation<? super TooltipEntity> continuation);

    Object getTooltipsByFrequency(String frequency, Continuation<? super List<TooltipEntity>> continuation);

    Object insertTooltip(TooltipEntity tooltipEntity, Continuation<? super Unit> continuation);

    Object updateTooltip(TooltipEntity tooltipEntity, Continuation<? super Unit> continuation);
}
