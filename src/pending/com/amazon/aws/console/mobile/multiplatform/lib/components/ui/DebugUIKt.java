/*
 * Shows a debug panel for one ListItem: a full-width column holding a clickable face badge and,
 * while expanded, the item's title formatted as coloured JSON text. Two remembered boolean states
 * drive it: one decides whether the face section is shown at all, the other whether the JSON box
 * is expanded. formatComponentJson passes the title through a serializer built from a remembered
 * config lambda. buildColoredJson_4WTKRHQ then splits the result into lines and colours each key
 * by how far it is indented. The public invoke methods expose the private state writers, the
 * config lambda and the restart path to other classes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import miroza.ext.ChartEventListener;

import app.util.vd_2;

import g3.j_2;

import java.util.Iterator;
import java.util.List;

import app.list.ListItem;

import app.composable.j9_2;

import schema.i0_2;

public final class DebugUIKt {

  /**
   * Only listItem feeds the changed flags (4 changed, 2 unchanged); the body is skipped when bit 1
   * is clear and those bits read 2.
   */
  public static final void DebuggerUI(ListItem listItem, ChartEventListener chartEventListener, r2.l composer, int i) {
    r2.o_2 startRestartGroup = (r2.o_2) composer;
    startRestartGroup.e0(216758628);
    int i2;
    if ((i & 6) == 0) {
      i2 = i | (startRestartGroup.g(listItem) ? 4 : 2);
    } else {
      i2 = i;
    }
    if (startRestartGroup.T(i2 & 1, (i2 & 3) != 2)) {
      // Each state is created once: Q() returns the remembered slot, and only when it holds the
      // empty marker r2.k_2.a is a new state made and stored with n0. The first starts false and
      // is read as the expanded flag; the second starts true and is read as the face flag.
      Object rememberedValue = startRestartGroup.Q();
      r2.e_2 empty = r2.k_2.a;
      if (rememberedValue == empty) {
        rememberedValue = androidx.compose.runtime.d_2.j(Boolean.FALSE);
        startRestartGroup.n0(rememberedValue);
      }
      r2.v0 mutableState = (r2.v0) rememberedValue;
      Object rememberedValue2 = startRestartGroup.Q();
      if (rememberedValue2 == empty) {
        rememberedValue2 = androidx.compose.runtime.d_2.j(Boolean.TRUE);
        startRestartGroup.n0(rememberedValue2);
      }
      r2.v0 mutableBooleanState = (r2.v0) rememberedValue2;
      g3.o_2 companion = g3.o_2.b;
      // The column fills the width, paints theme colour p and passes listItem.getId() to g4.h0_2.z
      // along with that modifier.
      g3.r_2 h = g4.h0_2.z(d1.p_2.f(j1.k2.f(companion, 1.0F), ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().p, n3.y_2.b),
          listItem.getId());
      j1.y_2 columnMeasurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, startRestartGroup, 0);
      int hashCode = Long.hashCode(startRestartGroup.T);
      z2.h_2 currentCompositionLocalScope = startRestartGroup.m();
      g3.r_2 materialize = g3.a_2.c(h, startRestartGroup);
      f4.h_2.c.getClass();
      f4.f_2 constructor = f4.g_2.b;
      // Every nested box below repeats this node setup: g0, create or reuse depending on S, then
      // set the measure policy, locals, key hash, apply step and modifier.
      startRestartGroup.g0();
      if (startRestartGroup.S) {
        startRestartGroup.l(constructor);
      } else {
        startRestartGroup.q0();
      }
      f4.e_2 setMeasurePolicy = f4.g_2.f;
      r2.p_2.B(columnMeasurePolicy, startRestartGroup, setMeasurePolicy);
      f4.e_2 setResolvedCompositionLocals = f4.g_2.e;
      r2.p_2.B(currentCompositionLocalScope, startRestartGroup, setResolvedCompositionLocals);
      Integer compositeKeyHash = hashCode;
      f4.e_2 setCompositeKeyHash = f4.g_2.g;
      r2.p_2.v(startRestartGroup, compositeKeyHash, setCompositeKeyHash);
      f4.d_2 applyNode = f4.g_2.h;
      r2.p_2.y(startRestartGroup, applyNode);
      f4.e_2 setModifier = f4.g_2.d;
      r2.p_2.B(materialize, startRestartGroup, setModifier);
      // Each branch opens a group with its own key through c0 and closes it with q(false), so the
      // slot layout stays the same shape whether or not the face is shown.
      if (readFace(mutableBooleanState)) {
        startRestartGroup.c0(-248460041);
        g3.r_2 fillWidth = j1.k2.f(companion, 1.0F);
        j_2 centerAlignment = g3.c.C;
        d4.t0_2 boxMeasurePolicy = j1.q_2.d(centerAlignment, false);
        int hashCode1 = Long.hashCode(startRestartGroup.T);
        z2.h_2 currentCompositionLocalScope1 = startRestartGroup.m();
        g3.r_2 materialize1 = g3.a_2.c(fillWidth, startRestartGroup);
        startRestartGroup.g0();
        if (startRestartGroup.S) {
          startRestartGroup.l(constructor);
        } else {
          startRestartGroup.q0();
        }
        r2.p_2.B(boxMeasurePolicy, startRestartGroup, setMeasurePolicy);
        r2.p_2.B(currentCompositionLocalScope1, startRestartGroup, setResolvedCompositionLocals);
        d1.w_2.x(hashCode1, startRestartGroup, setCompositeKeyHash, startRestartGroup, applyNode);
        r2.p_2.B(materialize1, startRestartGroup, setModifier);
        // The face badge sits on theme colour a inside PADDING_M spacing and uses a
        // PADDING_M-sized shape from r1.f_2.a.
        g3.r_2 faceBackground = d1.p_2.f(j1.e_2.F(companion, SpacesKt.getPADDING_M()),
            ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().a, r1.f_2.a(SpacesKt.getPADDING_M()));
        // Both click actions are remembered once. The first is built over the face state, the
        // second over the expanded state, and both are passed to d1.p_2.o.
        Object rememberedValue3 = startRestartGroup.Q();
        if (rememberedValue3 == empty) {
          rememberedValue3 = new ThunkInvoker(14, mutableBooleanState);
          startRestartGroup.n0(rememberedValue3);
        }
        xs.a_2 voidAction = (xs.a_2) rememberedValue3;
        Object rememberedValue4 = startRestartGroup.Q();
        r2.v0 expandedState;
        if (rememberedValue4 == empty) {
          // expandedState is set on both branches, so the reads below work whether or not the
          // action was just created.
          rememberedValue4 = new ThunkInvoker(15, expandedState = mutableState);
          startRestartGroup.n0(rememberedValue4);
        } else {
          expandedState = mutableState;
        }
        g3.r_2 G = j1.e_2.G(d1.p_2.o(faceBackground, voidAction, (xs.a_2) rememberedValue4), SpacesKt.getPADDING_M(), SpacesKt.getPADDING_M());
        d4.t0_2 faceMeasurePolicy = j1.q_2.d(centerAlignment, false);
        int hashCode2 = Long.hashCode(startRestartGroup.T);
        z2.h_2 currentCompositionLocalScope2 = startRestartGroup.m();
        g3.r_2 materialize2 = g3.a_2.c(G, startRestartGroup);
        startRestartGroup.g0();
        if (startRestartGroup.S) {
          startRestartGroup.l(constructor);
        } else {
          startRestartGroup.q0();
        }
        r2.p_2.B(faceMeasurePolicy, startRestartGroup, setMeasurePolicy);
        r2.p_2.B(currentCompositionLocalScope2, startRestartGroup, setResolvedCompositionLocals);
        d1.w_2.x(hashCode2, startRestartGroup, setCompositeKeyHash, startRestartGroup, applyNode);
        r2.p_2.B(materialize2, startRestartGroup, setModifier);
        // The label switches between two fixed strings depending on the expanded state.
        String str = readExpanded(expandedState) ? " ( \u02d8 \u035c\u0296 \u02d8) "
            : " ( \u0361\u00b0 \u035c\u0296 \u0361\u00b0) ";
        q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getBodyMedium();
        j9_2.b(str, null, ACMAThemeKt.colorScheme(startRestartGroup, 0).getMaterial().b, 0L, null, null, null, 0L, null, 0L, 0,
            false, 0, 0, bodyMedium, startRestartGroup, 0, 0, 131066);
        // These two q(true) calls close the face badge box and the full-width box around it.
        startRestartGroup.q(true);
        startRestartGroup.q(true);
        // The JSON box exists only while expanded, and only inside the face branch, so hiding the
        // face removes it too.
        if (readExpanded(expandedState)) {
          startRestartGroup.c0(-247268711);
          g3.r_2 scrollableContent = j1.e_2.F(d1.p_2.v(j1.k2.f(companion, 1.0F), d1.p_2.u(0, startRestartGroup, 1), false),
              SpacesKt.getPADDING_M());
          d4.t0_2 jsonMeasurePolicy = j1.q_2.d(g3.c.a, false);
          int hashCode3 = Long.hashCode(startRestartGroup.T);
          z2.h_2 currentCompositionLocalScope3 = startRestartGroup.m();
          g3.r_2 materialize3 = g3.a_2.c(scrollableContent, startRestartGroup);
          startRestartGroup.g0();
          if (startRestartGroup.S) {
            startRestartGroup.l(constructor);
          } else {
            startRestartGroup.q0();
          }
          r2.p_2.B(jsonMeasurePolicy, startRestartGroup, setMeasurePolicy);
          r2.p_2.B(currentCompositionLocalScope3, startRestartGroup, setResolvedCompositionLocals);
          d1.w_2.x(hashCode3, startRestartGroup, setCompositeKeyHash, startRestartGroup, applyNode);
          r2.p_2.B(materialize3, startRestartGroup, setModifier);
          // i2 & 0xe drops bit 1 and passes on only the bits describing listItem.
          q4.g_2 componentJson = formatComponentJson(listItem, startRestartGroup, i2 & 0xe);
          q4.r0_2 bodySmall = ACMATheme_androidKt.getACMATypography(startRestartGroup, 0).getBodySmall();
          j9_2.c(componentJson, j1.e_2.F(companion, SpacesKt.getPADDING_M()), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
              null, bodySmall, startRestartGroup, 48, 0, 262140);
          // Closes the JSON box node; the q(false) that follows closes its group.
          startRestartGroup.q(true);
          startRestartGroup.q(false);
        } else {
          startRestartGroup.c0(-246793016);
          startRestartGroup.q(false);
        }
        // Closes the group opened for the visible-face branch.
        startRestartGroup.q(false);
      } else {
        startRestartGroup.c0(-246783096);
        startRestartGroup.q(false);
      }
      // Closes the column node opened near the top.
      startRestartGroup.q(true);
    } else {
      startRestartGroup.W();
    }
    r2.j1_2 endRestartGroup = startRestartGroup.u();
    if (endRestartGroup != null) {
      // When u() returns an end group, its d field receives a callback holding the same listItem,
      // listener and flags.
      endRestartGroup.d = new ComposableItemDispatchLambda(listItem, chartEventListener, i, 0);
    }
  }

  /**
   * readExpanded and readFace unbox a Boolean the same way; which flag is read depends only on the
   * state passed in.
   */
  private static final boolean readExpanded(r2.v0 state) {
    return (Boolean) state.getValue();
  }

  private static final void writeExpanded(r2.v0 state, boolean z) {
    state.setValue(z);
  }

  private static final boolean readFace(r2.v0 state) {
    return (Boolean) state.getValue();
  }

  private static final void writeFace(r2.v0 state, boolean z) {
    state.setValue(z);
  }

  /**
   * After this write readFace returns false, so the whole face branch takes the empty-group path.
   */
  private static final is.z_2 hideFace(r2.v0 state) {
    writeFace(state, false);
    return is.z_2.a;
  }

  /**
   * Flips whatever flag it is given: false becomes true and true becomes false.
   */
  private static final is.z_2 toggleFace(r2.v0 state) {
    writeExpanded(state, !readExpanded(state));
    return is.z_2.a;
  }

  /**
   * Calls DebuggerUI again with bit 1 forced on through r2.p_2.D.
   */
  private static final is.z_2 DebuggerUI$lambda$7(ListItem listItem, ChartEventListener chartEventListener, int i, r2.l composer, int changed) {
    DebuggerUI(listItem, chartEventListener, composer, r2.p_2.D(i | 1));
    return is.z_2.a;
  }

  public static is.z_2 invokeToggleFace(r2.v0 state) {
    return toggleFace(state);
  }

  public static is.z_2 invokeHideFace(r2.v0 state) {
    return hideFace(state);
  }

  /**
   * j colours everything except keys. Each line is appended in at most three pieces, and each
   * piece is wrapped by j and g with g in a finally, so a failed append still runs the matching g.
   */
  private static final q4.g_2 buildColoredJson_4WTKRHQ(String str, long j) {
    n3.s_2[] colorArray = new n3.s_2[7];
    long color0 = n3.y_2.d(4288371126L);
    colorArray[0] = new n3.s_2(color0);
    long color1 = n3.y_2.d(4281637083L);
    colorArray[1] = new n3.s_2(color1);
    long color2 = n3.y_2.d(4280790624L);
    colorArray[2] = new n3.s_2(color2);
    long color3 = n3.y_2.d(4293348412L);
    colorArray[3] = new n3.s_2(color3);
    long color4 = n3.y_2.d(4293295650L);
    colorArray[4] = new n3.s_2(color4);
    long color5 = n3.y_2.d(4279942300L);
    colorArray[5] = new n3.s_2(color5);
    long color6 = n3.y_2.d(4294155282L);
    colorArray[6] = new n3.s_2(color6);
    // Seven key colours; the chosen index wraps modulo the list size, so any indentation maps to
    // one of them.
    List list = js.o_2.j(colorArray);
    q4.d_2 annotatedBuilder = new q4.d_2();
    // The text is split on "\n", and lines are styled one at a time.
    List lines = gt.q_2.c0(str, new String[]{"\n"}, 6);
    Iterator iterator = lines.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      Object line = iterator.next();
      int nextIndex = index + 1;
      if (index < 0) {
        js.o_2.o();
        throw null;
      }
      String str2 = (String) line;
      int indexOf = gt.q_2.K(str2, "\"", 0, false, 6);
      if (indexOf != -1) {
        // The key color is picked from the indentation before the first quote
        int colorIndex = indexOf / 2 - 1;
        // Example: a quote at column 6 gives 6/2-1 = 2; a quote at column 0 or 2 gives 0 after
        // clamping; column 18 gives 8, which wraps to 8 % 7 = 1.
        if (colorIndex < 0) {
          colorIndex = 0;
        }
        long a = ((n3.s_2) list.get(colorIndex % list.size())).a;
        int prefixStyle = annotatedBuilder.j(new i0_2(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
            65534));
        try {
          annotatedBuilder.c(str2.substring(0, indexOf));
        } finally {
          annotatedBuilder.g(prefixStyle);
        }
        // The search starts at indexOf itself, so keyStart equals indexOf; the closing quote is
        // searched from the next character on.
        int keyStart = gt.q_2.K(str2, "\"", indexOf, false, 4);
        int indexOf2 = gt.q_2.K(str2, "\"", keyStart + 1, false, 4);
        if (indexOf2 != -1) {
          int keyStyle = annotatedBuilder.j(new i0_2(a, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
              65534));
          // The increment keeps the closing quote inside the key. Example: for `  "id": 3`,
          // indexOf is 2 and the closing quote is at 5, becoming 6, so the key is `"id"` in colour
          // 0 and `: 3` uses j.
          indexOf2++;
          try {
            annotatedBuilder.c(str2.substring(keyStart, indexOf2));
          } finally {
            annotatedBuilder.g(keyStyle);
          }
          int restStyle = annotatedBuilder.j(new i0_2(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
              65534));
          try {
            annotatedBuilder.c(str2.substring(indexOf2));
          } finally {
            annotatedBuilder.g(restStyle);
          }
        } else {
          // With no closing quote, everything from the first quote on uses the base colour.
          int restStyle = annotatedBuilder.j(new i0_2(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
              65534));
          try {
            annotatedBuilder.c(str2.substring(indexOf));
          } finally {
            annotatedBuilder.g(restStyle);
          }
        }
      } else {
        // A line without any quote is appended whole in the base colour.
        int lineStyle = annotatedBuilder.j(new i0_2(j, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
            65534));
        try {
          annotatedBuilder.c(str2);
        } finally {
          annotatedBuilder.g(lineStyle);
        }
      }
      // A newline goes only between lines, so the result never gets an extra one after the last
      // line.
      if (index < lines.size() - 1) {
        annotatedBuilder.c("\n");
      }
      index = nextIndex;
    }
    return annotatedBuilder.l();
  }

  /**
   * Exposes the config lambda that sets fields c and e of the builder.
   */
  public static is.z_2 invokeJsonConfig(ru.h_2 jsonConfigBuilder) {
    return formatComponentJson$lambda$0$0(jsonConfigBuilder);
  }

  public static is.z_2 invokeDebuggerUIRestart(ListItem listItem, ChartEventListener chartEventListener, int i, r2.l composer, int changed) {
    return DebuggerUI$lambda$7(listItem, chartEventListener, i, composer, changed);
  }

  /**
   * The title passes through String.valueOf, so a null title becomes "null". It then goes through
   * stringify.e and stringify.d with the serializer from kotlinx.serialization.json.b_2. If either
   * call throws, the raw title text is kept.
   */
  private static final q4.g_2 formatComponentJson(ListItem listItem, r2.l composer, int i) {
    r2.o_2 composerImpl = (r2.o_2) composer;
    // The config lambda is remembered once, so later compositions reuse the same instance passed
    // to vd_2.a.
    Object rememberedValue = composerImpl.Q();
    if (rememberedValue == r2.k_2.a) {
      rememberedValue = new ConstantFunctionLambda(18);
      composerImpl.n0(rememberedValue);
    }
    ru.d_2 stringify = vd_2.a((xs.l) rememberedValue);
    // Theme colour q is the base colour for every unkeyed piece and for the fallback text.
    long m137getSurface0d7_KjU = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
    q4.g_2 buildColoredJson;
    try {
      String valueOf = String.valueOf(listItem.getTitle());
      try {
        valueOf = stringify.d((mu.g_2) kotlinx.serialization.json.b_2.Companion.serializer(), stringify.e(valueOf));
      } catch (Exception unused) {
      }
      buildColoredJson = buildColoredJson_4WTKRHQ(valueOf, m137getSurface0d7_KjU);
    } catch (Exception unused2) {
      q4.d_2 annotatedBuilder = new q4.d_2();
      int style = annotatedBuilder.j(new i0_2(m137getSurface0d7_KjU, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
      try {
        annotatedBuilder.c(listItem.toString());
      } finally {
        annotatedBuilder.g(style);
      }
      buildColoredJson = annotatedBuilder.l();
    }
    return buildColoredJson;
  }

  /**
   * Sets fields c and e of the builder to true; reached through invokeJsonConfig.
   */
  private static final is.z_2 formatComponentJson$lambda$0$0(ru.h_2 jsonConfigBuilder) {
    jsonConfigBuilder.c = true;
    jsonConfigBuilder.e = true;
    return is.z_2.a;
  }
}
