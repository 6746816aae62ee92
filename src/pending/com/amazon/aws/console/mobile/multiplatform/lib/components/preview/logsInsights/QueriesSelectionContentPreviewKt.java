/*
 * Defines three previews of the query selection screen. The first passes sample saved and recent
 * query lists to QueriesSelectionContent, the second draws a lambda taken from
 * ComposableSingletons, and the third draws one QueryItem. Each preview runs in the same order: e0
 * with a fixed key, a T check on the incoming int, then either the themed content or W, and
 * finally u. When u returns non-null, an a_2 built from the same int with a distinct tag (7, 6 or
 * 8) is stored in its d field. The public invoke methods at the end expose the private lambda
 * bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights;

import app.notifications.ui.a0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.model.enums.QueryLanguage;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.savedQueries.model.QueryDefinition;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueriesSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import notifications.v0;

import app.altano.t_2;

import previews.a_2;

import is.z_2;

import j1.k2;

import java.util.List;

import r2.e_2;
import r2.j1_2;
import r2.k_2;
import r2.l;
import r2.o_2;
import r2.p_2;

import z2.d_2;

/**
 * Holds only static methods and keeps no state between calls.
 */
public final class QueriesSelectionContentPreviewKt {
    public static final void QueriesSelectionContentPreview(final l composer, final int i) {
        o_2 $composer = (o_2) composer;
        // Whichever branch T picks, the method goes on to u at the end, so each e0 here is matched
        // by one u.
        $composer.e0(699388242);

        // T receives i & 1 and whether i is nonzero. For i = 0 the second argument is false, and
        // when T returns false only W runs, so neither sample list is built.
        if ($composer.T(i & 1, i != 0)) {
            // The four saved queries cover two sources, one source, a null source list and a name
            // without a slash. Two names sit under SavedFolder1 and one under SavedFolder2. Each
            // timestamp is read from the clock at build time, so values change between runs.
            List<QueryDefinition> allTabSavedQueries = js.o_2.j(new QueryDefinition[]{
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.j(new String[]{"/aws/lambda/function1", "/aws/lambda/function2"}),
                            "SavedFolder1/Query1",
                            "1",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message | sort @timestamp desc | limit 20"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.i("/aws/lambda/function3"),
                            "SavedFolder1/Query2",
                            "2",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message | filter @message like /error/i | limit 100"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            null,
                            "SavedFolder2/Query3",
                            "3",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message\n| filter @message like /warning/\n| stats count(*) by bin(5m)"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.i("/aws/lambda/function4"),
                            "SavedRootQuery",
                            "4",
                            QueryLanguage.CWLI,
                            "Simple query in root"
                    )
            });

            // Mirrors the saved list with Folder prefixes and ids 5 to 8, so no id repeats across
            // the two lists.
            List<QueryDefinition> allTabRecentQueries = js.o_2.j(new QueryDefinition[]{
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.j(new String[]{"/aws/lambda/function1", "/aws/lambda/function2"}),
                            "Folder1/Query1",
                            "5",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message | sort @timestamp desc | limit 20"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.i("/aws/lambda/function3"),
                            "Folder1/Query2",
                            "6",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message | filter @message like /error/i | limit 100"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            null,
                            "Folder2/Query3",
                            "7",
                            QueryLanguage.CWLI,
                            "fields @timestamp, @message\n| filter @message like /warning/\n| stats count(*) by bin(5m)"
                    ),
                    new QueryDefinition(
                            System.currentTimeMillis(),
                            js.o_2.i("/aws/lambda/function4"),
                            "RootQuery",
                            "8",
                            QueryLanguage.CWLI,
                            "Simple query in root"
                    )
            });

