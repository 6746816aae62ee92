/*
 * Packages a deferred call as a two-argument function of a composer and an Integer. The
 * eleven-argument constructor stores Router.renderComponent's arguments with a caller-chosen
 * branch from 0 to 4, and those five cases of invoke all make the same renderComponent call. The
 * other constructor fixes branch at 5, which falls to the default case and passes the stored
 * values to DimensionPickerKt.renderPillsRow. The Object fields are shared by both uses, so what
 * each one holds depends on which constructor built the instance.
 */
package app.a2ui2;

import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;

import g3.Modifier;

import is.Unit;

import java.util.Set;

import r2.Composer;
import r2.ComposerKt;

import app.a2ui.model.RuleCatalog;

import xs.Function0;
import xs.Function1;
import xs.Function2;

public final class ComponentLambda implements xs.Function2 {
    /**
     * For renderComponent, slot is the JsonPathReader, filter the filter string, context the
     * RuleCatalog, source the UiDefinition and visited the Set. For the pills row, slot and
     * visited are the two Function0 callbacks, context the Modifier, source the value action and
     * filter the ResourceFilter.
     */
    public final Object slot;
    public final Object filter;
    public final Function1 onAction;
    public final Object context;
    public final int depth;
    public final String componentId;
    /**
     * Stored as received; invoke adds bit 0 to changed only in cases 0 to 4.
     */
    public final int changed;
    public final Object visited;
    public final int changedOther;
    public final Object source;
    /**
     * Values 0 to 4 only record which exit of renderComponent built the instance, since those
     * cases run identical code.
     */
    public final int branch;

    public ComponentLambda(String componentId, UiDefinition definition, RuleCatalog catalog, app.a2ui.json.JsonPathReader reader, String filter, Function1 onAction, int depth, Set visited, int changed, int changedOther, int branch) {
        this.branch = branch;
        this.componentId = componentId;
        this.source = definition;
        this.context = catalog;
        this.slot = reader;
        this.filter = filter;
        this.onAction = onAction;
        this.depth = depth;
        this.visited = visited;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    /**
     * Always sets branch 5, which no case label matches, so invoke takes the default path.
     */
    public ComponentLambda(ResourceFilter filter, Function1 onAction, Function1 valueAction, Modifier modifier, int depth, String componentId, Function0 primaryCallback, Function0 secondaryCallback, int changed, int changedOther) {
        this.branch = 5;
        this.filter = filter;
        this.onAction = onAction;
        this.source = valueAction;
        this.context = modifier;
        this.depth = depth;
        this.componentId = componentId;
        this.slot = primaryCallback;
        this.visited = secondaryCallback;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Object value;
        switch(this.branch) {
            case 0:
                Composer caseComposer0 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is added to changed before updateChangedFlags. In renderComponent that bit
                // reaches T and also stays in the masked value, so the skip test can never equal
                // 4793490.
                Router.renderComponent(this.componentId, (UiDefinition) this.source, (RuleCatalog) this.context, (app.a2ui.json.JsonPathReader) this.slot, (String) this.filter, this.onAction, this.depth, (Set) this.visited, caseComposer0, ComposerKt.updateChangedFlags(this.changed | 1), this.changedOther);
                value = Unit.INSTANCE;
                break;
            case 1:
                Composer caseComposer1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Router.renderComponent(this.componentId, (UiDefinition) this.source, (RuleCatalog) this.context, (app.a2ui.json.JsonPathReader) this.slot, (String) this.filter, this.onAction, this.depth, (Set) this.visited, caseComposer1, ComposerKt.updateChangedFlags(this.changed | 1), this.changedOther);
                value = Unit.INSTANCE;
                break;
            case 2:
                Composer caseComposer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Router.renderComponent(this.componentId, (UiDefinition) this.source, (RuleCatalog) this.context, (app.a2ui.json.JsonPathReader) this.slot, (String) this.filter, this.onAction, this.depth, (Set) this.visited, caseComposer2, ComposerKt.updateChangedFlags(this.changed | 1), this.changedOther);
                value = Unit.INSTANCE;
                break;
            case 3:
                Composer caseComposer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Router.renderComponent(this.componentId, (UiDefinition) this.source, (RuleCatalog) this.context, (app.a2ui.json.JsonPathReader) this.slot, (String) this.filter, this.onAction, this.depth, (Set) this.visited, caseComposer3, ComposerKt.updateChangedFlags(this.changed | 1), this.changedOther);
                value = Unit.INSTANCE;
                break;
            case 4:
                Composer caseComposer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Router.renderComponent(this.componentId, (UiDefinition) this.source, (RuleCatalog) this.context, (app.a2ui.json.JsonPathReader) this.slot, (String) this.filter, this.onAction, this.depth, (Set) this.visited, caseComposer4, ComposerKt.updateChangedFlags(this.changed | 1), this.changedOther);
                value = Unit.INSTANCE;
                break;
            default:
                ResourceFilter resourceFilter = (ResourceFilter) this.filter;
                Function1 valueAction = (Function1) this.source;
                // Unlike the other cases, this passes the stored flag words unchanged and forwards
                // the second argument's int value as the last parameter.
                value = DimensionPickerKt.renderPillsRow(resourceFilter, this.onAction, valueAction, (g3.Modifier) this.context, this.depth, this.componentId, (Function0) this.slot, (Function0) this.visited, this.changed, this.changedOther, (Composer) composerArg, ((Integer) changedArg).intValue());
                break;
        }
        return value;
    }
}
