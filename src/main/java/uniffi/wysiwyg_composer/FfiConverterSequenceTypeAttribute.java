/*
 * Writes a list of Attribute into a new RustBuffer, reserving an upper-bound size first and then
 * writing the count and each key and value in list order.
 */
package uniffi.wysiwyg_composer;

import java.util.List;

/** A list of Attribute: i32 count, then key and value strings of each. */
public final class FfiConverterSequenceTypeAttribute {
    public static final FfiConverterSequenceTypeAttribute INSTANCE = new FfiConverterSequenceTypeAttribute();

    public RustBuffer.ByValue lowerIntoRustBuffer(List<Attribute> value) {
        // Four bytes for the count plus each string's estimate; for one Attribute("a", "bc") that
        // reserves 4 + 7 + 10 = 21 bytes, while only 15 are written and recorded as the length.
        long size = 4L;
        for (Attribute attribute : value) {
            size += FfiConverterString.allocationSize(attribute.key()) + FfiConverterString.allocationSize(attribute.value());
        }
        return FfiConverterRustBuffer.lower(size, buffer -> {
            buffer.putInt(value.size());
            for (Attribute attribute : value) {
                FfiConverterString.write(attribute.key(), buffer);
                FfiConverterString.write(attribute.value(), buffer);
            }
        });
    }
}
