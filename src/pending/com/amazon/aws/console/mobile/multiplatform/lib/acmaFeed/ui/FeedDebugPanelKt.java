/*
 * Builds a debug panel for the feed screen as one column with four parts. First comes a header
 * with a title, a status line showing the feed status and card count, and a close glyph. Next are
 * a row of three debug-action buttons and a row of three tabs. Last is the selected tab's content
 * in a list: event strings, a text dump of the surface definition and its cards, or latency rows
 * drawn by LatencyRow. The selected tab index is held in a slot created once at 0. The definition,
 * data model and dump are cached in slots keyed on the surface version. The private *Body helpers
 * hold the item and click bodies, and public static wrappers at the end expose them by name.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import app.ui.actions.AlarmRuleComponent;
import app.ui.actions.DebugActionAdapter;

import com.amazon.aws.console.mobile.a2ui.model.UiDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedLatencyMetrics;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedStatus;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.util.b1_2;
import app.util.kb_2;

import g0.s1_2;

import is.z_2;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

import schema.r0_2;

import r2.j1_2;
import r2.k_2;
import r2.l;
import r2.o2_2;
import r2.p2_2;
import r2.v0;

import app.a2ui.json.JsonPointerModel;

import keyed.collection.a0_2;

public final class FeedDebugPanelKt {

    /**
     * Composes the panel for a view model, its event list and a close callback. The int holds the
     * caller's change flags: bits 1–2 describe viewModel, bits 4–5 debugEvents, bits 7–8 onClose,
     * and bit 0 forces a pass.
     */
    public static final void DebugPanel(
            final FeedViewModel viewModel,
            final List<String> debugEvents,
            final xs.a_2 onClose,
            l composer,
            final int i
    ){
        // This alignment value is reused later by both the action row and the tab row.
        g3.i_2 centerVertically = g3.c.V;
        // Calling getClass on a null reference throws NullPointerException, so a null argument
        // fails before any composer work begins.
        viewModel.getClass();
        debugEvents.getClass();
        onClose.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-2041181434);
        int i2;
        // For each parameter whose bits the caller left at zero, the composer's comparison adds
        // the higher value (4/32/256) if it changed and the lower (2/16/128) if not. A parameter
        // whose bits the caller already set keeps them as given.
        if ((i & 6) == 0) {
            i2 = (composerImpl.i(viewModel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.i(debugEvents) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(onClose) ? 256 : 128;
        }
        // Worked example: with i = 0 and nothing changed, i2 = 2|16|128 = 146, so the body is
        // skipped. If only viewModel changed, i2 = 4|16|128 = 148 and 148 & 0x93 = 144, so it
        // composes.
        if (composerImpl.T(i2 & 1, (i2 & 0x93) != 146)) {
            // The status, latency metrics and surface version are each turned into a state holder.
            // Later code reads them through the typed getters defined below.
            v0 status = androidx.compose.runtime.d_2.b(viewModel.getFeedStatus(), composerImpl);
            v0 latency = androidx.compose.runtime.d_2.b(viewModel.getLatencyMetrics(), composerImpl);
            v0 surfaceVersion = androidx.compose.runtime.d_2.b(viewModel.getSurfaceVersion(), composerImpl);
            // Both the definition and the data model are refetched from the surface state manager
            // only when the surface version differs or the slot is still empty. Otherwise the
            // previously stored objects are reused.
            boolean definitionChanged = composerImpl.e(cardsVersion(surfaceVersion));
            Object definitionSlot = composerImpl.Q();
            r2.e_2 empty = k_2.a;
            if (definitionChanged || definitionSlot == empty) {
                definitionSlot = viewModel.getSurfaceStateManager().currentDefinition();
                composerImpl.n0(definitionSlot);
            }
            UiDefinition uiDefinition = (UiDefinition) definitionSlot;
            boolean dataModelChanged = composerImpl.e(cardsVersion(surfaceVersion));
            Object dataModelSlot = composerImpl.Q();
            if (dataModelChanged || dataModelSlot == empty) {
                dataModelSlot = viewModel.getSurfaceStateManager().currentDataModel();
                composerImpl.n0(dataModelSlot);
            }
            JsonPointerModel jsonPointerModel = (JsonPointerModel) dataModelSlot;
            Integer cardsLength;
            int cardCount;
            // A null data model or a null /cards length both produce a card count of 0 in the
            // status line.
            if (jsonPointerModel != null && (cardsLength = jsonPointerModel.arrayLength("/cards")) != null) {
                cardCount = cardsLength;
            } else {
                cardCount = 0;
            }
            // The tab holder is stored only when the slot is empty, so one holder starting at 0
            // (the events tab) survives across passes.
            Object selectedTabSlot = composerImpl.Q();
            if (selectedTabSlot == empty) {
                selectedTabSlot = androidx.compose.runtime.d_2.j(0);
                composerImpl.n0(selectedTabSlot);
            }
            v0 selectedTab = (v0) selectedTabSlot;
            // The list order defines the tab numbers: 0 is events, 1 is the data model and 2 is
            // latency. The first title embeds the current event count.
            List tabTitles = js.o_2.j(new String[]{x.e_2.d("Events (", debugEvents.size(), ")"), "Data Model", "Latency"});
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 panelModifier = j1.e_2.F(d1.p_2.f(k2.d(k2.f(modifier, 1.0F), 0.65F), za.b_2.a, n3.y_2.b), SpacesKt.getPADDING_M_L());
            j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composerImpl, 0);
            // The node setup that follows repeats for the header row, the action row, the tab row
            // and LatencyRow. It takes the node-factory branch or the q0 branch depending on
            // composerImpl.S, then applies the measure policy, local map, composite key and
            // modifier in that order.
            int compositeKey = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 columnModifier = g3.a_2.c(panelModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(columnPolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer compositeKeyBoxed = compositeKey;
            f4.e_2 setCompositeKey = f4.g_2.g;
            r2.p_2.v(composerImpl, compositeKeyBoxed, setCompositeKey);
            f4.d_2 nodeUpdate = f4.g_2.h;
            r2.p_2.y(composerImpl, nodeUpdate);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(columnModifier, composerImpl, setModifier);
            // Header: title, status summary and close button
            g3.r_2 headerModifier = k2.f(modifier, 1.0F);
            f2 headerPolicy = d2_2.a(j1.k_2.g, g3.c.W, composerImpl, 54);
            int headerKey = Long.hashCode(composerImpl.T);
            z2.h_2 headerLocalMap = composerImpl.m();
            g3.r_2 headerMaterialized = g3.a_2.c(headerModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(headerPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(headerLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(headerKey, composerImpl, setCompositeKey, composerImpl, nodeUpdate);
            r2.p_2.B(headerMaterialized, composerImpl, setModifier);
            long titleColor = n3.s_2.d;
            p2_2 typography = bb_2.a;
            j9_2.b("Debug", null, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ab_2) composerImpl.k(typography)).i, composerImpl, 390,
                    0, 131066);
            // For example, with 4 cards the text ends in "| Cards: 4". The status part is the
            // string form of the current FeedStatus.
            String statusText = "Status: " + statusValue(status) + " | Cards: " + cardCount;
            long statusColor = za.b_2.m;
            r0_2 statusStyle = ((ab_2) composerImpl.k(typography)).l_2;
            // The weight is the constant 1.0, so this check never fires and the Float.MAX_VALUE
            // clamp leaves it at 1.0.
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            j9_2.b(statusText,
                    j1.e_2.H(new k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), SpacesKt.getPADDING_M(),
                    0.0F, 2), statusColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composerImpl, 0, 0, 131064);
            // Bits 7–9 equal to 256 mean onClose was reported changed, so the click handler is
            // rebuilt. Otherwise the stored handler is reused unless the slot is empty.
            int closeChanged = (i2 & 0x380) == 256 ? 1 : 0;
            Object closeAction = composerImpl.Q();
            if (closeChanged != 0 || closeAction == empty) {
                // The adapter wraps onClose and is used as the click handler of the glyph text
                // below.
                closeAction = new CallbackAdapter(0, onClose);
                composerImpl.n0(closeAction);
            }
            j9_2.b("\u2715", d1.p_2.m(modifier, false, null, null, (xs.a_2) closeAction, 15), za.b_2.f, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, ((ab_2) composerImpl.k(typography)).n, composerImpl, 6, 0, 131064);
            composerImpl.q(true);
            j1.e_2.h(k2.h(modifier, SpacesKt.getPADDING_S()), composerImpl);
            // Debug action buttons
            g3.r_2 actionsModifier = k2.f(modifier, 1.0F);
            f2 actionsPolicy = d2_2.a(j1.k_2.h(SpacesKt.getPADDING_XXS()), centerVertically, composerImpl, 6);
            int actionsKey = Long.hashCode(composerImpl.T);
            z2.h_2 actionsLocalMap = composerImpl.m();
            g3.r_2 actionsMaterialized = g3.a_2.c(actionsModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(actionsPolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(actionsLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(actionsKey, composerImpl, setCompositeKey, composerImpl, nodeUpdate);
            r2.p_2.B(actionsMaterialized, composerImpl, setModifier);
            composerImpl.c0(-877984826);
            // Each pair gives a label and an action id. Each label becomes an equally weighted
            // button whose handler is a DebugActionAdapter built from the view model and that id.
            for (is.j_2 action : (List<is.j_2>) js.o_2.j(new is.j_2[]{new is.j_2("Empty", "empty"),
                    new is.j_2("Permission", "permission_denied"), new is.j_2("Error", "error")})) {
                String label = (String) action.a;
                String actionId = (String) action.b;
                if (!(1.0F > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero");
                }
                g3.r_2 buttonBackground = d1.p_2.f(new k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), za.b_2.c,
                        r1.f_2.a(SpacesKt.getPADDING_S()));
                // The non-short-circuit | runs both change checks on every pass, even when the
                // first already reports a change.
                boolean actionChanged = composerImpl.i(viewModel) | composerImpl.g(actionId);
                Object sendAction = composerImpl.Q();
                if (actionChanged || sendAction == empty) {
                    sendAction = new DebugActionAdapter(3, viewModel, actionId);
                    composerImpl.n0(sendAction);
                }
                g3.r_2 buttonModifier = j1.e_2.H(d1.p_2.m(buttonBackground, false, null, null, (xs.a_2) sendAction, 15), 0.0F, SpacesKt.getPADDING_S(),
                        1);
                long labelColor = n3.s_2.d;
                r0_2 labelStyle = ((ab_2) composerImpl.k(bb_2.a)).o;
                j9_2.b(label, buttonModifier, labelColor, 0L, null, null, null, 0L, b5.k_2.a(), 0L, 0, false, 0, 0, labelStyle, composerImpl, 384, 0, 130040);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            j1.e_2.h(k2.h(modifier, SpacesKt.getPADDING_S()), composerImpl);
            // Tab row
            g3.r_2 tabsModifier = k2.f(modifier, 1.0F);
            s0_2 start = j1.k_2.a;
            f2 tabsPolicy = d2_2.a(j1.k_2.h(SpacesKt.getPADDING_XXS()), centerVertically, composerImpl, 6);
            int tabsKey = Long.hashCode(composerImpl.T);
            z2.h_2 tabsLocalMap = composerImpl.m();
            g3.r_2 tabsMaterialized = g3.a_2.c(tabsModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 tabsNodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(tabsNodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(tabsPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(tabsLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, tabsKey, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            // The iterator yields tabTitles in order, so the loop index 0, 1, 2 matches the
            // numbers that choose the content below.
            Iterator tabIterator = s1_2.n(composerImpl, tabsMaterialized, f4.g_2.d, 376792769, tabTitles);
            int index = 0;
            while (tabIterator.hasNext()) {
                Object tabItem = tabIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    js.o_2.o();
                    throw null;
                }
                String tabTitle = (String) tabItem;
                // The selected tab gets background za.b_2.d and text color n3.s_2.d, and the
                // others get n3.s_2.g and za.b_2.f. Tapping a tab therefore restyles the row on
                // the next pass.
                g3.r_2 tabBackground = d1.p_2.f(modifier, selectedTabValue(selectedTab) == index ? za.b_2.d : n3.s_2.g,
                        r1.f_2.a(SpacesKt.getPADDING_S()));
                // The select handler is keyed only on the index, because selectedTab is the single
                // holder kept in its slot.
                boolean indexChanged = composerImpl.e(index);
                Object selectAction = composerImpl.Q();
                if (indexChanged || selectAction == empty) {
                    selectAction = new TabSelectionAdapter(index, selectedTab, 0);
                    composerImpl.n0(selectAction);
                }
                g3.r_2 tabModifier = j1.e_2.G(d1.p_2.m(tabBackground, false, null, null, (xs.a_2) selectAction, 15), SpacesKt.getPADDING_M(),
                        SpacesKt.getPADDING_S());
                long tabColor = selectedTabValue(selectedTab) == index ? n3.s_2.d : za.b_2.f;
                r0_2 tabStyle = ((ab_2) composerImpl.k(bb_2.a)).o;
                j9_2.b(tabTitle, tabModifier, tabColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, tabStyle, composerImpl, 0, 0, 131064);
                index = nextIndex;
            }
            composerImpl.q(false);
            composerImpl.q(true);
            j1.e_2.h(k2.h(modifier, SpacesKt.getPADDING_S()), composerImpl);
            // The value is read once here, so all three branches see the same selection. Any value
            // other than 0, 1 or 2 only opens and closes an empty group and shows nothing.
            int tab = selectedTabValue(selectedTab);
            if (tab == 0) {
                composerImpl.c0(-1899673695);
                g3.r_2 eventsModifier = k2.d(modifier, 1.0F);
                // The events content object is rebuilt only when the composer reports debugEvents
                // as changed, or when the slot is empty.
                boolean eventsChanged = composerImpl.i(debugEvents);
                Object eventsContent = composerImpl.Q();
                if (eventsChanged || eventsContent == empty) {
                    eventsContent = new FeedSelectionAdapter(0, debugEvents);
                    composerImpl.n0(eventsContent);
                }
                b1_2.a(eventsModifier, null, null, null, null, null, false, null, (xs.l) eventsContent, composerImpl, 6, 510);
                composerImpl.q(false);
            } else if (tab == 1) {
                composerImpl.c0(1240564072);
                // The dump shares the surface-version key with the definition and data model, so
                // it is rebuilt only after a version change. It reads the jsonPointerModel and
                // uiDefinition captured in this pass.
                boolean versionChanged = composerImpl.e(cardsVersion(surfaceVersion));
                Object dump = composerImpl.Q();
                if (versionChanged || dump == empty) {
                    try {
                        Integer totalCards;
                        int cardTotal;
                        if (jsonPointerModel != null && (totalCards = jsonPointerModel.arrayLength("/cards")) != null) {
                            cardTotal = totalCards;
                        } else {
                            cardTotal = 0;
                        }
                        dt.d_2 cardRange = kb_2.k(0, cardTotal);
                        ArrayList cardDumps = new ArrayList<>(js.o_2.d(cardRange, 10));
                        Iterator cardIterator = cardRange.iterator();
                        while (((dt.e_2) cardIterator).x) {
                            int cardIndex = ((js.w_2) cardIterator).nextInt();
                            StringBuilder builder = new StringBuilder();
                            builder.append("  card[" + cardIndex + "]: {");
                            // Each field is read by JSON pointer; for example, card 2's severity
                            // comes from /cards/2/severity.
                            for (String field : (List<String>) js.o_2.j(new String[]{"title", "subtitle", "severity",
                                    "service", "regionTag", "id"})) {
                                String value;
                                if (jsonPointerModel != null) {
                                    kotlinx.serialization.json.b_2 element = jsonPointerModel.elementAt("/cards/" + cardIndex + "/" + field);
                                    kotlinx.serialization.json.d_2 primitive;
                                    // Only elements of type d_2 are converted to text. Any other
                                    // element type, or a null from elementAt, leaves the value
                                    // null.
                                    if (element instanceof kotlinx.serialization.json.d_2) {
                                        primitive = (kotlinx.serialization.json.d_2) element;
                                    } else {
                                        primitive = null;
                                    }
                                    if (primitive != null) {
                                        value = ru.l.f(primitive);
                                    } else {
                                        value = null;
                                    }
                                } else {
                                    value = null;
                                }
                                // Missing fields and JSON nulls are left out of the dump
                                if (value != null && !value.equals("null")) {
                                    // Each kept field becomes its own indented "field: value" line
                                    // inside the card's braces.
                                    builder.append("\n    " + field + ": " + value);
                                }
                            }
                            cardDumps.add(builder.append("\n  }").toString());
                        }
                        String surfaceId;
                        // Without a definition or a surface id, the dump shows "none". Without a
                        // definition or a components map, it shows a component count of 0.
                        if (uiDefinition == null || (surfaceId = uiDefinition.surfaceId) == null) {
                            surfaceId = "none";
                        }
                        Map components;
                        int componentCount;
                        if (uiDefinition != null && (components = uiDefinition.components) != null) {
                            componentCount = components.size();
                        } else {
                            componentCount = 0;
                        }
                        // The dump consists of a surface line, a components line, then the card
                        // blocks separated by ",\n" between "cards: [" and "]".
                        dump = "surface: " + surfaceId + "\ncomponents: " + componentCount + "\ncards: [\n"
                                + js.n_2.I(cardDumps, ",\n", null, null, null, 62) + "\n]";
                    } catch (Exception e) {
                        dump = s1_2.x("Error: ", e.getMessage());
                    }
                    composerImpl.n0(dump);
                }
                String dumpText = (String) dump;
                g3.r_2 dumpModifier = k2.d(modifier, 1.0F);
                // The list content is keyed on the dump string, so an unchanged dump reuses the
                // stored content object.
                boolean dumpChanged = composerImpl.g(dumpText);
                Object dumpContent = composerImpl.Q();
                if (dumpChanged || dumpContent == empty) {
                    dumpContent = new FeedSelectionAdapter(1, dumpText);
                    composerImpl.n0(dumpContent);
                }
                b1_2.a(dumpModifier, null, null, null, null, null, false, null, (xs.l) dumpContent, composerImpl, 6, 510);
                composerImpl.q(false);
            } else if (tab == 2) {
                composerImpl.c0(-1899588278);
                g3.r_2 latencyModifier = k2.d(modifier, 1.0F);
                // The latency content is keyed on the latency holder and reads the metrics through
                // it when its items are drawn.
                boolean latencyChanged = composerImpl.g(latency);
                Object latencyContent = composerImpl.Q();
                if (latencyChanged || latencyContent == empty) {
                    latencyContent = new LatencyListAdapter(0, latency);
                    composerImpl.n0(latencyContent);
                }
                b1_2.a(latencyModifier, null, null, null, null, null, false, null, (xs.l) latencyContent, composerImpl, 6, 510);
                composerImpl.q(false);
            } else {
                // This is the fallback for an out-of-range tab index: an empty group with no
                // content.
                composerImpl.c0(1243466726);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // On both the composed and the skipped path, a non-null scope from u() gets a
        // DebugPanelRestarter. The restarter carries the original flags and all three arguments.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new DebugPanelRestarter(i, 0, viewModel, debugEvents, onClose);
        }
    }

    /**
     * The typed getters cast getValue(), so a holder carrying another type throws
     * ClassCastException at the read.
     */
    private static final FeedStatus statusValue(o2_2 state) {
        return (FeedStatus) state.getValue();
    }

    private static final FeedLatencyMetrics latencyValue(o2_2 state) {
        return (FeedLatencyMetrics) state.getValue();
    }

    /**
     * The surface version as an int. It is the cache key for the definition, the data model and
     * the dump.
     */
    private static final int cardsVersion(o2_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final int selectedTabValue(v0 selectedTab) {
        return ((Number) selectedTab.getValue()).intValue();
    }

    /**
     * Writing the holder is how a tab tap changes selection, since DebugPanel recomputes the tab
     * each pass from selectedTabValue.
     */
    private static final void setSelectedTab(v0 selectedTab, int tab) {
        selectedTab.setValue(tab);
    }

    private static final z_2 invokeCallbackBody(xs.a_2 callback) {
        callback.invoke();
        return z_2.a;
    }

    /**
     * Forwards the action id given to the button (empty, permission_denied or error) to the view
     * model.
     */
    private static final z_2 sendDebugActionBody(FeedViewModel viewModel, String eventId) {
        viewModel.sendDebugAction(eventId);
        return z_2.a;
    }

    private static final z_2 selectTabBody(int tab, v0 selectedTab) {
        setSelectedTab(selectedTab, tab);
        return z_2.a;
    }

    /**
     * Adds one item per event, with the count fixed at the list size at call time. Content types
     * come from the $2 class and each row is drawn by the $3 class, both built on the same list.
     * The key argument is null.
     */
    private static final z_2 addListItemsBody(List debugEvents, l1.s_2 listScope) {
        listScope.getClass();
        int size = debugEvents.size();
        FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$2 contentType = new FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$2(debugEvents);
        FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$3 itemContent = new FeedDebugPanelKt$DebugPanel$lambda$8$3$0$$inlined$itemsIndexed$default$3(debugEvents);
        z2.c content = new z2.c(itemContent, true, 2039820996);
        ((l1.i_2) listScope).f(size, null, contentType, content);
        return z_2.a;
    }

    /**
     * Adds exactly one list item whose content is DebugItemContent built with 1 and the text.
     */
    private static final z_2 addTextItemBody(String text, l1.s_2 listScope) {
        listScope.getClass();
        DebugItemContent itemContent = new DebugItemContent(1, text);
        l1.s_2.a(listScope, null, new z2.c(itemContent, true, 1811692786), 3);
        return z_2.a;
    }

    /**
     * Bits 0x11 read 16 only when bit 4 marks the item unchanged and bit 0 is clear; in that case
     * drawing is skipped. Otherwise the text is drawn in za.b_2.g with u4.o_2.x.
     */
    private static final z_2 monospaceTextBody(String text, l1.b_2 itemScope, l composer, int i) {
        itemScope.getClass();
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            long textColor = za.b_2.g;
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).l_2;
            j9_2.b(text, null, textColor, 0L, null, null, u4.o_2.x, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 130938);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Adds exactly one list item whose content is DebugItemContent built with 0 and the latency
     * holder.
     */
    private static final z_2 latencySectionBody(o2_2 state, l1.s_2 listScope) {
        listScope.getClass();
        DebugItemContent itemContent = new DebugItemContent(0, state);
        l1.s_2.a(listScope, null, new z2.c(itemContent, true, -372583151), 3);
        return z_2.a;
    }

    /**
     * Rows come in a fixed order: credentials, client signals, handshake and
     * connect-to-run-started; then one row per step duration; then first card, server pipeline and
     * end-to-end totals. Each row re-reads latencyValue(state).
     */
    private static final z_2 latencyDetailsBody(o2_2 state, l1.b_2 itemScope, l composer, int i) {
        itemScope.getClass();
        boolean shouldCompose = (i & 0x11) != 16;
        int forceFlag = i & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            LatencyRow("Credentials fetch", latencyValue(state).getCredentialsMs(), composerImpl, 6);
            LatencyRow("Client signals (combined)", latencyValue(state).getClientSignalsMs(), composerImpl, 6);
            LatencyRow("WS handshake (101)", latencyValue(state).getWsHandshakeMs(), composerImpl, 6);
            LatencyRow("Connect \u2192 RUN_STARTED", latencyValue(state).getConnectToRunStartedMs(), composerImpl, 6);
            composerImpl.c0(-1570110233);
            // Step rows follow the map's own iteration order. The four known keys get numbered
            // labels, and any other key falls back to the raw key, e.g. "retry" gives "Step ·
            // retry".
            for (Map.Entry<String, Long> entry : latencyValue(state).getStepDurationsMs().entrySet()) {
                String key = entry.getKey();
                long jLongValue = ((Number) entry.getValue()).longValue();
                String str;
                switch (key) {
                    case "data_retrieval":
                        str = "Step 1 \u00b7 Data Retrieval";
                        break;
                    case "signal_correlation":
                        str = "Step 2 \u00b7 Correlation";
                        break;
                    case "content_ranking":
                        str = "Step 3 \u00b7 Ranking";
                        break;
                    case "a2ui_emission":
                        str = "Step 4 \u00b7 Emission";
                        break;
                    default:
                        str = "Step \u00b7 ".concat(key);
                        break;
                }
                // Fixed labels pass 6, which fills the label's flag bits so LatencyRow skips
                // comparing the label. This computed label passes 0, so the label is compared.
                LatencyRow(str, jLongValue, composerImpl, 0);
            }
            composerImpl.q(false);
            LatencyRow("First card rendered", latencyValue(state).getFirstCardMs(), composerImpl, 6);
            LatencyRow("Total pipeline (server)", latencyValue(state).getTotalPipelineMs(), composerImpl, 6);
            LatencyRow("Total end-to-end", latencyValue(state).getTotalFromConnectMs(), composerImpl, 6);
        } else {
            composerImpl.W();
        }
        return z_2.a;
    }

    /**
     * Reruns DebugPanel with the saved flags after i | 1 sets bit 0, the force bit, before
     * r2.p_2.D processes them. The second int is not used.
     */
    private static final z_2 debugPanelWithChanged(FeedViewModel viewModel, List list, xs.a_2 onClose, int i, l composer, int i2) {
        DebugPanel(viewModel, list, onClose, composer, r2.p_2.D(i | 1));
        return z_2.a;
    }

    /**
     * Draws one label and value row, with the label taking the weighted width. A value of 120
     * shows "120ms" in za.b_2.m, and a null value shows a dash in za.b_2.e.
     */
    private static final void LatencyRow(final String str, final Long l, l composer, final int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-535370618);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composerImpl.g(str) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.g(l) ? 32 : 16;
        }
        // The masked bits equal 18 only when both parameters read unchanged and bit 0 is clear,
        // and only then is the row skipped.
        if (composerImpl.T(i2 & 1, (i2 & 0x13) != 18)) {
            g3.r_2 rowModifier = j1.e_2.H(k2.f(g3.o_2.b, 1.0F), 0.0F, SpacesKt.getPADDING_XXS(), 1);
            f2 rowPolicy = d2_2.a(j1.k_2.g, g3.c.V, composerImpl, 6);
            int compositeKey = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 factory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(factory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKey, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            long j = za.b_2.f;
            p2_2 typography = bb_2.a;
            r0_2 labelStyle = ((ab_2) composerImpl.k(typography)).l_2;
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // i2 & 0xe passes only the label's flag bits on to the text call, because the label is
            // its first argument.
            j9_2.b(str, new k1_2(1.0F, true), j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, i2 & 0xe,
                    0, 131064);
            // String concatenation unboxes nothing here: a non-null Long prints its digits
            // followed by "ms".
            String strConcat = l != null ? l + "ms" : "\u2014";
            long j2 = l != null ? za.b_2.m : za.b_2.e;
            r0_2 textStyle = ((ab_2) composerImpl.k(typography)).l_2;
            j9_2.b(strConcat, null, j2, 0L, null, a0_2.V, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572864, 0, 131002);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restarter stored on the scope keeps the label, the value and the original flags
            // for a later rerun of this row.
            scope.d = new AlarmRuleComponent(str, l, i, 2);
        }
    }

    private static final z_2 latencyRowWithChanged(String str, Long l, int i, l composer, int i2) {
        LatencyRow(str, l, composer, r2.p_2.D(i | 1));
        return z_2.a;
    }

    /**
     * Each public wrapper from here on forwards its arguments unchanged to the matching private
     * body and returns its result.
     */
    public static z_2 latencySection(o2_2 state, l1.s_2 listScope) {
        return latencySectionBody(state, listScope);
    }

    public static z_2 monospaceText(String text, l1.b_2 itemScope, l composer, int i) {
        return monospaceTextBody(text, itemScope, composer, i);
    }

    public static z_2 latencyRowRestart(String str, Long l, int i, l composer, int i2) {
        return latencyRowWithChanged(str, l, i, composer, i2);
    }

    public static z_2 selectTab(int tab, v0 selectedTab) {
        return selectTabBody(tab, selectedTab);
    }

    public static z_2 sendDebugAction(FeedViewModel viewModel, String eventId) {
        return sendDebugActionBody(viewModel, eventId);
    }

    public static z_2 debugPanelRestart(FeedViewModel viewModel, List list, xs.a_2 onClose, int i, l composer, int i2) {
        return debugPanelWithChanged(viewModel, list, onClose, i, composer, i2);
    }

    public static z_2 addTextItem(String text, l1.s_2 listScope) {
        return addTextItemBody(text, listScope);
    }

    public static z_2 addListItems(List debugEvents, l1.s_2 listScope) {
        return addListItemsBody(debugEvents, listScope);
    }

    public static z_2 latencyDetails(o2_2 state, l1.b_2 itemScope, l composer, int i) {
        return latencyDetailsBody(state, itemScope, composer, i);
    }

    public static z_2 invokeCallback(xs.a_2 callback) {
        return invokeCallbackBody(callback);
    }
}
