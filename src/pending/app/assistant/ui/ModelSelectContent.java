/*
 * Draws a model picker as a UI lambda that takes a scope, a composer and an Integer of changed
 * flags. It builds a header box with a title and a close button, then a search row whose field
 * writes through onQueryChanged, then one clickable row per entry in modelOptions. State arrives
 * through the constructor as holders: sheetVisible, searchQuery, filterState and selectedModel.
 * selectionState is the listener that each row's select action is built with, together with the
 * model and sheetVisible. Each row nests a weighted text column holding a title row with an
 * optional free-tier badge, and below it a description, an optional check icon and a divider.
 */
package app.assistant.ui;

import app.notifications.ui.RepositoryAction;
import app.notifications.ui.StateUpdateLambda;

import com.amazon.aws.console.mobile.R$color;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.OpenUrlAction2;

import d1.p_2;
import d1.w_2;

import app.ui.lambdas.t0_2;

import app.ui.components.g1_2;
import app.ui.components.v4_2;

import app.util.e1_2;
import app.util.h1_2;
import app.util.x9_2;

import g3.r_2;

import gm.d6;
import gm.v_2;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.u_2;
import j1.x_2;
import j1.y_2;

import java.util.List;

import app.composable.t_2;

import n3.m0;
import n3.s0_2;
import n3.s_2;

import schema.r0_2;

import r2.o2_2;
import r2.o_2;
import r2.v0;

import keyed.collection.a0_2;

import xs.q_2;

public final class ModelSelectContent implements q_2 {
    /**
     * Used as the muted color for the search background, the search and clear icons, the
     * placeholder, the no-results text, the descriptions and the row dividers.
     */
    public final long hintColor;
    public final List modelOptions;
    /**
     * Tints the sheet title, the close icon, the typed text and cursor, and each model title.
     */
    public final long contentColor;
    /**
     * Captured by the close action and by every row's SelectModelAction.
     */
    public final v0 sheetVisible;
    public final xs.a_2 onQueryChanged;
    public final v0 searchQuery;
    /**
     * Not read here; it is only passed, along with the query, into the field's change action.
     */
    public final v0 filterState;
    public final SelectionState selectionState;
    /**
     * Holds the current choice; rows compare its value with the model by reference.
     */
    public final o2_2 selectedModel;

