// Stand-in for the reflection library's fully qualified name: dot-separated segments.
package kotlin.reflect.jvm.internal.impl.name;

public final class FqName {
    public final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    public FqName child(Name name) {
        return new FqName(fqName.isEmpty() ? name.identifier : fqName + "." + name.identifier);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && ((FqName) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
