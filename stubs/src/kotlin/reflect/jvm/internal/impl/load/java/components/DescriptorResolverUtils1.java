// Stand-in for the reflection library's lambda under this name: holds the error reporter it reports to.
package kotlin.reflect.jvm.internal.impl.load.java.components;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

public final class DescriptorResolverUtils1 {
    public final ErrorReporter errorReporter;

    public DescriptorResolverUtils1(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }
}
