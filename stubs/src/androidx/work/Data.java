// Stand-in for WorkManager's Data, a work's input as named values; and for the holder under this name: Builder counts the users of each key and releases a key with its last user; Companion holds the location map content, the room permissions screen (around the app's editor content) and a button row (lowered form).
package androidx.work;

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl;
import androidx.compose.material3.SliderDelegate;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.features.enterprise.api.remoteconfig.MapTilerConfig;
import io.element.android.features.location.api.Location;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsState;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsViewKt;
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda;
import io.element.android.libraries.designsystem.components.PinVariant;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Data {
    public final Map<String, Object> mValues;

    public Data(Map<String, Object> values) {
        this.mValues = values;
    }

    public String getString(String key) {
        return (String) mValues.get(key);
    }

    public static final class Builder {
        public final HashMap<Object, Integer> counts = new HashMap<>();

        public void decrement(Object key, Function0<?> release) {
            Integer count = counts.get(key);
            if (count == null) {
                return;
            }
            if (count > 1) {
                counts.put(key, count - 1);
            } else {
                counts.remove(key);
                release.invoke();
            }
        }
    }

    public static final class Companion {
        private Companion() {}

        /** A screen's button row: one clickable Buttons node. */
        public static void Buttons(Function0<Unit> onClick, Composer composer, int changed) {
            LayoutNodeKt.emitNode(composer, "Buttons", null, true, onClick, Modifier.Companion, null, null);
        }

        /** A Map node that shows the location as a geo URI. */
        public static void LoadableMapContent(BoxWithConstraintsScopeImpl scope, MapTilerConfig config, Location location, PinVariant pinVariant, String contentDescription, boolean darkMode, Composer composer, int changed) {
            LayoutNodeKt.restartable(composer, -870227004, new SliderDelegate(scope, config, location, pinVariant, contentDescription, darkMode, changed), () -> {
                LayoutNodeKt.emitNode(composer, "Map", location.toGeoUri(), true, null, Modifier.Companion, null, null);
                return Unit.INSTANCE;
            });
        }

        /** A ChangeRoomPermissions node around the room permissions editor's content. */
        @SuppressWarnings("unchecked")
        public static void ChangeRoomPermissionsView(ChangeRoomPermissionsState state, Function1 onComplete, Modifier modifier, Composer composer, int changed) {
            LayoutNodeKt.restartable(composer, -1040211152, new ComposerModeViewKtLambda(state, onComplete, modifier, changed, 1), () -> {
                LayoutNodeKt.emitNode(composer, "ChangeRoomPermissions", null, true, null, modifier, null,
                        () -> { ChangeRoomPermissionsViewKt.ChangeRoomPermissionsContent(state, onComplete, composer); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            });
        }
    }
}
