/*
 * Converts an optional AccountManagementAction to and from a ByteBuffer as a presence byte (0 for
 * null) followed by the action. Sizing and writing of a present action go to
 * FfiConverterTypeAccountManagementAction, while read decodes the variant inline from a 4-byte
 * tag. Both sides must therefore keep the same tag numbers and payload layouts.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.text.Charsets;

public final class FfiConverterOptionalTypeAccountManagementAction implements FfiConverterRustBuffer {
    public static final FfiConverterOptionalTypeAccountManagementAction INSTANCE = new FfiConverterOptionalTypeAccountManagementAction();

    @Override
    public final long allocationSize_I7RO_PI(Object value) {
        AccountManagementAction action = (AccountManagementAction) value;
        if (action == null) {
            return 1L;
        }
        // One extra byte for the presence flag on top of the action's own size.
        return FfiConverterTypeAccountManagementAction.INSTANCE.allocationSize_I7RO_PI(action) + 1L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return (AccountManagementAction) FfiConverterRustBuffer$DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        if (buffer.get() == 0) {
            return null;
        }
        // Tags 1, 2, 5 and 6 carry no payload and map to shared singletons, while 3 and 4 carry a
        // device id string.
        switch (buffer.getInt()) {
            case 1:
                return AccountManagementAction$Profile.INSTANCE;
            case 2:
                return AccountManagementAction$DevicesList.INSTANCE;
            case 3:
                {
                    // The device id is a 4-byte byte length followed by that many UTF-8 bytes.
                    byte[] bytes = new byte[buffer.getInt()];
                    buffer.get(bytes);
                    Charset charset = Charsets.UTF_8;
                    String deviceId = new String(bytes, charset);
                    return new AccountManagementAction$DeviceView(deviceId);
                }
            case 4:
                {
                    byte[] bytes = new byte[buffer.getInt()];
                    buffer.get(bytes);
                    Charset charset = Charsets.UTF_8;
                    String deviceId = new String(bytes, charset);
                    return new AccountManagementAction$DeviceDelete(deviceId);
                }
            case 5:
                return AccountManagementAction$AccountDeactivate.INSTANCE;
            case 6:
                return AccountManagementAction$CrossSigningReset.INSTANCE;
            default:
                Random$$ExternalSyntheticBUOutline0.m$1("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        AccountManagementAction action = (AccountManagementAction) value;
        if (action == null) {
            buffer.put((byte) 0);
            return;
        }
        // Presence byte 1, then the tag and payload as the action converter writes them.
        buffer.put((byte) 1);
        FfiConverterTypeAccountManagementAction.INSTANCE.write(action, buffer);
    }
}
