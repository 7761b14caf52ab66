// Stand-in for the reflection library's classifier: a named class or type alias.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.name.Name;

public class ClassifierDescriptor {
    public final Name name;

    public ClassifierDescriptor(Name name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
