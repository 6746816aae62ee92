/*
 * Wraps the MainActivityCompanion cast from a builder's b field, with equality and hashing based
 * on that value only.
 */
package app.util;

import java.util.Arrays;

public final class WrappedValue {
  public final MainActivityCompanion value;

  public WrappedValue(dp.c builder) {
    this.value = ((MainActivityCompanion) builder.b);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WrappedValue)) {
      return false;
    }
    WrappedValue that = (WrappedValue) o;
    return com.google.android.gms.common.internal.Objects.equal(this.value, that.value);
  }

  @Override
  public final int hashCode() {
    Object[] objArr = {this.value};
    // Arrays.hashCode of one element is 31 plus the value's hash code, or 31 for null.
    return Arrays.hashCode(objArr);
  }
}