            // Both lists are handed to a0_2 with tag 24, and d_2.d wraps that object with key
            // 187806744 as the theme's content.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    d_2.d(187806744, new a0_2(24, allTabSavedQueries, allTabRecentQueries), $composer), $composer,
                    384, 3);
        } else {
            $composer.W();
        }
        // A null result from u stores nothing. Otherwise d gets an a_2 carrying i with tag 7.
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new a_2(i, 7);
        }
    }

    /**
     * Body of the theme content. It draws QueriesSelectionContent from the two captured lists,
     * with the condition ($changed & 3) != 2 going to T. For example, $changed = 2 makes that
     * argument false.
     */
    private static final z_2 QueriesSelectionContentPreview$lambda$0(List allTabSavedQueries, List allTabRecentQueries,
            l composer, int $changed) {
        o_2 $composer = (o_2) composer;
        if ($composer.T($changed & 1, ($changed & 3) != 2)) {
            // The no-op callbacks are remembered so they survive recomposition
            Object value$iv = $composer.Q();
            // k_2.a marks an unfilled slot. Only then is a t_2 created and stored with n0, so
            // later passes get the same object back from Q.
            e_2 empty = k_2.a;
            if (value$iv == empty) {
                value$iv = new t_2(18);
                $composer.n0(value$iv);
            }
            xs.l onQuerySelected = (xs.l) value$iv;
            // Same read-then-store pattern, here for the v0 object that is cast to xs.a_2.
            Object onAction = $composer.Q();
            if (onAction == empty) {
                onAction = new v0(15);
                $composer.n0(onAction);
            }
            // The modifier argument is k2.d(g3.o_2.b, 1.0F), and null fills the parameter after
            // it.
            QueriesSelectionScreenKt.QueriesSelectionContent(allTabSavedQueries, allTabRecentQueries, onQuerySelected,
                    (xs.a_2) onAction, k2.d(g3.o_2.b, 1.0F), null, $composer, 28032, 32);
        } else {
            $composer.W();
        }
        // z_2.a is returned on both branches.
        return z_2.a;
    }

    /**
     * Ignores the chosen QueryDefinition and only returns z_2.a, so selecting a query does
     * nothing.
     */
    private static final z_2 QueriesSelectionContentPreview$lambda$0$0$0(QueryDefinition it) {
        return z_2.a;
    }

    /**
     * Takes no input and returns z_2.a, acting as an empty action handler.
     */
    private static final z_2 QueriesSelectionContentPreview$lambda$0$1$0() {
        return z_2.a;
    }

    /**
     * Re-runs the preview with p_2.D(i | 1). Setting bit 0 makes the first argument to T equal 1
     * on that run.
     */
    private static final z_2 QueriesSelectionContentPreview$lambda$1(int i, l composer, int i2) {
        QueriesSelectionContentPreview(composer, p_2.D(i | 1));
        return z_2.a;
    }

    /**
     * Same order of steps as the first preview, but the content is a lambda read from
     * ComposableSingletons, so no sample data is built here.
     */
    public static final void QueryGroupHeaderPreview(final l composer, final int i) {
        o_2 $composer = (o_2) composer;
        $composer.e0(-1313320801);

        if ($composer.T(i & 1, i != 0)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    ComposableSingletons$QueriesSelectionContentPreviewKt.INSTANCE.getLambda$1746755737$library(),
                    $composer, 384, 3);
        } else {
            $composer.W();
        }
        j1_2 $composer2 = $composer.u();
        if ($composer2 != null) {
            // Tag 6 separates this stored a_2 from those of the other two previews.
            $composer2.d = new a_2(i, 6);
        }
    }

    private static final z_2 QueryGroupHeaderPreview$lambda$0(int i, l composer, int i2) {
        QueryGroupHeaderPreview(composer, p_2.D(i | 1));
        return z_2.a;
    }

    public static final void QueryItemPreview(final l composer, final int i) {
        o_2 $composer = (o_2) composer;
        $composer.e0(-384925702);

        if ($composer.T(i & 1, i != 0)) {
            // A single SQL sample with two sources, unlike the CWLI samples above.
            QueryDefinition sampleQuery = new QueryDefinition(
                    System.currentTimeMillis(),
                    js.o_2.j(new String[]{"production-logs", "staging-logs"}),
                    "Error Analysis Query",
                    "query123",
                    QueryLanguage.SQL,
                    "SELECT * FROM logs WHERE level = 'ERROR' LIMIT 100"
            );

            // The item is shown under the Saved tab, with true passed as the third argument to
            // QueryItem.
            QueryTab queryTab = QueryTab.Saved;
            // The v0(16) click handler is created on the first pass only and read back through Q
            // afterwards.
            Object onClick = $composer.Q();
            if (onClick == k_2.a) {
                onClick = new v0(16);
                $composer.n0(onClick);
            }
            QueriesSelectionScreenKt.QueryItem(queryTab, sampleQuery, true, (xs.a_2) onClick, null, $composer, 3462,
                    16);
        } else {
            $composer.W();
        }
        j1_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            // Tag 8 is stored here, matching this preview.
            endRestartGroup.d = new a_2(i, 8);
        }
    }

    /**
     * Empty click handler that returns z_2.a.
     */
    private static final z_2 QueryItemPreview$lambda$0$0() {
        return z_2.a;
    }

    /**
     * Re-enters QueryItemPreview with bit 0 of i set, like the other re-run bodies.
     */
    private static final z_2 QueryItemPreview$lambda$1(int i, l composer, int i2) {
        QueryItemPreview(composer, p_2.D(i | 1));
        return z_2.a;
    }

    /**
     * These public methods pass their arguments unchanged to the private bodies above and return
     * the same z_2 value.
     */
    public static z_2 invokeQueryItemPreview(int i, l composer, int i2) {
        return QueryItemPreview$lambda$1(i, composer, i2);
    }

    public static z_2 invokeQueryItemPreview$lambda$5() {
        return QueryItemPreview$lambda$0$0();
    }

    public static z_2 invokeQueryGroupHeaderPreview(int i, l composer, int i2) {
        return QueryGroupHeaderPreview$lambda$0(i, composer, i2);
    }

    /**
     * Forwards to the selection handler, which ignores the QueryDefinition it is given.
     */
    public static z_2 invokeQueriesSelectionContent$lambda$2$lambda$0(QueryDefinition it) {
        return QueriesSelectionContentPreview$lambda$0$0$0(it);
    }

    public static z_2 invokeQueriesSelectionContent$lambda$2$lambda$1() {
        return QueriesSelectionContentPreview$lambda$0$1$0();
    }

    /**
     * Forwards both lists and $changed unchanged to the content body.
     */
    public static z_2 invokeQueriesSelectionContent$lambda$2(List allTabSavedQueries, List allTabRecentQueries,
            l composer, int $changed) {
        return QueriesSelectionContentPreview$lambda$0(allTabSavedQueries, allTabRecentQueries, composer, $changed);
    }

    public static z_2 invokeQueriesSelectionContentPreview(int i, l composer, int i2) {
        return QueriesSelectionContentPreview$lambda$1(i, composer, i2);
    }
}
