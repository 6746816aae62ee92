/*
 * Builds, once at class initialization, a RuleCatalog that maps each of eleven NamedSource entries
 * to its name. The entries go into a LinkedHashMap, so the catalog sees them in array order.
 */
package app.timeseries.functions;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

import app.a2ui.A2uiText;
import app.a2ui.ButtonComponent2Kt;
import app.a2ui.CardComponent;
import app.a2ui.DividerComponentKt;
import app.a2ui.FeedCardRenderer;
import app.a2ui.FeedStateKt;
import app.a2ui.ImageKtKt;
import app.a2ui.ListRenderer;
import app.a2ui.LoadingLabelKt;
import a2ui.ProgressComponent;
import app.a2ui.RowComponent;

import app.a2ui.model.NamedSource;
import app.a2ui.model.RuleCatalog;
import app.a2ui.model.LabelLocalizer;

public abstract class FunctionRegistry {
    /**
     * Assigned only in the static block below, so it is set before any code can read it.
     */
    public static final RuleCatalog FUNCTIONS;

    static {
        LabelLocalizer companion = RuleCatalog.Companion;
        NamedSource[] sourceArray = new NamedSource[]{
                A2uiText.textDescriptor, ButtonComponent2Kt.ButtonComponent, ImageKtKt.getComponentType(),
                ProgressComponent.progressType, RowComponent.rowType, ListRenderer.listComponentType,
                CardComponent.cardType, DividerComponentKt.DividerComponent, LoadingLabelKt.loadingLabelType,
                FeedStateKt.feedStateKey, FeedCardRenderer.feedCardTag
        };
        companion.getClass();
        // mapCapacity(11) gives (int)(11 / 0.75 + 1) = 15, and the next line raises that to 16, so
        // the map holds all eleven entries without resizing.
        int expectedCapacity = MapsKt.mapCapacity(11);
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        // The bound 11 must match the length of sourceArray. A larger bound would throw
        // ArrayIndexOutOfBoundsException, and a smaller one would leave entries out.
        for (int index = 0; index < 11; index++) {
            NamedSource source = sourceArray[index];
            // When two sources share a name, the later source replaces the earlier value but keeps
            // the earlier key's position in the order.
            map.put(source.name, source);
        }

        RuleCatalog rule = new RuleCatalog(map);
        FUNCTIONS = rule;
    }
}
