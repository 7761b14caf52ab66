// Stand-in for the reflection library's type refiner: only its default, which refines nothing.
package kotlin.reflect.jvm.internal.impl.types.checker;

public abstract class KotlinTypeRefiner {
    public static final class Default extends KotlinTypeRefiner {
        public static final Default INSTANCE = new Default();
    }
}
