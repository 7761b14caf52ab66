/*
 * Stores one int, theend, with a classId and serves it through several roles: a delay-only
 * animation spec that jumps from the initial value to the target value, a digit-count error
 * message, and a cap on the longer side of a Size. The constructors differ only in the classId
 * they store.
 */
package com.cyvarex.emoji4j.core;

import android.util.Size;

import androidx.camera.camera2.pipe.CameraGraph$RepeatingRequestRequirementsBeforeCapture$CompletionBehavior;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import kotlin.math.MathKt;
import kotlin.reflect.KClass;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

public final class GraphemeMatcher$1 implements VectorizedDurationBasedAnimationSpec, NumberConsumptionError {
  public final int classId;
  public final int theend;

  public GraphemeMatcher$1(int value, CameraGraph$RepeatingRequestRequirementsBeforeCapture$CompletionBehavior behavior) {
    this.classId = 1;
    this.theend = value;
  }

  @Override
  public int getDurationMillis() {
    // A duration of zero makes the delay the whole animation.
    return 0;
  }

  @Override
  public int getDelayMillis() {
    return this.theend;
  }

  @Override
  public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
    return initialVelocity;
  }

  @Override
  public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
    // theend is in milliseconds, so 300 becomes 300,000,000 ns. Before that point the initial
    // value holds, and afterwards the target value.
    return playTimeNanos < this.theend * 1000000L ? initialValue : targetValue;
  }

  @Override
  public String errorMessage() {
    // Only classId 6 reports a lower bound. Every other id reports an upper bound, including 0, 1
    // and 5 set by the fixed constructors.
    switch (this.classId) {
      case 6:
        return "expected at least " + this.theend + " digits";
      default:
        return "expected at most " + this.theend + " digits";
    }
  }

  // Scales the size so that its longer side is at most theend, keeping the aspect ratio.
  public Size getOutputSize(Size size) {
    int longer = size.getWidth() > size.getHeight() ? size.getWidth() : size.getHeight();
    int shorter = size.getWidth() > size.getHeight() ? size.getHeight() : size.getWidth();
    int min = Math.min(longer, this.theend);
    // For 1920x1080 and theend 1280, ratio is 1.778 and min is 1280, so the height is round(720.0)
    // = 720, giving 1280x720. If theend exceeds the longer side, min stays at that side.
    float ratio = (float) longer / shorter;
    if (size.getWidth() > size.getHeight()) {
      return new Size(min, MathKt.roundToInt(min / ratio));
    }
    return new Size(MathKt.roundToInt(min / ratio), min);
  }

  public GraphemeMatcher$1(KClass kClass, int value) {
    this.classId = 5;
    this.theend = value;
  }

  public GraphemeMatcher$1(int value, int classId) {
    this.classId = classId;
    this.theend = value;
  }

  public GraphemeMatcher$1(int start, int end, String text, Emoji emoji) {
    this.classId = 0;
    this.theend = end;
  }
}
