/*
 * Wraps one captured no-argument action and, when invoked, hands it either to the debug panel's
 * callback runner or to the disclosure gate's action runner.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

/** No-argument lambda; {@code $id} selects which wrapped action it runs. */
public final class FeedSupplierAdapter implements xs.a_2 {
    public final int $id;
    public final xs.a_2 $target;

    public FeedSupplierAdapter(int $id, xs.a_2 $target) {
        this.$id = $id;
        this.$target = $target;
    }

    @Override // xs.a_2
    public final Object invoke() {
        int $id = this.$id;
        xs.a_2 $target = this.$target;
        // Id 0 goes to the debug panel, and any other id goes to the disclosure gate.
        switch ($id) {
            case 0:
                xs.a_2 callback = $target;
                return FeedDebugPanelKt.invokeCallback(callback);
            default:
                xs.a_2 action = $target;
                return FeedDisclosureGateKt.invokeAction(action);
        }
    }
}
