/*
 * Helpers for positions in Markdown text held by cw.e_2 cursors, plus one timing sum.
 */
package app.util;

import org.intellij.markdown.MarkdownParsingException;

public abstract class TextCursorKt {
   /**
    * Rejects a node whose b is not -1. Otherwise it moves the cursor onto node and keeps advancing
    * from clampedOffset + 1 until a returns null, then returns the last non-null cursor.
    */
   public static final cw.e_2 findTerminalNode(bw.c node, cw.e_2 cursor) {
      if (node.b != -1) {
         throw new MarkdownParsingException("");
      } else {
         cursor = cursor.b(node);
         String line = node.d;

         cw.e_2 next;
         do {
            next = cursor.a(node.e(clampedOffset(cursor, line) + 1));
            if (next == null) {
               break;
            }

            cursor = next;
         } while(next != null);

         return cursor;
      }
   }

   public static final boolean isDirectlyAfter(cw.e_2 cursor, cw.e_2 other) {
      boolean result;
      if (other.h(cursor) && !cursor.c(cursor.b.length)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isDirectlyBefore(cw.e_2 cursor, cw.e_2 other) {
      boolean result;
      if (cursor.h(other) && !cursor.c(other.b.length)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final CharSequence subsequenceFrom(cw.e_2 cursor, CharSequence sequence) {
      // An offset equal to the length yields an empty tail, and a larger one yields "" instead of
      // an exception.
      return sequence.length() < cursor.d ? "" : sequence.subSequence(cursor.d, sequence.length());
   }

   public static final long totalNanos(o1.z_2 span) {
      // The cast widens l() before the multiply, so this product is computed as a long.
      long whole = (long) span.l() * span.q();
      return zs.a_2.d(span.m() * span.q()) + whole;
   }

   public static final int clampedOffset(cw.e_2 cursor, CharSequence sequence) {
      // E.g. d = 10 over a 4-character line gives 4.
      return Math.min(cursor.d, sequence.length());
   }
}
