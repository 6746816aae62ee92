/*
 * Holds the target of a DelegateHolder, cast to ResultConfig when it is constructed.
 */
package app.util;

import adapters.DelegateHolder;

public final class ResultHolder {
    public final ResultConfig config;

    public ResultHolder(DelegateHolder delegateHolder) {
        this.config = (ResultConfig) delegateHolder.target;
    }
}
