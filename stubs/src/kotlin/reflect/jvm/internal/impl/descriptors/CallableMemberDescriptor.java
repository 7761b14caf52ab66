// Stand-in for the reflection library's callable member (a function or property): a type only.
package kotlin.reflect.jvm.internal.impl.descriptors;

public class CallableMemberDescriptor {
}
