// Stand-in for the reflection library's metadata version: its numbers, printed with dots between them.
package kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class JvmMetadataVersion {
    private final int[] numbers;

    public JvmMetadataVersion(int... numbers) {
        this.numbers = numbers;
    }

    @Override
    public String toString() {
        return Arrays.stream(numbers).mapToObj(Integer::toString).collect(Collectors.joining("."));
    }
}
