/*
 * Wraps a long handle as an SqlConnection. isOpen and prepare first check the closed flag and then
 * pass the handle to BundledSQLiteConnectionKt, with prepare wrapping the returned handle in a
 * BundledSQLiteStatement. close calls through only while the connection is open and then marks it
 * closed.
 */
package app.sqlite.bundled;

import androidx.sqlite.driver.bundled.BundledSQLiteConnectionKt;

import util.GridPosition;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

public final class BundledSQLiteConnection implements SqlConnection {
    public final long handle;
    /**
     * Volatile, so a close made on one thread is seen by the open checks on other threads.
     */
    public volatile boolean closed;

    public BundledSQLiteConnection(long handle) {
        this.handle = handle;
    }

    @Override // sqlite.SqlConnection
    public boolean isOpen() {
        if (!this.closed) {
            return BundledSQLiteConnectionKt.b(this.handle);
        }
        GridPosition.fail(21, "connection is closed");
        // Reached only if fail returns; throwing null then raises a NullPointerException, so a
        // closed connection never yields a result.
        throw null;
    }

    @Override // sqlite.SqlConnection
    public SqlStatement prepare(String sql) {
        if (!this.closed) {
            return new BundledSQLiteStatement(BundledSQLiteConnectionKt.d(this.handle, sql));
        }
        GridPosition.fail(21, "connection is closed");
        throw null;
    }

    @Override // sqlite.SqlConnection
    public void close() {
        // Skipping the call once closed means a second close does not hand the same handle back
        // again.
        if (!this.closed) {
            BundledSQLiteConnectionKt.a(this.handle);
        }
        this.closed = true;
    }
}
