// Stand-in for the reflection library's member scope: classifiers by name (the lookup location is not tracked).
package kotlin.reflect.jvm.internal.impl.resolve.scopes;

import java.util.HashMap;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

public class MemberScope {
    public final HashMap<Name, ClassifierDescriptor> classifiers = new HashMap<>();

    public ClassifierDescriptor getContributedClassifier(Name name, int location) {
        return classifiers.get(name);
    }
}
