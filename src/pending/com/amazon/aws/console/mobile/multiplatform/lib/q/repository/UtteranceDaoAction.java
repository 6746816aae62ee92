/*
 * Function object that runs one utterance write against a SQL connection. invoke passes the stored
 * dao, the entity and the connection to the matching static helper on ObnoDorDao_Impl and returns
 * that helper's result. The constructor takes its arguments in the order dao, entity, actionType.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.repository;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceEntity;

import functions.Function1;

import sqlite.SqlConnection;

public final class UtteranceDaoAction implements Function1 {
    // 0 removes the entity, any other value inserts it
    public final int actionType;
    public final ObnoDorDao_Impl dao;
    public final UtteranceEntity entity;

    public UtteranceDaoAction(ObnoDorDao_Impl dao, UtteranceEntity entity, int actionType) {
        this.actionType = actionType;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * The argument must be a SqlConnection, because it is cast before either helper runs.
     */
    @Override
    public final Object invoke(Object connection) {
        switch (this.actionType) {
            case 0:
                return ObnoDorDao_Impl.removeUtteranceAction(this.dao, this.entity, (SqlConnection) connection);
            default:
                return ObnoDorDao_Impl.insertUtteranceAction(this.dao, this.entity, (SqlConnection) connection);
        }
    }
}
