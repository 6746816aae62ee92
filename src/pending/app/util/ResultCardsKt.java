/*
 * enqueueLogsQuery builds a destination from a route, content and up to four handlers and appends
 * it to a builder's list. QueryResultCard emits one layout node holding content built from
 * horizontalAlign, with a checked flag derived from the resolved query text.
 */
package app.util;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.WorkSpecQueryLambda;

public abstract class ResultCardsKt {
   /**
    * Mask bits 8 and 16 null the handlers before overrides fall back to them, so mask 40 (8 | 32)
    * leaves both primaryHandler and popPrimary null.
    */
   public static void enqueueLogsQuery(o7.d0_2 builder, String route, WorkSpecQueryLambda primaryHandler, WorkSpecQueryLambda secondaryHandler, WorkSpecQueryLambda primaryOverride, WorkSpecQueryLambda secondaryOverride, z2.c content, int mask) {
      if ((mask & 8) != 0) {
         primaryHandler = null;
      }

      if ((mask & 16) != 0) {
         secondaryHandler = null;
      }

      // Unset overrides fall back to the matching handler.
      WorkSpecQueryLambda popPrimary = (mask & 32) != 0 ? primaryHandler : primaryOverride;
      WorkSpecQueryLambda popSecondary = (mask & 64) != 0 ? secondaryHandler : secondaryOverride;

      o7.s0_2 provider = builder.f;
      // The navigator is looked up from builder.f by its class, and destination.a()'s result, not
      // the destination itself, is added to builder.h.
      q7.i_2 navigator = (q7.i_2)provider.b(ClassReferences.of(q7.i_2.class));
      q7.j_2 destination = new q7.j_2(navigator, route, content);
      destination.h = primaryHandler;
      destination.i = secondaryHandler;
      destination.j = popPrimary;
      destination.k = popSecondary;
      builder.h.add(destination.a());
   }

   public static final void QueryResultCard(String query, sv.a_2 labels, q4.r0_2 horizontalAlign, xs.r_2 content, r2.l composer, int changed) {
      r2.o_2 composerImpl = (r2.o_2)composer;
      composerImpl.e0(-738035122);
      // Every slot is filled from the composer without reading the caller's bits, and 3072 marks
      // the content slot as fixed. The body is skipped only when bit 0 is clear and the masked
      // bits equal 1170.
      int dirty = changed | (composerImpl.g(query) ? 4 : 2) | (composerImpl.g(labels) ? 32 : 16) | (composerImpl.g(horizontalAlign) ? 256 : 128) | 3072;
      xs.r_2 checkbox;
      if (composerImpl.T(dirty & 1, (dirty & 1171) != 1170)) {
         checkbox = z2.d_2.d(-565052515, new eq.d_2(horizontalAlign), composerImpl);
         boolean checked = gt.q_2.y(StringResolver.resolve(labels, query), "[x]", false);

         j1.f2 measurePolicy = j1.d2_2.a(j1.k_2.a, g3.c.V, composerImpl, 0);
         int keyHash = Long.hashCode(composerImpl.T);
         z2.h_2 localMap = composerImpl.m();
         g3.o_2 modifier = g3.o_2.b;
         g3.r_2 materialized = g3.a_2.c(modifier, composerImpl);
         f4.f_2 nodeFactory = f4.g_2.b;
         composerImpl.g0();
         // S selects between l with the node factory and q0. The B, v and y calls after it then
         // pass the measure policy, locals, key hash and modifier with the f4.g_2 fields.
         if (composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.q0();
         }

         r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f);
         r2.p_2.B(localMap, composerImpl, f4.g_2.e);
         r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
         r2.p_2.y(composerImpl, f4.g_2.h);
         r2.p_2.B(materialized, composerImpl, f4.g_2.d);
         checkbox.invoke(checked, j1.e_2.J(modifier, 0.0F, 0.0F, 4, 0.0F, 11), composerImpl, 432);
         composerImpl.q(true);
      } else {
         composerImpl.W();
         // On this path content takes the checkbox's place, so the restart lambda receives content
         // instead.
         checkbox = content;
      }

      r2.j1_2 scope = composerImpl.u();
      if (scope != null) {
         scope.d = new cg.k_2(query, labels, horizontalAlign, checkbox, changed, 21);
      }
   }
}
