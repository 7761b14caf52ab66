// Stand-in for the reflection library's standard names: the package of the built-in classes.
package kotlin.reflect.jvm.internal.impl.builtins;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class StandardNames {
    public static final FqName BUILT_INS_PACKAGE_FQ_NAME = new FqName("kotlin");
}
