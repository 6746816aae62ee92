/*
 * Wraps a long handle as an SqlStatement. Every bind, read, step, reset and release first calls
 * ensureOpen and then passes the handle and column index to BundledSQLiteStatementKt. close is the
 * only operation that tolerates an already-closed statement.
 */
package app.sqlite.bundled;

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt;

import util.GridPosition;

import sqlite.SqlStatement;

public final class BundledSQLiteStatement implements SqlStatement {
    public final long handle;
    /**
     * Volatile, so a close on one thread is seen by ensureOpen on other threads.
     */
    public volatile boolean closed;

    public BundledSQLiteStatement(long handle) {
        this.handle = handle;
    }

    /**
     * Guard at the start of every operation except close. If fail returns, throwing null raises a
     * NullPointerException, so no operation ever reaches the handle after close.
     */
    public final void ensureOpen() {
        if (this.closed) {
            GridPosition.fail(21, "statement is closed");
            throw null;
        }
    }

    @Override // sqlite.SqlStatement
    public void bindBlob(int index, byte[] value) {
        ensureOpen();
        BundledSQLiteStatementKt.a(this.handle, index, value);
    }

    @Override // sqlite.SqlStatement
    public void bindDouble(int index, double value) {
        ensureOpen();
        BundledSQLiteStatementKt.b(this.handle, index, value);
    }

    @Override // sqlite.SqlStatement
    public void bindLong(int index, long value) {
        ensureOpen();
        BundledSQLiteStatementKt.c(this.handle, index, value);
    }

    @Override // sqlite.SqlStatement
    public void bindNull(int index) {
        ensureOpen();
        // Unlike the other bind helpers, this one takes the index before the handle.
        BundledSQLiteStatementKt.d(index, this.handle);
    }

    @Override // sqlite.SqlStatement
    public void bindString(int index, String value) {
        ensureOpen();
        BundledSQLiteStatementKt.e(this.handle, index, value);
    }

    @Override // sqlite.SqlStatement
    public void close() {
        // A repeated close skips the call, so the handle is passed to g at most once, and the flag
        // stays true afterwards.
        if (!this.closed) {
            BundledSQLiteStatementKt.g(this.handle);
        }
        this.closed = true;
    }

    @Override // sqlite.SqlStatement
    public byte[] getBlob(int index) {
        ensureOpen();
        return BundledSQLiteStatementKt.h(index, this.handle);
    }

    @Override // sqlite.SqlStatement
    public int getColumnCount() {
        ensureOpen();
        return BundledSQLiteStatementKt.i(this.handle);
    }

    @Override // sqlite.SqlStatement
    public String getColumnName(int index) {
        ensureOpen();
        return BundledSQLiteStatementKt.j(index, this.handle);
    }

    @Override // sqlite.SqlStatement
    public long getLong(int index) {
        ensureOpen();
        return BundledSQLiteStatementKt.l(index, this.handle);
    }

    @Override // sqlite.SqlStatement
    public String getString(int index) {
        ensureOpen();
        return BundledSQLiteStatementKt.m(index, this.handle);
    }

    @Override // sqlite.SqlStatement
    public boolean isNull(int index) {
        ensureOpen();
        // 5 is SQLite's NULL column type
        return BundledSQLiteStatementKt.k(index, this.handle) == 5;
    }

    @Override // sqlite.SqlStatement
    public void release() {
        // Unlike close, release throws on a closed statement.
        ensureOpen();
        BundledSQLiteStatementKt.f(this.handle);
    }

    @Override // sqlite.SqlStatement
    public void reset() {
        ensureOpen();
        BundledSQLiteStatementKt.n(this.handle);
    }

    @Override // sqlite.SqlStatement
    public boolean step() {
        ensureOpen();
        // Returns the Boolean result of o for this handle. The caller is expected to call step
        // before reading columns and reset before stepping again from the start.
        return BundledSQLiteStatementKt.o(this.handle);
    }
}
