// Stand-in for the reflection library's lambda under this name: gives its class's default type.
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

public final class AbstractClassDescriptor1 {
    public final ModuleAwareClassDescriptor outer;

    public AbstractClassDescriptor1(ModuleAwareClassDescriptor outer) {
        this.outer = outer;
    }
}
