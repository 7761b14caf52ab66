// Stand-in for Metro's runtime (dev.zacsweers.metro): the unboxed InstanceFactory.invoke bridge generated code calls.
package dev.zacsweers.metro.internal;

public final class BaseDoubleCheckKt {
  private BaseDoubleCheckKt() {}

  /** The value an unboxed InstanceFactory holds is the value itself. */
  public static <T> T invoke_NsuZmIE(T value) {
    return value;
  }
}
