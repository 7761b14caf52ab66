// Stand-in for the reflection library's class descriptor: a classifier with its default type, made on first use.
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public class ModuleAwareClassDescriptor extends ClassifierDescriptor {
    public final Function0<SimpleType> defaultType = kotlin.LazyKt.lazy(() -> new SimpleType(this))::getValue;

    public ModuleAwareClassDescriptor(Name name) {
        super(name);
    }
}
