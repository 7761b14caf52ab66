// Stand-in for the reflection library's package view: the scope of its members.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public class PackageViewDescriptor {
    private final MemberScope memberScope = new MemberScope();

    public MemberScope getMemberScope() {
        return memberScope;
    }
}
