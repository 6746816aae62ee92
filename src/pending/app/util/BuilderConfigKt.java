/*
 * Helpers around the kr.d0_2 builder: buildFromString feeds text through kr.e0_2.b and then
 * builds, and copyFrom moves one builder's state onto another. resolveResourceId reads one
 * attribute from a platform style.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.List;

public abstract class BuilderConfigKt {
   public static final kr.j0_2 buildFromString(String source) {
      kr.d0_2 builder = new kr.d0_2();
      kr.e0_2.b(builder, source);
      return builder.b();
   }

   public static final void copyFrom(kr.d0_2 target, kr.d0_2 source) {
      target.d = source.d;
      target.d(source.a);
      target.e(source.c);
      List segments = source.h;
      // The list is assigned, not copied, so afterwards both builders hold the same list object.
      target.h = segments;
      target.e = source.e;
      target.f = source.f;
      kr.b0_2 values = new kr.b0_2(7);
      ValuesCopier.appendAll(values, source.i);
      target.i = values;
      target.j = new i1.a_2(7, values);
      String fragment = source.g;
      target.g = fragment;
      target.b = source.b;
   }

   public static int resolveResourceId(Context context, int attribute) {
      // Returns -1 when the style does not define the attribute, and the id is read before recycle
      // releases the array.
      TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
      int resourceId = array.getResourceId(0, -1);
      array.recycle();
      return resourceId;
   }
}
