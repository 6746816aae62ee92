package app.timeseries.functions;

import java.util.LinkedHashMap;

import collections.MapUtils;

import app.a2ui.A2uiText;
import app.a2ui.ButtonComponent2;
import app.a2ui.CardComponent;
import app.a2ui.DividerComponent;
import app.a2ui.FeedCardRenderer;
import app.a2ui.FeedStateKt;
import app.a2ui.ImageKt;
import app.a2ui.ListRenderer;
import app.a2ui.LoadingLabelKt;
import a2ui.ProgressComponent;
import app.a2ui.RowComponent2;

import app.a2ui.model.NamedSource;
import app.a2ui.model.RuleCatalog;
import catalog.RuleCatalogCompanion;

/**
 * Holds the catalog of the eleven component sources, keyed by each source's name.
 */
public abstract class FunctionRegistry {
    public static final RuleCatalog FUNCTIONS;

    static {
        RuleCatalogCompanion companion = RuleCatalog.Companion;
        NamedSource[] sourceArray = new NamedSource[]{
                A2uiText.textDescriptor, ButtonComponent2.BUTTON_TYPE, ImageKt.componentType,
                ProgressComponent.progressType, RowComponent2.rowType, ListRenderer.listComponentType,
                CardComponent.cardType, DividerComponent.DIVIDER_TYPE, LoadingLabelKt.loadingLabelType,
                FeedStateKt.feedStateKey, FeedCardRenderer.feedCardTag
        };
        companion.getClass();
        // Capacity for eleven entries, never below 16; the count here and the loop bound must
        // match the array length.
        int expectedCapacity = MapUtils.mapCapacity(11);
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        for (int index = 0; index < 11; index++) {
            NamedSource source = sourceArray[index];
            // A later source with the same name replaces the value but keeps the first entry's
            // position.
            map.put(source.name, source);
        }

        RuleCatalog rule = new RuleCatalog(map);
        FUNCTIONS = rule;
    }
}
