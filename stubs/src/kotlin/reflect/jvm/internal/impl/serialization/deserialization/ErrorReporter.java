// Stand-in for the reflection library's error reporter, handed in by whoever loads the classes.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface ErrorReporter {
    void reportCannotInferVisibility(CallableMemberDescriptor descriptor);
}
