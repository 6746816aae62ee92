/*
 * Defines two carousel previews, a narrow one and a wide one, each taking its content from the
 * ComposableSingletons class of this package. Both pass that content to PreviewScaffold, which
 * nests it in AcmaTheme, then a Surface, then a full-width padded column where it is finally
 * invoked. Each restart group registers a lambda on its scope after it ends. The private rerun
 * helpers call the matching function again with bit 0 of the flags set, and the access$ methods
 * are public bridges to the private helpers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedPreviewLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import d1.CommonUtils;

import d3.ComposeLambdaDispatcher;

import f4.ComposeUiNode;
import f4.f_2;
import f4.g_2;

import g3.Modifier;
import g3.a_2;
import g3.c;
import g3.o_2;

import is.Unit;

import j1.Arrangement;
import j1.ColumnKt;
import j1.ColumnMeasurePolicy;
import j1.PaddingKt;
import j1.SizeKt;

import app.preview.PreviewLambda;

import app.composable.SurfaceKt;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

import xs.Function2;

import z2.ComposableLambdaKt;
import z2.h_2;

public final class CostExplorerPromptCarouselPreviewKt {

    public static final void CostExplorerPromptCarouselNarrowPreview(Composer composer, int n) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1265868405);
        // With no parameters besides the flags, the changed argument is simply n != 0, so a call
        // with n=0 passes false as changed to T.
        if (composerImpl.T(n & 1, n != 0)) {
            PreviewScaffold(ComposableSingletons$CostExplorerPromptCarouselPreviewKt.INSTANCE.getLambda$869501346$library(), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null. Only when it returns a scope is a PreviewLambda holding
        // n stored in that scope's d field.
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new PreviewLambda(n, 1);
        }
        return;
    }

    /**
     * Reruns the narrow preview with bit 0 forced on, so n=0 becomes p_2.D(1). n2 is ignored.
     */
    private static final Unit narrowPreviewContent(int n, Composer composer, int n2) {
        CostExplorerPromptCarouselPreviewKt.CostExplorerPromptCarouselNarrowPreview(composer, p_2.D(n | 1));
        return Unit.INSTANCE;
    }

    public static final void CostExplorerPromptCarouselPreview(Composer composer, int n) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-285239174);
        if (composerImpl.T(n & 1, n != 0)) {
            PreviewScaffold(ComposableSingletons$CostExplorerPromptCarouselPreviewKt.INSTANCE.getLambda$1808181607$library(), composerImpl, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new PreviewLambda(n, 2);
        }
        return;
    }

    private static final Unit widePreviewContent(int n, Composer composer, int n2) {
        CostExplorerPromptCarouselPreviewKt.CostExplorerPromptCarouselPreview(composer, p_2.D(n | 1));
        return Unit.INSTANCE;
    }

    private static final void PreviewScaffold(Function2 function2, Composer composer, int n) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1155236495);
        int dirty;
        // Mask 6 covers bits 1 and 2. When both are 0, composerImpl.i is asked about function2,
        // and the result sets 4 when it returns true or 2 when it returns false. Both previews
        // pass n=6, so dirty stays 6 and (6 & 3) equals 2, giving false for changed. With n=0 and
        // i returning true, dirty is 4 and changed is true.
        if ((n & 6) == 0) {
            dirty = (composerImpl.i(function2) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            // The content is wrapped twice; this outer lambda, keyed -1080444843, holds
            // ComposeLambdaDispatcher index 3 around function2.
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false, ComposableLambdaKt.d(-1080444843, new ComposeLambdaDispatcher(3, function2), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The stored FeedPreviewLambda captures the original n and function2, not the computed
            // dirty flags.
            scopeUpdateScope.d = new FeedPreviewLambda(n, 3, function2);
        }
    }

    /**
     * Places a Surface, with every styling argument null or zero, around a lambda keyed 695266458
     * that holds ComposeLambdaDispatcher index 4 around function2. This method is reached through
     * access$scaffoldSurfaceContent.
     */
    private static final Unit scaffoldSurfaceContent(Function2 function2, Composer composer, int n) {
        boolean changed = (n & 3) != 2;
        int flags = n & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flags, changed)) {
            SurfaceKt.a(null, null, 0L, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.d(695266458, new ComposeLambdaDispatcher(4, function2), composerImpl), composerImpl, 12582912, 127);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Lays out the preview content in a full-width padded column.
    private static final Unit scaffoldSurfaceContent$lambda$5$lambda$4$lambda$3(Function2 function2, Composer composer, int n) {
        boolean changed = (n & 3) != 2;
        int flags = n & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(flags, changed)) {
            // fillMaxWidth with fraction 1.0 spans the whole width before PaddingKt.F applies 16.
            Modifier columnModifier = PaddingKt.F(SizeKt.fillMaxWidth(o_2.b, 1.0F), 16);
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.c, c.Y, composerImpl, 0);
            // The node's key hash is derived from the composer's T field through Long.hashCode.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            h_2 localMap = composerImpl.m();
            Modifier materializedModifier = a_2.c(columnModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            f_2 constructor = g_2.b;
            composerImpl.startReusableNode();
            // During insertion, a new layout node is created with the g_2.b constructor; otherwise
            // the existing node at this slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, local map, key hash and modifier are all written into the node
            // before function2 runs, so the content is composed into an already configured node.
            p_2.B(measurePolicy, composerImpl, g_2.f);
            p_2.B(localMap, composerImpl, g_2.e);
            p_2.v(composerImpl, compositeKeyHash, g_2.g);
            p_2.y(composerImpl, g_2.h);
            p_2.B(materializedModifier, composerImpl, g_2.d);
            CommonUtils.invokeAndWrite(0, function2, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reruns PreviewScaffold with the same content and bit 0 of n forced on. n2 is ignored.
     */
    private static final Unit scaffoldWrapper(Function2 function2, int n, Composer composer, int n2) {
        PreviewScaffold(function2, composer, p_2.D(n | 1));
        return Unit.INSTANCE;
    }

    public static Unit access$widePreviewContent(int n, Composer composer, int n2) {
        return CostExplorerPromptCarouselPreviewKt.widePreviewContent(n, composer, n2);
    }

    public static Unit access$scaffoldWrapper(Function2 function2, int n, Composer composer, int n2) {
        return CostExplorerPromptCarouselPreviewKt.scaffoldWrapper(function2, n, composer, n2);
    }

    public static Unit access$narrowPreviewContent(int n, Composer composer, int n2) {
        return CostExplorerPromptCarouselPreviewKt.narrowPreviewContent(n, composer, n2);
    }

    /**
     * Despite its name, this bridge targets the column layout method, not scaffoldSurfaceContent.
     */
    public static Unit access$scaffoldColumnContent(Function2 function2, Composer composer, int n) {
        return CostExplorerPromptCarouselPreviewKt.scaffoldSurfaceContent$lambda$5$lambda$4$lambda$3(function2, composer, n);
    }

    public static Unit access$scaffoldSurfaceContent(Function2 function2, Composer composer, int n) {
        return CostExplorerPromptCarouselPreviewKt.scaffoldSurfaceContent(function2, composer, n);
    }
}
