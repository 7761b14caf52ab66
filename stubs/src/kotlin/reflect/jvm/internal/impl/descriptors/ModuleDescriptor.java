// Stand-in for the reflection library's module: its packages by name, each empty until classes are added.
package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public class ModuleDescriptor {
    public final HashMap<FqName, PackageViewDescriptor> packages = new HashMap<>();

    public PackageViewDescriptor getPackage(FqName fqName) {
        return packages.computeIfAbsent(fqName, name -> new PackageViewDescriptor());
    }
}
