/*
 * Holds captured values for four single-argument callbacks and runs the one selected by mode. Mode
 * 0 forwards the feedback list state and the argument to FeedbackScreenKt.feedbackListContent.
 * Mode 1 draws a checkbox box and its check mark into the draw scope it receives. Mode 2 builds a
 * camera preview view for QR scanning and chains camera binding onto a provider future. Every
 * other mode configures and loads a dashboard web view. All modes share the eight generic slots,
 * so what a slot holds changes per mode and must match the casts in invoke.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.e0_2;

import com.amazon.aws.console.mobile.model.PageLoadTime;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType;
import com.amazon.aws.console.mobile.webview.ACMAWebView;

import app.assistant.ui.ActionRunner;

import app.cloudwatch.dashboard.CloudWatchDashboardViewModel;
import app.cloudwatch.dashboard.DashboardState;
import app.cloudwatch.dashboard.DashboardWebViewClient;

import g3.r_2;

import gm.c7_2;
import gm.n6;

import j6.h0_2;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import app.lazy.layout.s_2;

import app.composable.e8_2;
import app.composable.q0_2;

import p3.h_2;

import r2.o2_2;
import r2.v0;

import app.scanner.BarcodeAnalyzer;
import app.scanner.CameraBindTask;

import app.signin3.QrScannerViewModel;

public final class ChatScreenLambda implements xs.l {
  /**
   * The slot names fit only some modes: for example, url holds a second boolean state in mode 0
   * and a POST URL in mode 3, and utterance holds the dashboard view model in mode 3.
   */
  public final Object secondary;
  public final Object callback;
  public final Object url;
  public final Object tertiary;
  public final Object options;
  public final o2_2 state;
  public final Object primary;
  public final Object utterance;


  /**
   * Generic constructor: classId becomes mode unchanged and each argument lands in the slot of the
   * same name, so the caller's argument order must match the casts in that mode's branch.
   */
  public ChatScreenLambda(Object primary, Object secondaryState, Object tertiary, o2_2 state, Object url, Object callback, Object utterance, Object options, int classId) {
    this.mode = classId;
    this.secondary = secondaryState;
    this.primary = primary;

    this.state = state;
    this.url = url;
    this.callback = callback;
    this.utterance = utterance;
    this.options = options;
    this.tertiary = tertiary;
  }

  /**
   * Feedback constructor: mode is fixed at 0, and the second boolean state is stored in url.
   */
  public ChatScreenLambda(UtteranceFeedbackType[] feedbackTypes, r_2 modifier, SnapshotStateList snapshotStateList, v0 mutableBooleanState, xs.l function1, Utterance utterance, q4.g_2 feedbackOptions, v0 mutableBooleanState2) {
    this.primary = feedbackTypes;
    this.secondary = modifier;
    this.tertiary = snapshotStateList;
    this.state = mutableBooleanState;
    this.callback = function1;
    this.utterance = utterance;
    this.options = feedbackOptions;
    this.url = mutableBooleanState2;


    this.mode = 0;
  }




  @Override
  public final Object invoke(Object input) {
    Object result;
    switch (mode) {
      case 0: {
        result = FeedbackScreenKt.feedbackListContent((UtteranceFeedbackType[]) this.primary, (r_2)
                this.secondary, (SnapshotStateList) this.tertiary,
                (v0) this.state, (xs.l) this.callback, (Utterance)
                        this.utterance, (q4.g_2) this.options, (v0) this.url, (s_2) input);
        break;
      }

      case 1: {
        o2_2 boxColorState = (o2_2) this.primary;
        o2_2 borderColorState = (o2_2) this.secondary;
        p3.i_2 borderStroke = (p3.i_2) this.tertiary;
        o2_2 checkColorState = this.state;
        o2_2 checkFractionState = (o2_2) this.url;
        o2_2 crossCenterState = (o2_2) this.callback;
        p3.i_2 checkStroke = (p3.i_2) this.utterance;
        n2.n0_2 checkCache = (n2.n0_2) this.options;
        p3.e_2 drawScope = (p3.e_2) input;
        long boxColor = ((n3.s_2) boxColorState.getValue()).a;
        long borderColor = ((n3.s_2) borderColorState.getValue()).a;
        float cornerRadius = drawScope.e0(q0_2.c_3);
        h_2 fill = h_2.a;
        float strokeWidth = borderStroke.a;
        float halfStrokeWidth = strokeWidth / 2.0F;
        // Both box sides come from the high 32 bits of drawScope.d() read as a float, so the box
        // is drawn square.
        float boxSize = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        // Equal colours draw a single filled box; otherwise an inner filled box and a stroked border.
        if (n3.s_2.d(boxColor, borderColor)) {
          // Each long argument packs two floats, the first in the high 32 bits and the second in
          // the low 32 bits; here the size is (boxSize, boxSize) and the radius is (cornerRadius,
          // cornerRadius).
          p3.e_2.C0(drawScope, boxColor, 0L,
                  (long) Float.floatToRawIntBits(boxSize) << 32
                  | Float.floatToRawIntBits(boxSize) & 0xffffffffL,
                  (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                  fill, 226);
        } else {
          // Worked example with boxSize 20, strokeWidth 2 and cornerRadius 4: the inner fill
          // starts at (2, 2) with size 16 and radius 2. The border stroke starts at (1, 1) with
          // size 18 and radius 3, so the 2-wide stroke covers the ring from 0 to 2 that the fill
          // leaves open.
          long strokeBits = Float.floatToRawIntBits(strokeWidth);
          int strokeRawBits = Float.floatToRawIntBits(strokeWidth);
          float innerSize = boxSize - 2 * strokeWidth;
          long innerSizePacked = (long) Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
          // Clamped at zero so that a stroke wider than the corner radius cannot give a negative
          // radius.
          float innerRadius = Math.max(0.0F, cornerRadius - strokeWidth);
          p3.e_2.C0(drawScope, boxColor, strokeBits << 32 | strokeRawBits & 0xffffffffL, innerSizePacked,
                  (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                  fill, 224);
          long borderOffset = (long) Float.floatToRawIntBits(halfStrokeWidth) << 32 | Float.floatToRawIntBits(halfStrokeWidth) & 0xffffffffL;
          float borderSize = boxSize - strokeWidth;
          long borderSizeHigh = Float.floatToRawIntBits(borderSize);
          // Packed with the same high/low layout as above; only the order of the OR operands
          // differs.
          long borderSizePacked = Float.floatToRawIntBits(borderSize) & 0xffffffffL | borderSizeHigh << 32;
          float borderRadius = cornerRadius - halfStrokeWidth;
          long borderRadiusHigh = Float.floatToRawIntBits(borderRadius);
          p3.e_2.C0(drawScope, borderColor, borderOffset, borderSizePacked,
                  Float.floatToRawIntBits(borderRadius) & 0xffffffffL | borderRadiusHigh << 32, borderStroke, 224);
        }

        long checkColor = ((n3.s_2) checkColorState.getValue()).a;
        float checkFraction = ((Number) checkFractionState.getValue()).floatValue();
        float crossCenter = ((Number) crossCenterState.getValue()).floatValue();
        float width = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        // q0_2.d() switches between two sets of fixed check-mark proportions: 0.65, 0.25 and 0.75
        // when true, and 0.7, 0.2 and 0.8 otherwise.
        float centerYStart = q0_2.d() ? 0.65F : 0.7F;
        float startX = q0_2.d() ? 0.25F : 0.2F;
        float endX = q0_2.d() ? 0.75F : 0.8F;

        // Each point coordinate is pm.b_2.c of a fixed proportion, 0.5 and crossCenter. The
        // results are fractions of width, which scales both x and y below.
        float centerX = pm.b_2.c(0.4F, 0.5F, crossCenter);
        float centerY = pm.b_2.c(centerYStart, 0.5F, crossCenter);
        float startY = pm.b_2.c(0.5F, 0.5F, crossCenter);
        float endY = pm.b_2.c(0.3F, 0.5F, crossCenter);
        // checkCache supplies reused path and measure objects, so no path is allocated per call;
        // each path is rewound before it is refilled.
        n3.h_2 checkPath = checkCache.a;
        n3.h_2 drawPath = checkCache.c;
        n3.j_2 pathMeasure = checkCache.b;
        // Rebuilds the check mark and draws only the visible fraction of it.
        checkPath.a.rewind();
        checkPath.g(startX * width, startY * width);
        checkPath.f(centerX * width, centerY * width);
        checkPath.f(endX * width, width * endY);
        pathMeasure.b(checkPath);
        drawPath.a.rewind();
        // The segment given to pathMeasure ends at length times checkFraction; for a path of
        // length 30 at fraction 0.5, it spans 0 to 15.
        pathMeasure.a(0.0F, pathMeasure.a.getLength() * checkFraction, drawPath);
        p3.e_2.y(drawScope, checkCache.c, checkColor, 0.0F, checkStroke, 52);
        result = is.z_2.a;
        break;
      }

      case 2: {
        e0_2 lifecycleOwner = (e0_2) this.primary;
        QrScannerViewModel viewModel = (QrScannerViewModel) this.secondary;
        String text = (String) this.tertiary;
        v0 scanState = (v0) this.state;
        ExecutorService executor = (ExecutorService) this.url;
        BarcodeAnalyzer analyzer = (BarcodeAnalyzer) this.callback;
        e8_2 snackbarHostState = (e8_2) this.utterance;
        qt.x_2 scope = (qt.x_2) this.options;
        Context context = (Context) input;
        // The preview view is built from the context passed in. It is returned as this mode's
        // result and is also handed to CameraBindTask.
        u0.i_2 previewView = new u0.i_2(context);

        // Creates the shared camera provider future on first use.
        t0.e_2 provider = t0.e_2.g;
        h5.l providerFuture;
        // The lock on provider.a makes the null check and the store one step, so callers that race
        // share a single future.
        synchronized (provider.a) {
          providerFuture = provider.b;
          if (providerFuture == null) {
            e0.r_2 cameraSetup = new e0.r_2(context);
            providerFuture = n6.a(new com.google.firebase.messaging.f_2(18, provider, cameraSetup));
            provider.b = providerFuture;
          }
        }

        a1.h_2 contextConfigurer = new a1.h_2(29, context);
        bl.b_2 providerInitializer = new bl.b_2(27, contextConfigurer);
        i0.a_2 directExecutor = c7_2.a();
        // cameraFuture is chained onto providerFuture through providerInitializer on
        // directExecutor. CameraBindTask is then registered on cameraFuture with an executor taken
        // from the context. The task receives the future itself together with the lifecycle owner,
        // view model, text, scan state, preview view, executor, analyzer, snackbar state and
        // scope.
        j0.b_2 cameraFuture = j0.i_2.f(providerFuture, new i1.a_2(2, providerInitializer), directExecutor);

        cameraFuture.a(
                new CameraBindTask(
                        cameraFuture,
                        lifecycleOwner,
                        viewModel,
                        text,
                        scanState,
                        previewView,
                        executor,
                        analyzer,
                        snackbarHostState,
                        scope),
                w5.c.c(context));

        result = previewView;
        break;
      }


      default: {
        ACMAWebView webView = (ACMAWebView) this.primary;
        v0 postDataState = (v0) this.state;
        String userAgent = (String) this.secondary;
        xs.l onEvent = (xs.l) this.callback;
        ActionRunner actionRunner = (ActionRunner) this.tertiary;
        String postUrl = (String) this.url;
        CloudWatchDashboardViewModel viewModel = (CloudWatchDashboardViewModel) this.utterance;
        DashboardState dashboardState = (DashboardState) this.options;
        // -1 for both sides equals ViewGroup.LayoutParams.MATCH_PARENT, so the web view fills its
        // parent.
        webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(userAgent);
        settings.setDomStorageEnabled(true);
        // Focus is turned off for both key and touch modes, so the web view cannot take focus.
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        // The client receives the same postDataState and ActionRunner held here, plus the onEvent
        // callback.
        webView.setWebViewClient(new DashboardWebViewClient(onEvent, postDataState, actionRunner));
        WeakHashMap viewProperties = j6.q0_2.a;
        h0_2.l(webView, true);
        // A non-null post data string POSTs its bytes to postUrl and restarts the view model's
        // initial load timer at the current time. Null loads the URL built by dashboardState
        // instead and leaves the timer untouched.
        String postData = (String) postDataState.getValue();
        if (postData != null) {
          byte[] bytes = postData.getBytes(gt.a_2.a);
          webView.postUrl(postUrl, bytes);
          PageLoadTime loadTime = viewModel.initialLoadTime;
          loadTime.reset();
          loadTime.setPageStartTimeInMillis(System.currentTimeMillis());
        } else {
          webView.loadUrl(dashboardState.buildUrl(true));
        }

        result = webView;
        break;
      }
    }

    return result;
  }

  public ChatScreenLambda(ACMAWebView window, v0 mutableBooleanState, String string, xs.l finction1, ActionRunner actionRunner, String string1, CloudWatchDashboardViewModel cloudWatchDashboardViewModel, DashboardState dashboardState) {
    this.mode = 3;
    this.primary = window;
    this.state = mutableBooleanState;
    this.secondary = string;
    this.callback = finction1;
    this.tertiary = actionRunner;
    this.url = string1;
    this.utterance = cloudWatchDashboardViewModel;
    this.options = dashboardState;
  }

  public final int mode;
}