    public ModelSelectContent(long hintColor, List modelOptions, long contentColor, v0 sheetVisible,
            xs.a_2 onQueryChanged, v0 searchQuery, v0 filterState, SelectionState selectionState,
            v0 selectedModel) {
        this.hintColor = hintColor;
        this.modelOptions = modelOptions;
        this.contentColor = contentColor;
        this.sheetVisible = sheetVisible;
        this.onQueryChanged = onQueryChanged;
        this.searchQuery = searchQuery;
        this.filterState = filterState;
        this.selectionState = selectionState;
        this.selectedModel = selectedModel;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        r2.l rawComposer = (r2.l) composerArg;
        int changed = (Integer) changedArg;
        g3.i_2 verticalCenter = g3.c.W;
        g3.h_2 columnAlignment = g3.c.Y;
        // Worked values: changed = 16 gives 16 & 0x11 = 16, so mustCompose is false and forced is
        // 0. changed = 17 gives 17, so mustCompose is true and forced is 1. changed = 0 gives
        // mustCompose true and forced 0. The body runs only when composer.T accepts these two
        // values.
        boolean mustCompose = (changed & 0x11) != 16;
        int forced = changed & 1;
        o_2 composer = (o_2) rawComposer;
        if (composer.T(forced, mustCompose)) {
            float bottomPadding = lb.g_2.k;
            g3.o_2 modifier = g3.o_2.b;
            r_2 columnModifier = p_2.v(j1.e_2.J(modifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7),
                    p_2.u(0, composer, 1), true);
            y_2 columnPolicy = x_2.a(j1.k_2.c, columnAlignment, composer, 0);
            // Every layout node in this method follows the same steps: a key from composer.T,
            // locals from composer.m, the materialized modifier, then composer.g0. Next comes
            // l(nodeFactory) when composer.S is true or q0 when it is false, and then the policy,
            // locals, key and modifier are set in that order. Each g0 is matched by a later
            // composer.q(true); the method opens seven such nodes and has seven closing calls.
            int columnKey = Long.hashCode(composer.T);
            z2.h_2 columnLocals = composer.m();
            r_2 columnMaterialized = g3.a_2.c(columnModifier, composer);
            f4.f_2 nodeFactory = f4.g_2.b;
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composer, setMeasurePolicy);
            f4.e_2 setLocals = f4.g_2.e;
            r2.p_2.B(columnLocals, composer, setLocals);
            Integer columnKeyBoxed = columnKey;
            f4.e_2 setCompositeKey = f4.g_2.g;
            r2.p_2.v(composer, columnKeyBoxed, setCompositeKey);
            f4.d_2 applyCompositeKey = f4.g_2.h;
            r2.p_2.y(composer, applyCompositeKey);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnMaterialized, composer, setModifier);
            r_2 headerFill = k2.f(modifier, 1.0F);
            float horizontalPadding = lb.g_2.H;
            float verticalPadding = lb.g_2.g;
            r_2 headerModifier = j1.e_2.G(headerFill, horizontalPadding, verticalPadding);
            g3.j_2 topStart = g3.c.a;
            t0_2 headerPolicy = j1.q_2.d(topStart, false);
            int headerKey = Long.hashCode(composer.T);
            z2.h_2 headerLocals = composer.m();
            r_2 headerMaterialized = g3.a_2.c(headerModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            r2.p_2.B(headerPolicy, composer, setMeasurePolicy);
            r2.p_2.B(headerLocals, composer, setLocals);
            // w_2.x receives the same key, setCompositeKey and applyCompositeKey that the outer
            // column passes one by one through r2.p_2.v and r2.p_2.y.
            w_2.x(headerKey, composer, setCompositeKey, composer, applyCompositeKey);
            r2.p_2.B(headerMaterialized, composer, setModifier);
            String title = h1_2.b(composer, R$string.kiro_model_select_title);
            long titleSize = x9_2.d(18);
            a0_2 titleWeight = a0_2.T;
            g3.j_2 center = g3.c.C;
            u_2 boxScope = u_2.a;
            // The title is placed in the header box with center, and the close button later with
            // g3.c.F, so both share the same box.
            r_2 titleModifier = boxScope.a(modifier, center);
            long textColor = this.contentColor;
            v4_2.b(title, titleModifier, textColor, titleSize, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 199680, 0, 131024);
            t3.f_2 closeIcon = v_2.a();
            r_2 closeSize = k2.q(modifier, lb.g_2.x);
            r1.e_2 circleShape = r1.f_2.a;
            r_2 closeClip = k3.g_2.b(closeSize, circleShape);
            // The close background comes from s_2.c(0.08F, ...) applied to the mic button color;
            // the search background uses the same 0.08F factor on mutedColor.
            long closeBackground = s_2.c(0.08F, e1_2.a(composer, R$color.acma_intelligence_mic_button));
            m0 rectangleShape = n3.y_2.b;
            r_2 closeModifier = p_2.f(closeClip, closeBackground, rectangleShape);
            // The action is built and stored with composer.n0 only when composer.Q returns
            // emptySlot. No composer.g check is made, so a later change to sheetVisible does not
            // rebuild it.
            Object closeAction = composer.Q();
            v0 sheetState = this.sheetVisible;
            r2.e_2 emptySlot = r2.k_2.a;
            if (closeAction == emptySlot) {
                closeAction = new StateUpdateLambda(8, sheetState);
                composer.n0(closeAction);
            }
            g1_2.b(closeIcon, null,
                    boxScope.a(j1.e_2.F(p_2.m(closeModifier, false, null, null, (xs.a_2) closeAction, 15), lb.g_2.f),
                            g3.c.F),
                    textColor, composer, 48, 0);
            // Closes the header box; the outer column stays open for the search row and the list.
            composer.q(true);
            String searchHint = h1_2.b(composer, R$string.search);
            r_2 searchClip = k3.g_2.b(j1.e_2.G(k2.f(modifier, 1.0F), horizontalPadding, verticalPadding),
                    r1.f_2.a(lb.g_2.h));
            long mutedColor = this.hintColor;
            r_2 searchModifier = j1.e_2.G(p_2.f(searchClip, s_2.c(0.08F, mutedColor), rectangleShape), lb.g_2.i,
                    verticalPadding);
            f2 searchRowPolicy = d2_2.a(j1.k_2.a, verticalCenter, composer, 48);
            int searchKey = Long.hashCode(composer.T);
            z2.h_2 searchLocals = composer.m();
            r_2 searchMaterialized = g3.a_2.c(searchModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            r2.p_2.B(searchRowPolicy, composer, setMeasurePolicy);
            r2.p_2.B(searchLocals, composer, setLocals);
            w_2.x(searchKey, composer, setCompositeKey, composer, applyCompositeKey);
            r2.p_2.B(searchMaterialized, composer, setModifier);
            t3.f_2 searchIcon = d6.a();
            float iconSize = lb.g_2.n;
            g1_2.b(searchIcon, null, k2.q(modifier, iconSize), mutedColor, composer, 48, 0);
            j1.e_2.h(k2.u(modifier, verticalPadding), composer);
            // weight is fixed at 1.0, so this guard passes and k1.a_2.a is not called, here or in
            // the row loop.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // The field box is built from k1_2(1.0F, true), the same modifier the row's text
            // column uses.
            k1_2 weightModifier = new k1_2(1.0F, true);
            t0_2 fieldPolicy = j1.q_2.d(topStart, false);
            int fieldKey = Long.hashCode(composer.T);
            z2.h_2 fieldLocals = composer.m();
            r_2 fieldMaterialized = g3.a_2.c(weightModifier, composer);
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.q0();
            }
            r2.p_2.B(fieldPolicy, composer, setMeasurePolicy);
            r2.p_2.B(fieldLocals, composer, setLocals);
            w_2.x(fieldKey, composer, setCompositeKey, composer, applyCompositeKey);
            r2.p_2.B(fieldMaterialized, composer, setModifier);
            v0 queryState = this.searchQuery;
            // query feeds the field's value; the later empty checks read queryState again, and
            // each cast assumes a non-null String, since length() is called on it.
            String query = (String) queryState.getValue();
            long bodySize;
            a0_2 bodyWeight;
            // bodySize and bodyWeight are assigned inside this call and reused for the
            // placeholder, so the placeholder and the typed text share size and weight.
            r0_2 textStyle = new r0_2(textColor, bodySize = lb.d_2.c, bodyWeight = a0_2.I, null, 0L, null, 0, 0L,
                    16777208);
            s0_2 cursorBrush = new s0_2(textColor);
            r_2 fieldFill = k2.f(modifier, 1.0F);
            boolean hintChanged = composer.g(searchHint);
            Object semanticsAction = composer.Q();
            // Rebuilt when composer.g(searchHint) returns true or the slot is empty; the new
            // RepositoryAction captures the current searchHint.
            if (hintChanged || semanticsAction == emptySlot) {
                semanticsAction = new RepositoryAction(searchHint, 29);
                composer.n0(semanticsAction);
            }
            r_2 fieldModifier = n4.q_2.b(fieldFill, false, (xs.l) semanticsAction);
            xs.a_2 onChange = this.onQueryChanged;
            // Only onChange goes through composer.g; queryState and filterState are captured when
            // the action is built and are not checked for changes.
            boolean actionChanged = composer.g(onChange);
            Object valueChangeAction = composer.Q();
            if (actionChanged || valueChangeAction == emptySlot) {
                valueChangeAction = new OpenUrlAction2(onChange, queryState, this.filterState, 1);
                composer.n0(valueChangeAction);
            }
            s1.h_2.a(query, (xs.l) valueChangeAction, fieldModifier, false, false, textStyle, null, null, true, 0, 0,
                    null, null, null, cursorBrush, null, composer, 100663296, 0, 48856);
            // The hint is only drawn while the query is empty
            if (((String) queryState.getValue()).length() == 0) {
                composer.c0(-1434621956);
                v4_2.b(searchHint, null, mutedColor, bodySize, null, bodyWeight, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 196608, 0, 131026);
                composer.q(false);
            } else {
                composer.c0(-1434315397);
                composer.q(false);
            }
            // Closes the field box, so the clear icon that follows sits directly in the search
            // row.
            composer.q(true);
            // Each conditional in this method opens both of its branches with composer.c0 and its
            // own constant, and closes each branch with composer.q(false), even where a branch
            // draws nothing.
            if (((String) queryState.getValue()).length() > 0) {
                composer.c0(1044306069);
                t3.f_2 clearIcon = v_2.a();
                String clearLabel = h1_2.b(composer, R$string.clear);
                r_2 clearClip = k3.g_2.b(k2.q(modifier, iconSize), circleShape);
                Object clearAction = composer.Q();
                if (clearAction == emptySlot) {
                    // Built once, like the close action, because only the empty-slot check guards
                    // it.
                    clearAction = new StateUpdateLambda(6, queryState);
                    composer.n0(clearAction);
                }
                g1_2.b(clearIcon, clearLabel,
                        j1.e_2.F(p_2.m(clearClip, false, null, null, (xs.a_2) clearAction, 15), lb.g_2.e),
                        mutedColor, composer, 0, 0);
                composer.q(false);
            } else {
                composer.c0(1044800705);
                composer.q(false);
            }
            // Closes the search row; the spacer after it is verticalPadding high.
            composer.q(true);
            j1.e_2.h(k2.h(modifier, verticalPadding), composer);
            List models = this.modelOptions;
            // With an empty modelOptions, only the no-results text is drawn and the loop below
            // runs zero times. A non-empty list draws no message.
            if (models.isEmpty()) {
                composer.c0(1462817882);
                String noResults = h1_2.b(composer, R$string.no_results_found);
                long noResultsSize = lb.d_2.b;
                v4_2.b(noResults, j1.e_2.G(k2.f(modifier, 1.0F), horizontalPadding, lb.g_2.j), mutedColor,
                        noResultsSize, null, null, 0L, b5.k_2.a(), 0L, 0, false, 0, 0, null, composer, 0, 0, 130544);
                composer.q(false);
            } else {
                composer.c0(1463246085);
                composer.q(false);
            }
            // This group wraps the whole loop and is closed by composer.q(false) after it.
            composer.c0(-1615361862);
            for (ModelOption model : (List<ModelOption>) models) {
                // A model counts as selected only when it is the same object as the value in
                // selectedModel; a null value selects no row.
                int selected = model == (ModelOption) this.selectedModel.getValue() ? 1 : 0;
                r_2 rowFill = k2.f(modifier, 1.0F);
                SelectionState listener = this.selectionState;
                // The bitwise | runs both composer.i and composer.e on every row instead of
                // stopping at the first true. The action is rebuilt when either returns true or
                // the slot is empty.
                boolean rowChanged = composer.i(listener) | composer.e(model.ordinal());
                Object selectAction = composer.Q();
                v0 rowSheetState;
                if (!rowChanged && selectAction != emptySlot) {
                    rowSheetState = sheetState;
                } else {
                    // rowSheetState is set to sheetState in both branches, so the later
                    // reassignment of sheetState leaves it unchanged.
                    selectAction = new SelectModelAction(listener, model, rowSheetState = sheetState, 0);
                    composer.n0(selectAction);
                }
                r_2 clickableRow = p_2.m(rowFill, false, null, null, (xs.a_2) selectAction, 15);
                float rowHorizontalPadding = lb.g_2.H;
                // The row uses the same horizontal padding, lb.g_2.H, as the header and search
                // row, and lb.g_2.F vertically.
                r_2 rowModifier = j1.e_2.G(clickableRow, rowHorizontalPadding, lb.g_2.F);
                j1.s0_2 startArrangement = j1.k_2.a;
                f2 rowPolicy = d2_2.a(startArrangement, verticalCenter, composer, 48);
                int rowKey = Long.hashCode(composer.T);
                z2.h_2 rowLocals = composer.m();
                r_2 rowMaterialized = g3.a_2.c(rowModifier, composer);
                f4.f_2 rowFactory = f4.g_2.b;
                composer.g0();
                if (composer.S) {
                    composer.l(rowFactory);
                } else {
                    composer.q0();
                }
                f4.e_2 rowSetPolicy = f4.g_2.f;
                r2.p_2.B(rowPolicy, composer, rowSetPolicy);
                f4.e_2 rowSetLocals = f4.g_2.e;
                r2.p_2.B(rowLocals, composer, rowSetLocals);
                Integer rowKeyBoxed = rowKey;
                f4.e_2 rowSetKey = f4.g_2.g;
                r2.p_2.v(composer, rowKeyBoxed, rowSetKey);
                f4.d_2 rowApplyKey = f4.g_2.h;
                r2.p_2.y(composer, rowApplyKey);
                f4.e_2 rowSetModifier = f4.g_2.d;
                r2.p_2.B(rowMaterialized, composer, rowSetModifier);
                // The icon is loaded from model.iconRes and drawn with the value of s_2.h held in
                // unspecifiedTint.
                s3.b_2 modelIcon = fm.f1_2.b(model.iconRes, composer, 0);
                long unspecifiedTint = s_2.h;
                r_2 modelIconModifier = k2.q(modifier, lb.g_2.A);
                sheetState = rowSheetState;
                g1_2.a(modelIcon, null, modelIconModifier, unspecifiedTint, composer, 3128, 0);
                float spacing = lb.g_2.g;
                j1.e_2.h(k2.u(modifier, spacing), composer);
                if (!(weight > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                k1_2 textWeight = new k1_2(1.0F, true);
                y_2 textColumnPolicy = x_2.a(j1.k_2.c, columnAlignment, composer, 0);
                int textKey = Long.hashCode(composer.T);
                z2.h_2 textLocals = composer.m();
                r_2 textMaterialized = g3.a_2.c(textWeight, composer);
                composer.g0();
                if (composer.S) {
                    composer.l(rowFactory);
                } else {
                    composer.q0();
                }
                r2.p_2.B(textColumnPolicy, composer, rowSetPolicy);
                r2.p_2.B(textLocals, composer, rowSetLocals);
                w_2.x(textKey, composer, rowSetKey, composer, rowApplyKey);
                r2.p_2.B(textMaterialized, composer, rowSetModifier);
                // The title row holds the model title and, for eligible models, the badge after a
                // spacer of width spacing.
                f2 titleRowPolicy = d2_2.a(startArrangement, verticalCenter, composer, 48);
                int titleRowKey = Long.hashCode(composer.T);
                z2.h_2 titleRowLocals = composer.m();
                r_2 titleRowMaterialized = g3.a_2.c(modifier, composer);
                composer.g0();
                if (composer.S) {
                    composer.l(rowFactory);
                } else {
                    composer.q0();
                }
                r2.p_2.B(titleRowPolicy, composer, rowSetPolicy);
                r2.p_2.B(titleRowLocals, composer, rowSetLocals);
                w_2.x(titleRowKey, composer, rowSetKey, composer, rowApplyKey);
                r2.p_2.B(titleRowMaterialized, composer, rowSetModifier);
                String modelTitle = h1_2.b(composer, model.titleRes);
                long modelTitleSize = lb.d_2.c;
                a0_2 modelTitleWeight = a0_2.T;
                v4_2.b(modelTitle, null, textColor, modelTitleSize, null, modelTitleWeight, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 196608, 0, 131026);
                // The badge text uses the free-tier badge color, and its background comes from
                // s_2.c(0.15F, ...) applied to that same color.
                if (model.freeTierEligible) {
                    composer.c0(-149899693);
                    j1.e_2.h(k2.u(modifier, spacing), composer);
                    String freeTierLabel = h1_2.b(composer, R$string.kiro_model_free_tier_eligible);
                    long badgeTextSize = lb.d_2.a;
                    long badgeColor = e1_2.a(composer, R$color.acma_free_tier_badge);
                    v4_2.b(freeTierLabel,
                            j1.e_2.G(p_2.f(k3.g_2.b(modifier, r1.f_2.a(lb.g_2.f)),
                            s_2.c(0.15F, e1_2.a(composer, R$color.acma_free_tier_badge)), rectangleShape), spacing,
                            lb.g_2.e), badgeColor, badgeTextSize, null,
                            modelTitleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131024);
                    composer.q(false);
                } else {
                    composer.c0(-148887760);
                    composer.q(false);
                }
                // Closes the title row; the description follows in the text column, and
                // line-by-line closing continues with the text column right after it.
                composer.q(true);
                j1.e_2.h(k2.h(modifier, lb.g_2.e), composer);
                // The description uses x9_2.d(13), against x9_2.d(18) for the sheet title, and
                // mutedColor rather than textColor.
                v4_2.b(h1_2.b(composer, model.descriptionRes), null, mutedColor, x9_2.d(13), null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.q(true);
                // The check icon is drawn only on the selected row and uses the mic button color,
                // the same color behind the close button.
                if (selected != 0) {
                    composer.c0(-679923076);
                    t3.f_2 checkIcon = gm.r_2.a();
                    long checkColor = e1_2.a(composer, R$color.acma_intelligence_mic_button);
                    g1_2.b(checkIcon, null, k2.q(modifier, lb.g_2.y), checkColor, composer, 48, 0);
                    composer.q(false);
                } else {
                    composer.c0(-679576310);
                    composer.q(false);
                }
                composer.q(true);
                // A divider follows every row, including the last, inset on both sides by
                // rowHorizontalPadding.
                t_2.j(0.0F, 0, 2, s_2.c(0.15F, mutedColor), j1.e_2.H(modifier, rowHorizontalPadding, 0.0F, 2),
                        composer);
            }
            composer.q(false);
            // Closes the outer column opened at the start of the body.
            composer.q(true);
        } else {
            // Reached when composer.T rejects forced and mustCompose; no nodes are built on this
            // path.
            composer.W();
        }
        return is.z_2.a;
    }
}
