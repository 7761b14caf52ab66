// Stand-in for the reflection library's simple type: a class used as a type without arguments.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class SimpleType {
    public final ClassifierDescriptor classifier;

    public SimpleType(ClassifierDescriptor classifier) {
        this.classifier = classifier;
    }
}
