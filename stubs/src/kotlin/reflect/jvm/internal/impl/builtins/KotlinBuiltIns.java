// Stand-in for the reflection library's built-ins: the module that holds the built-in classes.
package kotlin.reflect.jvm.internal.impl.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public class KotlinBuiltIns {
    private final ModuleDescriptor builtInsModule;

    public KotlinBuiltIns(ModuleDescriptor builtInsModule) {
        this.builtInsModule = builtInsModule;
    }

    public ModuleDescriptor getBuiltInsModule() {
        return builtInsModule;
    }
}
