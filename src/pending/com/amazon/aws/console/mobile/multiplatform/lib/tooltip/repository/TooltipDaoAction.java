/*
 * Packages a single tooltip write as a one-argument Kotlin function, so that the write runs
 * against whichever connection the caller passes in.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Connection lambda that inserts (kind 0) or updates a tooltip entity.
 */
public final class TooltipDaoAction implements Function1 {
    public final int kind;
    public final TooltipDao_Impl dao;
    public final TooltipEntity entity;

    public TooltipDaoAction(TooltipDao_Impl tooltipDao_Impl, TooltipEntity tooltipEntity, int kind) {
        this.kind = kind;
        this.dao = tooltipDao_Impl;
        this.entity = tooltipEntity;
    }

    /**
     * The argument must be an androidx SQLiteConnection, or the cast throws ClassCastException.
     * Kind 0 inserts the captured entity and any other kind updates it. The method returns
     * whatever the DAO helper returns.
     */
    @Override public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                TooltipEntity tooltipEntity = entity;
                SQLiteConnection _connection = (SQLiteConnection) connection;
                return TooltipDao_Impl.runInsertTooltip(dao, tooltipEntity, _connection);
            default:
                TooltipEntity tooltipEntity2 = entity;
                SQLiteConnection _connection2 = (SQLiteConnection) connection;
                return TooltipDao_Impl.runUpdateTooltip(dao, tooltipEntity2, _connection2);
        }
    }
}
