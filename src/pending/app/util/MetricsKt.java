/*
 * Builds a composable from a state object and cached helpers, and formats timings for logging.
 * MetricRow folds the caller's masks into dirty slot bits, then either runs its body or calls W.
 * In the body, each cached object is taken from Q and is rebuilt and passed to n0 only when Q
 * returns the r2.k_2.a marker or its inputs are flagged. A restart lambda with all arguments is
 * registered last.
 */
package app.util;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownMenuLambda;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class MetricsKt {
   /**
    * changed holds three bits per parameter from bit 1 up: modifier, state, provider, padding,
    * slots for the constants false and true, fling, scrollEnabled, overscroll and arrangement.
    * changed1 holds alignment and content.
    */
   public static final void MetricRow(g3.r_2 modifier, m1.s_2 state, m1.c provider, j1.u1_2 padding, f1.m1_2 fling, boolean scrollEnabled, d1.k_2 overscroll, j1.j_2 arrangement, j1.h_2 alignment, xs.l content, r2.l composer, int changed, int changed1) {
      r2.o_2 composerImpl = (r2.o_2)composer;
      composerImpl.e0(708740370);
      int dirty;
      // A slot the caller left at zero is set to 4 when g is true and to 2 otherwise. E.g. changed
      // = 0 with g(modifier) true gives dirty = 4.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.g(state) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         // Bit 512 of the provider slot selects i instead of g for the provider check.
         dirty |= ((changed & 512) == 0 ? composerImpl.g(provider) : composerImpl.i(provider)) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.g(padding) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composerImpl.h(false) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composerImpl.h(true) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composerImpl.g(fling) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= composerImpl.h(scrollEnabled) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         dirty |= composerImpl.g(overscroll) ? 67108864 : 33554432;
      }

      if ((changed & 805306368) == 0) {
         dirty |= composerImpl.g(arrangement) ? 536870912 : 268435456;
      }

      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composerImpl.g(alignment) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 48) == 0) {
         dirty1 |= composerImpl.i(content) ? 32 : 16;
      }

      // The test is false only when bit 0 is clear, the 2-bit of every dirty slot is set
      // (306783378) and both dirty1 slots have it too (18). T then decides between the body and W.
      if (composerImpl.T(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 19) != 18)) {
         composerImpl.Y();
         if ((changed & 1) != 0 && !composerImpl.C()) {
            composerImpl.W();
         }

         composerImpl.r();
         // shifted moves state's slot from bits 4 to 6 down to bits 1 to 3, the position the flag
         // tests below read.
         int shifted = dirty >> 3;
         int stateBits = shifted & 14;
         int contentBits = stateBits | dirty1 & 112;
         r2.v0 latestContent = androidx.compose.runtime.d_2.k(content, composerImpl);
         // Only the state slot is tested here. It is flagged when it equals 4, or when it xor 6
         // exceeds 4 and g(state) is true; e.g. stateBits 4 gives (4 & 6) == 4.
         int contentChanged = ((contentBits & 14 ^ 6) > 4 && composerImpl.g(state) || (contentBits & 6) == 4) ? 1 : 0;
         Object cachedProvider = composerImpl.Q();
         r2.e_2 emptyMarker = r2.k_2.a;
         if (contentChanged != 0 || cachedProvider == emptyMarker) {
            Class<r2.o2_2> ownerClass = r2.o2_2.class;
            r2.e_2 policy = r2.e_2.C;
            r2.c0 intervals = androidx.compose.runtime.d_2.d(policy, new cg.f1_2(11, latestContent));
            r2.c0 itemProvider = androidx.compose.runtime.d_2.d(policy, new lf.x_2(1, intervals, state));
            cachedProvider = new l1.k_2(0, 1, ownerClass, itemProvider, "value", "getValue()Ljava/lang/Object;");
            composerImpl.n0(cachedProvider);
         }

         et.g_2 providerProperty = (et.g_2)cachedProvider;
         // The second slot here is the constant-false slot, moved from bits 13 to 15 into bits 4
         // to 6.
         int semanticsBits = stateBits | dirty >> 9 & 112;
         int semanticsChanged = (((semanticsBits & 14 ^ 6) > 4 && composerImpl.g(state) || (semanticsBits & 6) == 4) ? 1 : 0)
               | (((semanticsBits & 112 ^ 48) > 32 && composerImpl.h(false) || (semanticsBits & 48) == 32) ? 1 : 0);
         Object cachedSemantics = composerImpl.Q();
         if (semanticsChanged != 0 || cachedSemantics == emptyMarker) {
            cachedSemantics = new m1.v_2(state);
            composerImpl.n0(cachedSemantics);
         }

         m1.v_2 semanticState = (m1.v_2)cachedSemantics;
         Object cachedScope = composerImpl.Q();
         // No input is checked, so the object from Q is reused whenever it is not the marker.
         if (cachedScope == emptyMarker) {
            cachedScope = r2.p_2.o(composerImpl);
            composerImpl.n0(cachedScope);
         }

         qt.x_2 coroutineScope = (qt.x_2)cachedScope;
         n3.w_2 graphicsContext = (n3.w_2)composerImpl.k(g4.h1_2.g);
         n1.e0_2 stickyItems = !((Boolean)composerImpl.k(g4.h1_2.v)).booleanValue() ? n1.e1_2.a : null;
         // Keeps dirty's bits 4 to 18 in place and puts alignment's slot in bits 19 to 21, where
         // fling's slot is masked out. Arrangement's slot moves from bits 28 to 30 into bits 22 to
         // 24.
         int policyBits = dirty & 524272 | dirty1 << 18 & 3670016 | dirty >> 6 & 29360128;
         boolean stateChanged = (policyBits & 112 ^ 48) > 32 && composerImpl.g(state) || (policyBits & 48) == 32;
         boolean inputsChanged = ((policyBits & 896 ^ 384) > 256 && composerImpl.g(provider) || (policyBits & 384) == 256) | stateChanged
               | ((policyBits & 7168 ^ 3072) > 2048 && composerImpl.g(padding) || (policyBits & 3072) == 2048)
               | ((57344 & policyBits ^ 24576) > 16384 && composerImpl.h(false) || (policyBits & 24576) == 16384)
               | ((458752 & policyBits ^ 196608) > 131072 && composerImpl.h(true) || (policyBits & 196608) == 131072)
               | ((policyBits & 3670016 ^ 1572864) > 1048576 && composerImpl.g(alignment) || (policyBits & 1572864) == 1048576);
         // The non-short-circuit | runs every check, and g(graphicsContext) on its own can also
         // force a new m1.k_2.
         boolean policyChanged = ((policyBits & 29360128 ^ 12582912) > 8388608 && composerImpl.g(arrangement) || (policyBits & 12582912) == 8388608) | inputsChanged
               | composerImpl.g(graphicsContext);
         Object cachedPolicy = composerImpl.Q();
         Object measurePolicy;
         if (!policyChanged && cachedPolicy != emptyMarker) {
            measurePolicy = cachedPolicy;
         } else {
            measurePolicy = new m1.k_2(state, padding, providerProperty, provider, arrangement, alignment, coroutineScope, graphicsContext, stickyItems);
            composerImpl.n0(measurePolicy);
         }

         n1.b0_2 layoutPolicy = (n1.b0_2)measurePolicy;
         f1.h2 orientation = f1.h2.Vertical;
         g3.r_2 boundsModifier;
         // Without scrolling no m1.d_2 is created and g3.o_2.b is used as the bounds modifier; the
         // two branches pass different keys to c0.
         if (scrollEnabled) {
            composerImpl.c0(27281635);
            int boundsChanged = ((stateBits ^ 6) <= 4 || !composerImpl.g(state)) && (shifted & 6) != 4 ? 0 : 1;
            Object cachedBounds = composerImpl.Q();
            if (boundsChanged != 0 || cachedBounds == emptyMarker) {
               cachedBounds = new m1.d_2(state);
               composerImpl.n0(cachedBounds);
            }

            boundsModifier = n1.k_2.j((m1.d_2)cachedBounds, state.n, orientation);
            composerImpl.q(false);
         } else {
            composerImpl.c0(27577840);
            composerImpl.q(false);
            boundsModifier = g3.o_2.b;
         }

         // modifier is chained with state.k, state.l, the n1.k_2.k result, the bounds modifier and
         // state.m.i in that order, then passed through d1.p_2.w with the scroll arguments.
         n1.k_2.a(providerProperty,
               d1.p_2.w(n1.k_2.k(modifier.f(state.k).f(state.l), providerProperty, semanticState, orientation, scrollEnabled).f(boundsModifier).f(state.m.i), state, orientation, overscroll, scrollEnabled, fling, state.f,
               null), state.o, layoutPolicy, composerImpl, 0);
      } else {
         composerImpl.W();
      }

      // The lambda captures the original changed and changed1, not dirty.
      r2.j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new DropdownMenuLambda(modifier, state, provider, padding, fling, scrollEnabled, overscroll, arrangement, alignment, content, changed, changed1);
      }

   }

   /**
    * Rounds half away from zero by adding half a unit to positives, or subtracting it from the
    * rest, before the truncating division. The 999,500 and 999,500,000 limits move values that
    * would round to 1000 up one unit. E.g. 999,600 ns gives 1 ms, and -1,500 ns gives (-1,500 -
    * 500) / 1,000 = -2 µs.
    */
   public static final String formatDuration(long nanos) {
      String formatted;
      if (nanos <= -999500000L) {
         formatted = d1.w_2.l((nanos - 500000000L) / 1000000000L, " s ", new StringBuilder());
      } else if (nanos <= -999500L) {
         formatted = d1.w_2.l((nanos - 500000L) / 1000000L, " ms", new StringBuilder());
      } else if (nanos <= 0L) {
         formatted = d1.w_2.l((nanos - 500L) / 1000L, " µs", new StringBuilder());
      } else if (nanos < 999500L) {
         formatted = d1.w_2.l((nanos + 500L) / 1000L, " µs", new StringBuilder());
      } else if (nanos < 999500000L) {
         formatted = d1.w_2.l((nanos + 500000L) / 1000000L, " ms", new StringBuilder());
      } else {
         formatted = d1.w_2.l((nanos + 500000000L) / 1000000000L, " s ", new StringBuilder());
      }

      // %6s right-aligns to six characters and never truncates, and the seconds suffix carries a
      // trailing space so it is as wide as ms and µs.
      return String.format("%6s", Arrays.copyOf(new Object[]{formatted}, 1));
   }

   public static final void logFormatted(Logger logger, bv.a_2 task, bv.c queue, String message) {
      // The message is left-aligned in 22 characters, and the string is built even when FINE is
      // not enabled.
      logger.fine(queue.b + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.a);
   }
}
