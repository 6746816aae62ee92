/*
 * Builds a "refresh_feed" ActionEvent from the stored source and target ids and passes it to
 * onAction each time it is invoked.
 */
package app.a2ui;

import com.amazon.aws.console.mobile.a2ui.model.ActionEvent;

import java.util.LinkedHashMap;

import core.Unit;
import functions.VoidAction;
import functions.Function1;
import kotlinx.serialization.json.JsonObject;

/**
 * Emits a "refresh_feed" action for the given source and target.
 */
public final class RefreshActionInvoker implements VoidAction {
    public final String sourceId;
    public final Function1 onAction;
    public final int kind;
    public final String targetId;

    /**
     * The arguments map in order to the callback, the source id, the target id and then the kind.
     */
    public RefreshActionInvoker(Function1 function1, String str, String str2, int i) {
        this.kind = i;
        this.onAction = function1;
        this.sourceId = str;
        this.targetId = str2;
    }

    @Override
    public final Object invoke() {
        // Both branches build the same kind of event from the same fields, so kind does not change
        // what reaches onAction.
        switch (this.kind) {
            case 0:
                // Each event gets its own value from u0_2.b() and a new, empty JsonObject as its
                // payload.
                String symbol = androidx.room.u0_2.b();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                JsonObject jsonObjectEmpty = new JsonObject(linkedHashMap);
                ActionEvent actionEvent = new ActionEvent("refresh_feed", this.sourceId, this.targetId, symbol, jsonObjectEmpty);
                this.onAction.invoke(actionEvent);
                break;
            default:
                String symbol2 = androidx.room.u0_2.b();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                JsonObject jsonObjectEmpty2 = new JsonObject(linkedHashMap2);
                ActionEvent actionEvent2 = new ActionEvent("refresh_feed", this.sourceId, this.targetId, symbol2, jsonObjectEmpty2);
                this.onAction.invoke(actionEvent2);
                break;
        }
        return Unit.INSTANCE;
    }
}
