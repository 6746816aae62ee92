/*
 * Callback interface for a call's failure (error code plus IOException), cancellation, completion
 * and receiving entries.
 */
package app.net.exchange;

import connection.ErrorCode;

import java.io.IOException;

import http.EntrySetView;

public interface CallListener {
    void fail(ErrorCode errorCode, IOException exception);

    void cancel();

    void finish();

    EntrySetView receive();
}
