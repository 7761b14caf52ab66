// Stand-in for the reflection library's kind of a compiled Kotlin class header: a named kind.
package kotlin.reflect.jvm.internal.impl.load.kotlin.header;

public final class KotlinClassHeader$Kind {
    private final String name;

    public KotlinClassHeader$Kind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
